/*
 * Requires a complete eleven in which no card has type LEGEND, LEGENDP or PRO. The label is a
 * fixed string. isFulfilled scans slots 0 to 10 and stops at the first failing slot.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyNoProIconRequirement implements SBCRequirement{
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        return activity.getString(R.string.req_exactly_no_icon_pro);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        boolean isFulfilled = true;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            // The test fails on a null card as well as on the three excluded types, so an empty
            // slot also fails the requirement.
            if(! (card!=null && (card.getCardType() != CardType.LEGEND && card.getCardType() != CardType.LEGENDP && card.getCardType() != CardType.PRO))) {
                isFulfilled = false;
                break;
            }
        }
        return isFulfilled;
    }
}
