/*
 * Requirement met when all eleven slots hold cards of type RARE_GOLD or NONRARE_GOLD; it shows the
 * same text resource as the rating-based gold requirement.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyGoldTournamentRequirement implements SBCRequirement {
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_exactly_gold_players);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        int cardsCount = 0;
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            // Matching is by card type, not overall rating, so a card of another type fails here
            // even with a high rating.
            if (sbCard != null && (sbCard.getCardType() == CardType.RARE_GOLD || sbCard.getCardType() == CardType.NONRARE_GOLD)) {
                cardsCount++;
            }
        }
        return cardsCount == 11;
    }
}
