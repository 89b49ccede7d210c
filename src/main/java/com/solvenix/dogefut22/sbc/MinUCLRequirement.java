/*
 * Counts cards of either champions type, RARE_CHAMP or NONRARE_CHAMP, in the squad's first eleven
 * slots and passes when the total reaches rareCnt. The same count is appended to the text when a
 * squad is given.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinUCLRequirement implements SBCRequirement {
    private int rareCnt;

    public MinUCLRequirement(int rareCnt) {
        this.rareCnt = rareCnt;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_min_ucl, rareCnt);

        // Without a squad builder, only the formatted minimum is returned.
        if(squadBuilder != null) {
            text += " (" + getRequirementCount(squadBuilder) + ")";
        }

        return text;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int uclRareCnt = 0;
        for(int i = 0; i < 11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            // Both rare and non-rare types count, so one RARE_CHAMP and two NONRARE_CHAMP cards
            // give 3.
            if(card != null && (card.getCardType() == CardType.NONRARE_CHAMP || card.getCardType() == CardType.RARE_CHAMP) ) uclRareCnt++;
        }
        return uclRareCnt;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        // A squad passes with rareCnt 3 and a count of 3 or more.
        return getRequirementCount(squadBuilder) >= rareCnt;
    }
}
