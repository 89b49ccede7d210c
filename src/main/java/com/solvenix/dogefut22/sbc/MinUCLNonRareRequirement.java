/*
 * Counts NONRARE_CHAMP cards in the squad's first eleven slots and passes when the count reaches
 * rareCnt. The same private count is shown in the requirement text when a squad builder is
 * supplied.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinUCLNonRareRequirement implements SBCRequirement {

    private int rareCnt;

    public MinUCLNonRareRequirement(int rareCnt) {

        this.rareCnt = rareCnt;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_min_non_rare_ucl, rareCnt);

        if(squadBuilder != null) {
            // This adds the live count next to the required minimum, for example " (1)" for one
            // matching card.
            text += " (" + getRequirementCount(squadBuilder) + ")";
        }

        return text;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int uclNonRareCnt = 0;
        for(int i = 0; i < 11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            // Only the exact type NONRARE_CHAMP matches, so a RARE_CHAMP card does not count here.
            if(card != null && card.getCardType() == CardType.NONRARE_CHAMP) uclNonRareCnt++;
        }
        return uclNonRareCnt;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        // A rareCnt of 0 passes for any squad, including an empty one.
        return getRequirementCount(squadBuilder) >= rareCnt;
    }
}
