/*
 * Event carrying the points passed to EventManager.addMemoryEvent.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public class MemoryEvent implements SeasonObjectiveEvent {
    public int points;
}
