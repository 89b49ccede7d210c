/*
 * Requirement, marked deprecated, met when all eleven slots hold cards of type FUTTIE or PINK in
 * any mix; the text is a fixed string resource.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

@Deprecated
public class ExactlyFuttieRequirement implements SBCRequirement {
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_exactly_futtie_players);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        int cardsCount = 0;
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            // Each filled slot of either type adds one, so eleven such cards in any proportion
            // pass, while a gap or any other type fails.
            if (sbCard != null && (sbCard.getCardType() == CardType.FUTTIE || sbCard.getCardType() == CardType.PINK)) {
                cardsCount++;
            }
        }
        return cardsCount == 11;
    }
}
