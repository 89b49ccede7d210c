/*
 * Event carrying whether a trade completed; it is sent for either outcome.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public class SeasonObjectiveTradeEvent implements SeasonObjectiveEvent {
    public boolean completed;
}
