/*
 * Checks that all eleven slots hold cards from a group of five card types: LIB_KO, LIB, LIB_MOTM,
 * CONEMBOL_TOTGS and LIB_TOTGS. The label is a fixed string. isFulfilled counts matching cards
 * over slots 0 to 10.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyLibertadoresRequirement implements SBCRequirement{
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        return activity.getString(R.string.req_exactly_libertadores);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        int legendCounter = 0;
        boolean isFulfilled = false;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card!= null && (card.getCardType() == CardType.LIB_KO || card.getCardType() == CardType.LIB || card.getCardType() == CardType.LIB_MOTM || card.getCardType() == CardType.CONEMBOL_TOTGS || card.getCardType() == CardType.LIB_TOTGS )) {
                legendCounter++;
            }
        }
        // Only a full count of 11 passes; ten matching cards with one empty slot give false.
        if(legendCounter == 11) {
            isFulfilled = true;
        }
        return isFulfilled;
    }
}
