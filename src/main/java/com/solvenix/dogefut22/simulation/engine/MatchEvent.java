/*
 * A mutable record of one simulated match happening: its kind, the card involved, which side, and
 * injury or card details.
 */
package com.solvenix.dogefut22.simulation.engine;

import com.solvenix.dogefut22.gamemodel.SBCard;

public class MatchEvent {
    public MatchEventType matchEventType;
    public int injuryMatches;
    public boolean secondYellowCard;

    public int chanceForFirst;
    public SBCard player;
    public boolean forFirstTeam;

    public MatchEvent(MatchEventType goal) {
        matchEventType = goal;
    }
}
