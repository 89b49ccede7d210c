/*
 * Passes when the squad builder's team rating is at or below the value stored in minRating. Given
 * a squad, the text also shows the current rating in parentheses.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MaxTeamRatingRequirement implements SBCRequirement {
    private int minRating;

    public MaxTeamRatingRequirement(int minRating) {
        this.minRating = minRating;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        String formatString = context.getString(R.string.req_max_team_rating, minRating);
        if(squadBuilder!=null)
            formatString += " (" + squadBuilder.getTeamRating() + ")";

        return formatString;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        // A rating equal to the limit passes. Unlike getRequirementText, this method needs a
        // non-null squad builder.
        return squadBuilder.getTeamRating()<=minRating;
    }
}
