/*
 * Collects the events of a single match minute; simulate keeps a minute only when this list is not
 * empty.
 */
package com.solvenix.dogefut22.simulation.engine;

import java.util.ArrayList;
import java.util.List;

public class OneMatchMinute {
    public int minute;
    public List<MatchEvent> matchEvents = new ArrayList<>();

    public void addEvent(MatchEvent matchEvent) {
        matchEvents.add(matchEvent);
    }

    boolean isEmpty(){ return matchEvents.isEmpty(); }

    public void addAll(List<MatchEvent> matchEvents) {
        this.matchEvents.addAll(matchEvents);
    }
}
