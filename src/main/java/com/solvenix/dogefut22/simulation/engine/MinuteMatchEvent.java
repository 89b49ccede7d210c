/*
 * Pairs one match event with its minute and a half-time flag; only the minute can change after
 * construction.
 */
package com.solvenix.dogefut22.simulation.engine;

public class MinuteMatchEvent {
    private MatchEvent matchEvent;
    private int minute;
    private boolean isHalfTime;

    public MinuteMatchEvent(MatchEvent matchEvent, int minute, boolean isHalfTime) {
        this.matchEvent = matchEvent;
        this.minute = minute;
        this.isHalfTime = isHalfTime;
    }

    public int getMinute() {
        return minute;
    }

    public MatchEvent getMatchEvent() {
        return matchEvent;
    }

    public boolean isHalfTime() {
        return isHalfTime;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
