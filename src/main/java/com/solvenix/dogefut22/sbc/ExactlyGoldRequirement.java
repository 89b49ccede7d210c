/*
 * Requirement met when all eleven slots hold cards rated 75 or higher overall, judged by rating
 * alone rather than by card type.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyGoldRequirement implements SBCRequirement {
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_exactly_gold_players);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        int goldCount = 0;
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            // The bound is inclusive: an overall of 75 counts and 74 does not, and a single lower
            // card keeps the total at 10.
            if (sbCard != null && sbCard.getOverall() >= 75) {
                goldCount++;
            }
        }
        return goldCount == 11;
    }
}
