/*
 * Checks that all eleven slots hold cards of type SUMMER_NOMINEE or SUMMER, in any mix. The label
 * is fixed text. isFulfilled counts matching cards over slots 0 to 10.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlySummerHeatRequirement implements SBCRequirement{
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        return activity.getString(R.string.req_exactly_summer);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        int summerCounter = 0;
        boolean isFulfilled = false;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card!= null && (card.getCardType() == CardType.SUMMER_NOMINEE || card.getCardType() == CardType.SUMMER )) {
                summerCounter++;
            }
        }
        // Passing needs 11 matches; an empty slot or a card of another type makes the result
        // false.
        if(summerCounter == 11) {
            isFulfilled = true;
        }
        return isFulfilled;
    }
}
