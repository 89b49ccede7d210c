/*
 * Limits how many distinct leagues appear among the first 11 squad slots to max. The progress text
 * and the pass check both use one distinct-league count, so they always agree.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

public class MaxDifferentLeaguesRequirement implements SBCRequirement {

    private int max;

    public MaxDifferentLeaguesRequirement(int max) {
        this.max = max;
    }

    @Override
    public String getRequirementText(@Nullable SquadBuilder squadBuilder, MainActivity context) {
        String formatText = context.getString(R.string.req_max_different_leagues, max);
        if(squadBuilder != null)
            formatText += " ("+getRequirementCount(squadBuilder)+")";

        return formatText;
    }

    /**
     * League ids go into a set, so several cards from one league count once. Empty slots add
     * nothing, so an empty squad gives 0.
     */
    private int getRequirementCount(SquadBuilder squadBuilder){
        Set<Integer> leagueSet = new HashSet<>();

        for(int i=0;i<11;i++){
            SBCard sbCard = squadBuilder.getCardAt(i);
            boolean match = sbCard!=null;
            if(match)
                leagueSet.add(sbCard.getLeagueId());
        }

        return leagueSet.size();
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        // Example: leagues X, X, Y across the squad give 2, which passes max 2 and fails max 1.
        // This method needs a non-null squad builder.
        return getRequirementCount(squadBuilder) <= max;
    }
}
