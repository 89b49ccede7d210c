/*
 * Requires at least min cards from one league among the first 11 squad slots. The constructor
 * resolves the league name once and throws a RuntimeException if the id is unknown. The text and
 * the pass check share getRequirementCount.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import javax.annotation.Nullable;

public class MinLeagueRequirement implements SBCRequirement {

    private int leagueId;
    private String leagueName;
    private int min;

    /**
     * The parameter order is min first, then leagueId, which differs from LeagueRequirement's
     * constructor.
     */
    public MinLeagueRequirement(int min, int leagueId, LeagueDao leagueDao) {
        this.min = min;
        this.leagueId = leagueId;

        League league = leagueDao.findById(leagueId);

        // Fails construction instead of leaving leagueName null, so display code can rely on a
        // name being present.
        if(league == null)
            throw new RuntimeException("Can't find league for MinLeagueRequirement. LeagueId: "+leagueId);
        this.leagueName = league.name;
    }

    @Override
    public String getRequirementText(@Nullable SquadBuilder squadBuilder, MainActivity context) {
        // req_min_league takes the count first and then the league name; no special wording is
        // used for 11.
        String text = context.getString(R.string.req_min_league, min, leagueName);

        if(squadBuilder!=null)
            text += " ("+getRequirementCount(squadBuilder)+")";

        return text;
    }

    private int getRequirementCount(SquadBuilder squadBuilder){
        int matchCount = 0;
        for(int i=0;i<11;i++){
            SBCard playerCard = squadBuilder.getCardAt(i);
            // Compares league ids; empty slots never match.
            boolean match = playerCard!=null && (playerCard.getLeagueId() == leagueId);
            if(match)
                matchCount++;
        }
        return matchCount;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        // Example: min 3 with 3 or more matches passes, and with 2 it fails.
        return getRequirementCount(squadBuilder) >= min;
    }
}
