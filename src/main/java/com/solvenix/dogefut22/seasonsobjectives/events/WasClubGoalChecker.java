/*
 * Awards 1 point for a match of the configured mode when any of the first 11 squad slots holds a
 * card of the given club. The match result and score are not read.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class WasClubGoalChecker implements SquadChecker {

    private MatchType matchType;
    private int clubId;

    public WasClubGoalChecker(int clubId, MatchType matchType) {
        this.matchType = matchType;
        this.clubId = clubId;
    }

    @Override
    public int getPoints(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult score) {
        if (this.matchType == matchType) {
            // Returns at the first matching card, so several club cards still give only 1.
            for (int ii = 0; ii < 11; ii++) {
                SBCard c = squadBuilder.getCardAt(ii);
                if(c != null && c.getClubId() == clubId) {
                    return 1;
                }
            }
        }
        return 0;
    }

}
