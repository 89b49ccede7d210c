/*
 * Checks that the eleven slots contain a set number of cards whose type is TOTW_BRONZE,
 * TOTW_SILVER, TOTW_GOLD, TOTW_MOMENTS or TOTW_MOMENTS_SILVER. The label is formatted with that
 * number. Unlike the count-based requirements above, the label shows no current count.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyTotwRequirement implements SBCRequirement{

    private int totw;

    public ExactlyTotwRequirement(int totw) {
        this.totw = totw;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        return activity.getString(R.string.req_exactly_totw, totw);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        int totwCounter = 0;
        boolean isFulfilled = false;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card!= null && (card.getCardType() == CardType.TOTW_BRONZE || card.getCardType() == CardType.TOTW_SILVER || card.getCardType() == CardType.TOTW_GOLD || card.getCardType() == CardType.TOTW_MOMENTS || card.getCardType() == CardType.TOTW_MOMENTS_SILVER)) {
                totwCounter++;
            }
        }
        // The count must equal the target exactly; with totw = 2, three matching cards fail just
        // as one does. Null cards are not counted.
        if(totwCounter == totw) {
            isFulfilled = true;
        }
        return isFulfilled;
    }
}
