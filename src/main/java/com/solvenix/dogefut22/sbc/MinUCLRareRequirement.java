/*
 * Counts RARE_CHAMP cards in the squad's first eleven slots and compares the count to rareCnt. The
 * requirement text appends that same count whenever a squad builder is supplied.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinUCLRareRequirement implements SBCRequirement {
    private int rareCnt;

    public MinUCLRareRequirement(int rareCnt) {
        this.rareCnt = rareCnt;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_min_rare_ucl, rareCnt);

        if(squadBuilder != null) {
            // The appended number comes from the same count that isFulfilled uses, so the text and
            // the result match.
            text += " (" + getRequirementCount(squadBuilder) + ")";
        }

        return text;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int uclRareCnt = 0;
        for(int i = 0; i < 11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            // Only RARE_CHAMP matches, and a NONRARE_CHAMP card does not count. Empty slots are
            // skipped.
            if(card != null && card.getCardType() == CardType.RARE_CHAMP) uclRareCnt++;
        }
        return uclRareCnt;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        // With rareCnt 2, two RARE_CHAMP cards pass and one fails.
        return getRequirementCount(squadBuilder) >= rareCnt;
    }
}
