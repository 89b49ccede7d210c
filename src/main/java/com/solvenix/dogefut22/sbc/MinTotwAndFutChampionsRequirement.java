/*
 * Requires a minimum number of cards whose type is one of five TOTW types: bronze, silver, gold
 * and two moments types. One private count feeds both the text and the pass check, so the number
 * shown in the text is the number being judged.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinTotwAndFutChampionsRequirement implements SBCRequirement {

    private int totw;

    public MinTotwAndFutChampionsRequirement(int totw) {
        this.totw = totw;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_min_totw_and_fut_champions, totw);

        if(squadBuilder != null) {
            text += " (" + getRequirementCount(squadBuilder) + ")";
        }

        return text;
    }

    /**
     * Scans slots 0 to 10 and skips empty ones. For example, two TOTW_GOLD cards and one
     * TOTW_MOMENTS card give 3.
     */
    private int getRequirementCount(SquadBuilder squadBuilder) {
        int totwCnt = 0;
        for(int i = 0; i < 11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card != null && (card.getCardType() == CardType.TOTW_BRONZE  || card.getCardType() == CardType.TOTW_SILVER || card.getCardType() == CardType.TOTW_GOLD || card.getCardType() == CardType.TOTW_MOMENTS || card.getCardType() == CardType.TOTW_MOMENTS_SILVER)) totwCnt++;
        }
        return totwCnt;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        // Passes when the count is at least totw, so a totw of 0 passes even for an empty squad.
        return getRequirementCount(squadBuilder) >= totw;
    }

}
