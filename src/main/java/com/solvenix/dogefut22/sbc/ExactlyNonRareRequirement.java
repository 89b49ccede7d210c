/*
 * Checks that all eleven slots hold cards of the types NONRARE_SILVER, NONRARE_BRONZE or
 * NONRARE_GOLD, in any mix. The label is fixed text. isFulfilled counts matching cards over slots
 * 0 to 10.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyNonRareRequirement implements SBCRequirement{
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        return activity.getString(R.string.req_exactly_non_rare);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        int nonRareCounter = 0;
        boolean isFulfilled = false;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card!= null && (card.getCardType() == CardType.NONRARE_SILVER || card.getCardType() == CardType.NONRARE_BRONZE || card.getCardType() == CardType.NONRARE_GOLD )) {
                nonRareCounter++;
            }
        }
        // Exactly 11 matches are needed, so a null card in any slot, or a single card of another
        // type, makes this false.
        if(nonRareCounter == 11) {
            isFulfilled = true;
        }
        return isFulfilled;
    }
}
