/*
 * Checks that the starting eleven spans a given number of distinct leagues, and builds the
 * requirement label. getRequirementCount collects the league ids of the eleven slots into a set.
 * Both the label and isFulfilled reuse that count, so the number shown in brackets is the one the
 * check compares.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

public class ExactlyLeagueNumberRequirement implements SBCRequirement{
    private int leagueNumber;

    public ExactlyLeagueNumberRequirement(int leagueNumber) {
        this.leagueNumber = leagueNumber;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        String string = activity.getString(R.string.req_league_number_exactly, leagueNumber);
        // A null builder gets the bare label; otherwise the current distinct-league count is
        // appended, for example " (3)".
        if(squadBuilder != null ) {
            string += " (" + getRequirementCount(squadBuilder) + ")";
        }
        return string;
    }

    /**
     * Counts distinct leagues over slots 0 to 10 and skips null cards. An empty squad yields 0,
     * and three cards from leagues 1, 1 and 2 yield 2.
     */
    private int getRequirementCount(SquadBuilder squadBuilder) {
        Set<Integer> leagueSet = new HashSet<>();
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card!= null) {
                leagueSet.add(card.getLeagueId());
            }
        }
        return leagueSet.size();
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        return getRequirementCount(squadBuilder) == leagueNumber;
    }
}
