/*
 * Requires at least min distinct leagues among the first 11 squad slots. The text and the pass
 * check share one distinct-league count, so the displayed progress always matches the outcome.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

public class MinDifferentLeaguesRequirement implements SBCRequirement {

    private int min;

    public MinDifferentLeaguesRequirement(int min) {
        this.min = min;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        String formatText = context.getString(R.string.req_min_different_leagues, min);
        if(squadBuilder != null)
            formatText += " ("+getRequirementCount(squadBuilder)+")";

        return formatText;
    }

    /**
     * Uses a set of league ids so repeats collapse. Empty slots are skipped, so an empty squad
     * counts 0.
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
        // Example: leagues X, Y, Y give 2, which passes min 2 and fails min 3. This method needs a
        // non-null squad builder.
        return getRequirementCount(squadBuilder) >= min;
    }
}
