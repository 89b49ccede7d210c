/*
 * Event carrying the PackInfo passed to EventManager.addPackOpenEvent.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.draw.PackInfo;

public class SeasonObjectivePackOpenEvent implements SeasonObjectiveEvent {
    public PackInfo packInfo;
}
