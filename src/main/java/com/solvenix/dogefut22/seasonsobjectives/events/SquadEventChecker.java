/*
 * Adapts a SquadChecker to the EventChecker interface. A match event is unpacked into squad, mode
 * and result, and its points come from the wrapped checker unchanged. Any other event scores 0.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public class SquadEventChecker implements EventChecker {

    private SquadChecker squadChecker;

    public SquadEventChecker(SquadChecker squadChecker) {
        this.squadChecker = squadChecker;
    }

    @Override
    public int getPoints(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            return squadChecker.getPoints(event.squadBuilder, event.matchType, event.score);
        }
        return 0;
    }
}
