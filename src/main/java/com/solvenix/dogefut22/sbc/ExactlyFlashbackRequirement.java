/*
 * Requirement met when all eleven squad slots hold cards of the FLASH type; the text is a fixed
 * string resource.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyFlashbackRequirement implements SBCRequirement {
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_exactly_flash_players);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        int cardsCount = 0;
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            // Empty slots and cards of other types are not counted, so one gap or one other card
            // keeps the total below 11.
            if (sbCard != null && sbCard.getCardType() == CardType.FLASH) {
                cardsCount++;
            }
        }
        return cardsCount == 11;
    }
}
