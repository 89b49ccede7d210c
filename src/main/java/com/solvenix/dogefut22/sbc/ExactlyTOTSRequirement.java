/*
 * Checks that all eleven slots hold cards of one of four types: TOTS_BRONZE, TOTS_MOMENTS,
 * TOTS_SILVER or TOTS_GOLD. The label is fixed text. isFulfilled counts matching cards over slots
 * 0 to 10.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyTOTSRequirement implements SBCRequirement{
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        return activity.getString(R.string.req_exactly_tots_players);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        int totsCounter = 0;
        boolean isFulfilled = false;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card!= null && (card.getCardType() == CardType.TOTS_BRONZE || card.getCardType() == CardType.TOTS_MOMENTS || card.getCardType() == CardType.TOTS_SILVER || card.getCardType() == CardType.TOTS_GOLD)) {
                totsCounter++;
            }
        }
        // Only a count of 11 passes; ten matches plus one null card give false.
        if(totsCounter == 11) {
            isFulfilled = true;
        }
        return isFulfilled;
    }
}
