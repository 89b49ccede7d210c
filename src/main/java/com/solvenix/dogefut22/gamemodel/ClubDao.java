/*
 * Indexes a list of clubs by id and rejects duplicate ids at construction.
 */
package com.solvenix.dogefut22.gamemodel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubDao {

    private List<Club> clubs;
    private Map<Integer, Club> clubsIds = new HashMap<>();

    private List<Club> clubWithBadges;

    private static final int REST_OF_WORLD_CLUB_ID = 99;

    public ClubDao(List<Club> clubs) {
        this.clubs = clubs;
        for (Club c : clubs) {
            // put returns the earlier club with the same id, which makes the constructor throw.
            Club previous = clubsIds.put(c.id, c);
            if (previous != null) {
                throw new RuntimeException("Duplicate:" + previous.id);
            }

        }
    }

    public List<Club> getList() {
        return clubs;
    }

    public Club findById(int clubId) {
        return clubsIds.get(clubId);
    }

    public int getCount() {
        return clubs.size();
    }

    /**
     * Returns null if no club with id 99 is in the list.
     */
    public Club getRestOfWorldClub() {
        return findById(REST_OF_WORLD_CLUB_ID);
    }
}
