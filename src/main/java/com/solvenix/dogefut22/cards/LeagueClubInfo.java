/*
 * Pairs a club with have and all counters, which start at zero.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.Club;

public class LeagueClubInfo {
    public Club club;
    public int have;
    public int all;

    public LeagueClubInfo(Club club) {
        this.club = club;
    }
}
