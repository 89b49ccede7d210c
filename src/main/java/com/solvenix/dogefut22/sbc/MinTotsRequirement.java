/*
 * Counts cards of the three TOTS card types in the squad's first eleven slots and passes when that
 * count reaches the required minimum. The text shows only the minimum and never a current count.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinTotsRequirement implements SBCRequirement {

    private int tots;

    public MinTotsRequirement(int tots) {
        this.tots = tots;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_min_tots, tots);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        int totCnt = 0;
        // Only slots 0 to 10 are scanned, and empty slots are skipped. With tots 2, one TOTS_GOLD
        // card and ten empty slots give a count of 1, so the check fails.
        for(int i = 0; i < 11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card != null ) {
                if(card.getCardType() == CardType.TOTS_BRONZE  || card.getCardType() == CardType.TOTS_SILVER || card.getCardType() == CardType.TOTS_GOLD) totCnt++;
            }
        }

        return totCnt >= tots;
    }
}
