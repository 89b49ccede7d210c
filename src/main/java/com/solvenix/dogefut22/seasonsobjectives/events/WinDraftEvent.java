/*
 * Event carrying the withBot flag passed to EventManager.addDraftWinnerEvent.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public class WinDraftEvent implements SeasonObjectiveEvent {
    public boolean withBot;

}
