/*
 * Pairs a league with have and all counters; only the league is set on construction.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.League;

public class LeagueInfo {
    public League league;
    public int have;
    public int all;

    public LeagueInfo(League league) {
        this.league = league;
    }

}
