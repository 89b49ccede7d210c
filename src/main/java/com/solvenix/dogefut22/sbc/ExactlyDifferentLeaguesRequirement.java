/*
 * Requirement that the squad's cards span exactly a given number of distinct leagues, showing the
 * current count in the text when a builder is supplied.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

public class ExactlyDifferentLeaguesRequirement implements SBCRequirement {


    /**
     * Used as an exact target, not a lower bound: isFulfilled compares the distinct-league count
     * with it by equality.
     */
    private int min;

    public ExactlyDifferentLeaguesRequirement(int min) {
        this.min = min;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String result = mainActivity.getString(R.string.req_exactly_different_leagues, min);

        if(squadBuilder != null) {
            result += " ("+ getRequirementCount(squadBuilder)+")";
        }

        return result;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        // League ids collapse in a set and empty slots are skipped, e.g. three filled slots in
        // leagues 1, 1 and 2 give 2.
        Set<Integer> leagues = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);

            if (sbCard != null) {
                leagues.add(sbCard.getLeagueId());
            }
        }
        return leagues.size();
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return getRequirementCount(squadBuilder) == min;
    }
}
