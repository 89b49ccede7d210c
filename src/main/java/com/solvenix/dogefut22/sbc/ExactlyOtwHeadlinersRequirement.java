/*
 * Checks that all eleven slots hold cards of type OTW, HEAD or HEAD2, in any mix. The label is
 * fixed text. isFulfilled counts matching cards over slots 0 to 10.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyOtwHeadlinersRequirement implements SBCRequirement{
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        return activity.getString(R.string.req_exactly_otw_headliners);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        int legendCounter = 0;
        boolean isFulfilled = false;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card!= null && (card.getCardType() == CardType.OTW || card.getCardType() == CardType.HEAD || card.getCardType() == CardType.HEAD2 )) {
                legendCounter++;
            }
        }
        // The count has to equal 11. A null card, or one card of any other type, leaves it at 10
        // or below and the result is false.
        if(legendCounter == 11) {
            isFulfilled = true;
        }
        return isFulfilled;
    }
}
