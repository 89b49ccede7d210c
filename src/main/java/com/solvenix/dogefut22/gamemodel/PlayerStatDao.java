/*
 * Indexes player stats by player id and answers lookups by id, birthday lookups and queries for
 * every player born on a given day and month.
 */
package com.solvenix.dogefut22.gamemodel;

import android.util.Log;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayerStatDao {

    private Map<Integer, PlayerStat> statMap = new HashMap();

    public PlayerStatDao(List<PlayerStat> lists) {
        Log.i("smok", "Dao size: " + lists.size());

        // A later stat with the same player id replaces an earlier one, so getCount can be smaller
        // than the list size logged above.
        for (PlayerStat stat : lists) {
            statMap.put(stat.playerId, stat);
        }
    }

    public PlayerStat findById(int id) {
        return statMap.get(id);
    }


    public Calendar getBirthday(int playerId) {

        PlayerStat playerStat = statMap.get(playerId);
        return playerStat != null ? playerStat.birthday : null;
    }

    public int getCount() {
        return statMap.size();
    }

    public Set<Integer> getAllBirthdayPlayers(int day, int month) {
        Set<Integer> players = new HashSet<Integer>();
        for (PlayerStat stat : statMap.values()) {
            // Calendar.MONTH counts from zero, hence the +1, so month is expected as 1 to 12; a
            // birthday of 5 March matches day 5, month 3. A stat with a null birthday throws
            // NullPointerException here.
            if ((stat.birthday.get(Calendar.MONTH) + 1 == month) && (stat.birthday.get(Calendar.DAY_OF_MONTH) == day)) {
                players.add(stat.playerId);
            }

        }
        return players;
    }
}
