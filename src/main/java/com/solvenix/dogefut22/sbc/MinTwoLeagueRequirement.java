/*
 * Requires that cards from either of two leagues reach exactlyPlayers or more among the squad's
 * first eleven slots. The constructor resolves both league names through the DAO once, for the
 * text. Counting compares league ids only, and the same count is appended to the text when a squad
 * is given.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinTwoLeagueRequirement implements SBCRequirement {

    private int leagueId1;
    private int leagueId2;
    private int exactlyPlayers;
    private String leagueName1;
    private String leagueName2;

    /**
     * Each league must exist: findLeagueName throws a RuntimeException for an unknown id, so
     * construction stops at the first missing league.
     */
    public MinTwoLeagueRequirement(int leagueId1, int leagueId2, int exactlyPlayers, LeagueDao leagueDao) {
        this.exactlyPlayers = exactlyPlayers;
        this.leagueId1 = leagueId1;
        this.leagueName1 = findLeagueName(leagueId1, leagueDao);
        this.leagueId2 = leagueId2;
        this.leagueName2 = findLeagueName(leagueId2, leagueDao);
    }

    private String findLeagueName(int leagueId, LeagueDao leagueDao) {
        League league = leagueDao.findById(leagueId);
        if(league == null) {
            throw new RuntimeException("Can't find league for MinTwoLeagueRequirement. LeagueId: "  + leagueId);
        }

        return league.name;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {

        // Here the league names come first and the player count last, the reverse of the club and
        // country texts. The string resource's placeholders must follow this order.
        String text = mainActivity.getString(R.string.req_two_min_league, leagueName1, leagueName2, exactlyPlayers);
        if(squadBuilder != null) {
            text += " (" + getRequirementCount(squadBuilder) + ")";
        }
        return text;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int i = 0;

        for(int j = 0; j < 11; j++) {
            SBCard card = squadBuilder.getCardAt(j);
            if(card != null && (card.getLeagueId() == leagueId1 || card.getLeagueId() == leagueId2)) i++;
        }

        return i;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        // The check is a lower bound: with exactlyPlayers 4, counts of 4 and 5 both pass, and 3
        // fails.
        return getRequirementCount(squadBuilder) >= exactlyPlayers;
    }

}
