/*
 * Checks that all eleven slots hold cards whose type is LEGEND or LEGENDP, in any mix. The label
 * is a fixed string that ignores the builder. isFulfilled counts matching cards across slots 0 to
 * 10.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyLegendRequirement implements SBCRequirement{
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        return activity.getString(R.string.req_exactly_legend_players);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        int legendCounter = 0;
        boolean isFulfilled = false;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card!= null && (card.getCardType() == CardType.LEGEND || card.getCardType() == CardType.LEGENDP )) {
                legendCounter++;
            }
        }
        // Passing needs a count of exactly 11, so one null card or any card of another type gives
        // false.
        if(legendCounter == 11) {
            isFulfilled = true;
        }
        return isFulfilled;
    }
}
