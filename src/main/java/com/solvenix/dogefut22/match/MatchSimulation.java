/*
 * Pairs two TeamSquad references, myTeam and opponentTeam, stored as given by the constructor.
 */
package com.solvenix.dogefut22.match;

public class MatchSimulation {

    public TeamSquad myTeam;
    public TeamSquad opponentTeam;

    public MatchSimulation(TeamSquad myTeam, TeamSquad opponentTeam) {
        this.myTeam = myTeam;
        this.opponentTeam = opponentTeam;
    }
}
