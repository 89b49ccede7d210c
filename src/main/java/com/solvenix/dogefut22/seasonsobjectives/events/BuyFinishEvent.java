/*
 * Event carrying the bought item, typed as a plain Object.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public class BuyFinishEvent implements SeasonObjectiveEvent {
    public Object item;

}
