/*
 * Checks that all eleven slots hold cards of type LIB_SUDA. isFulfilled counts those cards over
 * slots 0 to 10, and the label is fixed text.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlySudamericanaRequirement implements SBCRequirement{
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        return activity.getString(R.string.req_exactly_sudamericana);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        int sudaCounter = 0;
        boolean isFulfilled = false;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card!= null && card.getCardType() == CardType.LIB_SUDA ) {
                sudaCounter++;
            }
        }
        // A count of 11 is required, so a null card or any other type in one slot gives false.
        if(sudaCounter == 11) {
            isFulfilled = true;
        }
        return isFulfilled;
    }
}
