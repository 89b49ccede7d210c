/*
 * Requires at least minPlayers cards from one club among the first 11 squad slots. The public
 * constructor looks the club up once and caches its short name for display, and an unknown id
 * fails construction with a RuntimeException. The text and the pass check share
 * getRequirementCount, so they always agree.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinClubRequirement implements SBCRequirement{
    private int clubId;
    private String clubName;
    private int minPlayers;

    public MinClubRequirement(int clubId, int minPlayers, ClubDao clubDao) {
        // Uses the club's shortName, not a full name, as the displayed label.
        this(getClub(clubId, clubDao).shortName, clubId, minPlayers);
    }

    private MinClubRequirement(String clubName, int clubId, int minPlayers) {
        this.clubId = clubId;
        this.clubName = clubName;
        this.minPlayers = minPlayers;
    }

    private static Club getClub(int clubId, ClubDao clubDao) {
        Club club = clubDao.findById(clubId);
        if(club == null)
            throw new RuntimeException("No club for id: " + clubId);
        return club;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        String formatString;
        // A minimum of 11 selects the "exactly 11" wording. Otherwise req_min_club takes the count
        // first and the club name second, the reverse of the league requirement's argument order.
        if(minPlayers == 11)
            formatString = context.getString(R.string.req_exactly_11_club, clubName);
        else
            formatString = context.getString(R.string.req_min_club, minPlayers, clubName);
        // A null squad yields the bare text; 5 matching cards, for example, append " (5)".
        if(squadBuilder != null)
            formatString += " ("+getRequirementCount(squadBuilder)+")";
        return formatString;
    }

    private int getRequirementCount(SquadBuilder squadBuilder){
        int matchCount = 0;
        for(int i=0;i<11;i++){
            SBCard sbCard = squadBuilder.getCardAt(i);
            // Empty slots are skipped, and a card matches only on an equal club id.
            boolean match = sbCard!=null && (sbCard.getClubId() == clubId);
            if(match)
                matchCount++;
        }
        return matchCount;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        // Example: minPlayers 2 with 2 matches passes; with 1 match it fails.
        return getRequirementCount(squadBuilder) >= minPlayers;
    }
}
