/*
 * Checks a squad's team rating against a minimum fixed at construction, and builds the requirement
 * text for it. When a squad is given, the text also shows the current rating.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinTeamRatingRequirement implements SBCRequirement {

    private int minRating;

    public MinTeamRatingRequirement(int minRating) {
        // The accepted range is 50 to 98 inclusive; any value outside it fails construction with a
        // RuntimeException.
        if(minRating < 50) throw new RuntimeException("minRating < 50");
        if(minRating > 98) throw new RuntimeException("minRating > 98");

        this.minRating = minRating;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String s = mainActivity.getString(R.string.req_min_team_rating, minRating);

        if(squadBuilder != null) {
            s += " (" + squadBuilder.getTeamRating() +  ")";
        }

        return s;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        // Unlike getRequirementText, this needs a non-null squad builder. With minRating 84, a
        // rating of 84 passes and 83 fails.
        return squadBuilder.getTeamRating() >= minRating;
    }
}
