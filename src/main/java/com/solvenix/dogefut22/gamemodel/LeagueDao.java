/*
 * Indexes leagues by id, rejecting duplicate ids, and can return only the leagues marked png. The
 * id map is a LinkedHashMap, so getLeaguesIds iterates in the same order as the input list.
 */
package com.solvenix.dogefut22.gamemodel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeagueDao {

    private List<League> leagues;
    private Map<Integer, League> leaguesIds = new LinkedHashMap<>();

    public LeagueDao(List<League> leagues) {
        this.leagues = leagues;
        for (League l : leagues) {
            // A non-null previous value means a repeated id, and the constructor throws.
            League previous = leaguesIds.put(l.id, l);
            if (previous != null) {
                throw new RuntimeException("Duplicate:" + previous.id);
            }

        }
    }

    public List<League> getList() {
        return leagues;
    }

    /**
     * Returns null for an unknown id; Club.getLeagueNationId dereferences the result directly.
     */
    public League findById(int leagueId) {
        return leaguesIds.get(leagueId);
    }

    public int getCount() {
        return leagues.size();
    }

    public Map<Integer, League> getLeaguesIds() {
        return leaguesIds;
    }

    /**
     * Builds a new list each call, keeping input order and only leagues whose png flag is true.
     */
    public List<League> getVisibleLeagues() {
        List<League> list = new ArrayList<>();
        for (League l : leagues) {
            if (l.png)
                list.add(l);
        }
        return list;
    }
}
