/*
 * Counts cards of the five TOTW types or OTW in the squad's first eleven slots and compares that
 * count to a minimum. The same private count is appended to the requirement text and used by
 * isFulfilled.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinTotwAndOTWRequirement implements SBCRequirement {

    private int totw;

    public MinTotwAndOTWRequirement(int totw) {
        this.totw = totw;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_min_totw_and_otw, totw);

        // The current count in parentheses is added only when a squad is supplied, so the text can
        // also be built without one.
        if(squadBuilder != null) {
            text += " (" + getRequirementCount(squadBuilder) + ")";
        }

        return text;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int totwCnt = 0;
        for(int i = 0; i < 11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            // An OTW card counts the same as any TOTW card. For instance, one OTW and one
            // TOTW_SILVER give 2, which meets a totw of 2.
            if(card != null && (card.getCardType() == CardType.TOTW_BRONZE  || card.getCardType() == CardType.TOTW_SILVER || card.getCardType() == CardType.TOTW_MOMENTS || card.getCardType() == CardType.TOTW_MOMENTS_SILVER || card.getCardType() == CardType.TOTW_GOLD || card.getCardType() == CardType.OTW)) totwCnt++;
        }
        return totwCnt;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return getRequirementCount(squadBuilder) >= totw;
    }

}
