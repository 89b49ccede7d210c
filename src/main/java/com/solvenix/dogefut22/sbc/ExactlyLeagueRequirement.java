/*
 * Requires every one of the eleven slots to hold a card from one fixed league id. The label is
 * picked per id from a fixed set of six ids. isFulfilled scans the slots and stops at the first
 * card that is missing or belongs to another league.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyLeagueRequirement implements SBCRequirement{

    private final int leagueId;

    public ExactlyLeagueRequirement(int leagueId) {
        this.leagueId = leagueId;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        // Only ids 1 to 5 and 16 have a label. Any other id falls through to the exception, so a
        // requirement built with another id fails only when its text is requested.
        switch(leagueId) {
            case 1:
                return activity.getString(R.string.req_league_england_players);
            case 2:
                return activity.getString(R.string.req_league_spain_players);
            case 3:
                return activity.getString(R.string.req_league_italy_players);
            case 4:
                return activity.getString(R.string.req_league_german_players);
            case 5:
                return activity.getString(R.string.req_league_french_players);
            case 16:
                return activity.getString(R.string.req_league_poland_players);
        }
        throw new RuntimeException("Error: wrong countryID" +leagueId);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        boolean isFulfilled = true;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            // A null card counts as a miss, so an incomplete squad never passes.
            if(! (card!= null && card.getLeagueId() == leagueId)) {
                isFulfilled = false;
                break;
            }
        }
        return isFulfilled;
    }

}
