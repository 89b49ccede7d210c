/*
 * Requirement met only when every one of the eleven squad slots holds a card, whatever its kind;
 * its text is a fixed string resource.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class AnyPlayersRequirement implements SBCRequirement {
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_any_players);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        // A null card marks an empty slot, so the count reaches 11 only when slots 0 through 10
        // are all filled; ten cards give 10 and fail.
        int cardsCount = 0;
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            if (sbCard != null) {
                cardsCount++;
            }
        }
        return cardsCount == 11;
    }
}
