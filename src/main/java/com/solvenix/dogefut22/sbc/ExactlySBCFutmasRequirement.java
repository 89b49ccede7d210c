/*
 * Checks that all eleven slots hold cards of type SBC or FUTMAS, in any mix. The label is fixed
 * text. isFulfilled counts matching cards over slots 0 to 10.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlySBCFutmasRequirement implements SBCRequirement{
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        return activity.getString(R.string.req_exactly_futties_sbc);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        int sbcCounter = 0;
        boolean isFulfilled = false;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card!= null && (card.getCardType() == CardType.SBC || card.getCardType() == CardType.FUTMAS)) {
                sbcCounter++;
            }
        }
        // Any null card or card of another type keeps the count below 11, and the result is false.
        if(sbcCounter == 11) {
            isFulfilled = true;
        }
        return isFulfilled;
    }
}
