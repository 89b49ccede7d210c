/*
 * Turns one season objective event into a point count for an objective.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public interface EventChecker {
    int getPoints(SeasonObjectiveEvent seasonObjectiveEvent);
}
