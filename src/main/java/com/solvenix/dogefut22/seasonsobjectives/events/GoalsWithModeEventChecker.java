/*
 * Counts goals toward an objective. For a match event whose mode is in the configured list, it
 * returns the event's score.goals1. Any other event or mode yields 0.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import java.util.List;

public class GoalsWithModeEventChecker implements EventChecker {

    private List<MatchType> matchTypes;

    public GoalsWithModeEventChecker(List<MatchType> matchTypes) {
        this.matchTypes = matchTypes;
    }

    @Override
    public int getPoints(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            if (this.matchTypes.contains(event.matchType)) {
                return event.score.goals1;
            }
        }
        return 0;
    }
}
