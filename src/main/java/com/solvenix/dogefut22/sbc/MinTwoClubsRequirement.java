/*
 * Requires at least min cards from either of two clubs among the squad's first eleven slots. The
 * constructor looks up each club's short name once through the DAO and keeps it for the text,
 * while the count compares only the stored ids.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinTwoClubsRequirement implements SBCRequirement {
    private int min;
    private int club1Id;
    private int club2Id;
    private String club1Name;
    private String club2Name;

    /**
     * Both clubs must exist when the object is built: an unknown id throws a RuntimeException from
     * getClub, so the object never holds a null club name.
     */
    public MinTwoClubsRequirement(int min, int clubId1, int clubId2, ClubDao clubDao) {
        this.min = min;
        club1Id = clubId1;
        club1Name = getClub(clubId1, clubDao).shortName;
        club2Id = clubId2;
        club2Name = getClub(clubId2, clubDao).shortName;
    }

    private Club getClub(int clubId, ClubDao clubDao) {
        Club club = clubDao.findById(clubId);
        if(club == null) {
            throw new RuntimeException("Can't find league for MinTwoClubsRequirement. ClubId: "  + clubId);
        }
        return club;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        // The count goes first in the format arguments, followed by the two club short names.
        String text = mainActivity.getString(R.string.req_min_two_clubs, min, club1Name, club2Name);
        if(squadBuilder != null) {
            text += " (" + getRequirementCount(squadBuilder) + ")";
        }

        return text;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int i = 0;

        for(int j = 0; j < 11; j++) {
            SBCard card = squadBuilder.getCardAt(j);
            // A card from either club adds one. With three cards from the first club and two from
            // the second, the count is 5. If both ids are equal, each matching card still adds
            // only one.
            if(card != null && (card.getClubId() == club1Id || card.getClubId() == club2Id)) i++;
        }

        return i;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return getRequirementCount(squadBuilder) >= min;
    }

}
