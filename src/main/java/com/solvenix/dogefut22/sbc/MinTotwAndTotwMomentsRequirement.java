/*
 * Requires a minimum number of TOTW or TOTW moments cards among the squad's first eleven slots. A
 * private counter is shared by the text, which shows the current count when a squad is given, and
 * by isFulfilled, which compares it to totw.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinTotwAndTotwMomentsRequirement implements SBCRequirement {

    private int totw;

    public MinTotwAndTotwMomentsRequirement(int totw) {
        this.totw = totw;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_min_totw_and_totw_moments, totw);

        // Without a squad builder, the text holds only the minimum, so callers can show it before
        // any squad exists.
        if(squadBuilder != null) {
            text += " (" + getRequirementCount(squadBuilder) + ")";
        }

        return text;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int totwCnt = 0;
        for(int i = 0; i < 11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            // Five types match and empty slots are skipped. With totw 3, one card each of
            // TOTW_BRONZE, TOTW_SILVER and TOTW_MOMENTS_SILVER gives 3 and passes.
            if(card != null && (card.getCardType() == CardType.TOTW_BRONZE  || card.getCardType() == CardType.TOTW_SILVER || card.getCardType() == CardType.TOTW_GOLD || card.getCardType() == CardType.TOTW_MOMENTS || card.getCardType() == CardType.TOTW_MOMENTS_SILVER)) totwCnt++;
        }
        return totwCnt;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return getRequirementCount(squadBuilder) >= totw;
    }

}
