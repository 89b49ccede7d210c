/*
 * Checks that an exact number of the eleven cards come from either of two leagues. The constructor
 * looks up both league names once through the LeagueDao and stores them for the label, so later
 * calls do not need the DAO. getRequirementCount is shared by the label and isFulfilled, so the
 * bracketed number is the one the check compares.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyTwoLeagueRequirement implements SBCRequirement{

    private int leagueId1;
    private String leagueName1;
    private int leagueId2;
    private String leagueName2;
    private int exactlyPlayers;

    /**
     * Each name lookup throws a RuntimeException when its id has no league. An unknown id
     * therefore fails at construction rather than when the label is built.
     */
    public ExactlyTwoLeagueRequirement(int leagueId1, int leagueId2, int exactlyPlayers, LeagueDao leagueDao) {
        this.exactlyPlayers = exactlyPlayers;
        this.leagueId1 = leagueId1;
        this.leagueName1 = findLeagueName(leagueId1, leagueDao);
        this.leagueId2 = leagueId2;
        this.leagueName2 = findLeagueName(leagueId2, leagueDao);
    }

    /**
     * Returns the league's name field; the exception message carries the id that could not be
     * found.
     */
    private String findLeagueName(int leagueId, LeagueDao leagueDao) {
        League league = leagueDao.findById(leagueId);
        if(league == null) {
            throw new RuntimeException("Can't find league for MinLeagueRequirement. LeagueId: "+ leagueId);
        }
        return league.name;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        String string = activity.getString(R.string.req_two_exactly_league, leagueName1, leagueName2, exactlyPlayers);
        if(squadBuilder != null ) {
            string += " (" + getRequirementCount(squadBuilder)+")";
        }
        return string;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int leagueCounter = 0;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            // The single OR means a card counts once even if both ids hold the same value. Cards
            // from other leagues and null cards are ignored.
            if(card != null && (card.getLeagueId() == leagueId1 || card.getLeagueId() == leagueId2)) {
                leagueCounter++;
            }
        }
        return leagueCounter;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        // The match must be exact; with exactlyPlayers = 5, six cards from the two leagues give
        // false.
        return getRequirementCount(squadBuilder) == exactlyPlayers;
    }
}
