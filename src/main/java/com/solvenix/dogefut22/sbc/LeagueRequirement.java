/*
 * Requires at least minPlayers cards from one league among the first 11 squad slots. The public
 * constructor looks the league up once and caches its name for display, and an unknown id fails
 * construction with a RuntimeException. getRequirementText and isFulfilled both use
 * getRequirementCount, so the progress shown and the pass check agree.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class LeagueRequirement implements SBCRequirement {

    private int leagueId;
    private String leagueName;
    private int minPlayers;

    public LeagueRequirement(int leagueId, int minPlayers, LeagueDao leagueDao) {
        // The name is resolved before delegating, so the private constructor always receives a
        // name from an existing league.
        this(getLeague(leagueId, leagueDao).name, leagueId, minPlayers);
    }

    private LeagueRequirement(String leagueName, int leagueId, int minPlayers) {
        this.leagueId = leagueId;
        this.leagueName = leagueName;
        this.minPlayers = minPlayers;
    }

    private static League getLeague(int leagueId, LeagueDao leagueDao) {
        League league = leagueDao.findById(leagueId);
        if(league == null)
            throw new RuntimeException("No league for id: " + leagueId);
        return league;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        String formatString;
        // A minimum of exactly 11 picks a separate wording; any other value uses the minimum
        // wording, which takes the league name first and then the count.
        if(minPlayers == 11)
            formatString = context.getString(R.string.req_exactly_11_league, leagueName);
        else
            formatString = context.getString(R.string.req_league_min, leagueName, minPlayers);
        // With no squad the text has no suffix; with 4 matching cards, for example, " (4)" is
        // appended.
        if(squadBuilder != null)
            formatString += " ("+getRequirementCount(squadBuilder)+")";
        return formatString;
    }

    private int getRequirementCount(SquadBuilder squadBuilder){
        int matchCount = 0;
        for(int i=0;i<11;i++){
            SBCard sbCard = squadBuilder.getCardAt(i);
            // Empty slots never match, and cards are compared by league id rather than by name.
            boolean match = sbCard!=null && (sbCard.getLeagueId() == leagueId);
            if(match)
                matchCount++;
        }
        return matchCount;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        // Example: with minPlayers 3, three or more matching cards pass and two fail.
        return getRequirementCount(squadBuilder) >= minPlayers;
    }
}
