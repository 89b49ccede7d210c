/*
 * Awards 1 point when a match event of a listed mode has goals1 above goals2. Draws, losses, other
 * modes and other events give 0. It compares the score fields directly instead of calling isWin().
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import java.util.List;

public class WinWithModeEventChecker implements EventChecker {

    private List<MatchType> matchTypes;

    public WinWithModeEventChecker(List<MatchType> matchTypes) {
        this.matchTypes = matchTypes;
    }

    @Override
    public int getPoints(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            if (this.matchTypes.contains(event.matchType)) {
                return event.score.goals1 > event.score.goals2 ? 1 : 0;
            }
        }
        return 0;
    }
}
