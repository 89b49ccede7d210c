/*
 * Limits how many distinct clubs appear among the first 11 squad slots to the value held in min.
 * The progress text and the pass check both come from the same distinct-club count.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

public class MaxDifferentClubsRequirement implements SBCRequirement {
    private int min;

    public MaxDifferentClubsRequirement(int min) {
        this.min = min;
    }

    @Override
    public String getRequirementText(@Nullable SquadBuilder squadBuilder, MainActivity context) {
        String formatText = context.getString(R.string.req_max_different_clubs, min);

        if(squadBuilder!=null)
            formatText+=" ("+getRequirementCount(squadBuilder)+")";

        return formatText;
    }

    /**
     * Collects club ids in a set so repeated clubs count once. Empty slots are skipped, so an
     * empty squad gives 0.
     */
    private int getRequirementCount(SquadBuilder squadBuilder) {
        Set<Integer> clubSet = new HashSet<>();

        for(int i=0;i<11;i++){
            SBCard sbCard = squadBuilder.getCardAt(i);
            boolean match = sbCard!=null;
            if(match)
                clubSet.add(sbCard.getClubId());
        }

        return clubSet.size();
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        // Example: filled slots with clubs A, A, B and C give 3, which passes a limit of 3 and
        // fails a limit of 2. This method needs a non-null squad builder.
        return getRequirementCount(squadBuilder) <= min;
    }
}
