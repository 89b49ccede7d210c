// Stand-in for the game's predictor cloud functions: rounds are put in by tests (putSquad), votes
// and taken rewards are kept in memory. A player's score is how many of the round's result card
// ids ("cardIds") the player's vote holds.
package com.google.firebase.functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PredictorFunctionsStandIn {

    private static final Map<Long, Map<String, Object>> squads = new LinkedHashMap<>();
    private static final Map<Long, Map<String, Map<String, Object>>> votes = new HashMap<>();
    private static final Set<String> rewardsTaken = new HashSet<>();

    private PredictorFunctionsStandIn() {
    }

    static void reset() {
        squads.clear();
        votes.clear();
        rewardsTaken.clear();
    }

    /** Adds or replaces a round: id, name, formation, endTime, date, opened, and cardIds once scored. */
    public static void putSquad(Map<String, Object> squad) {
        synchronized (GameFunctionsStandIn.class) {
            Map<String, Object> copy = (Map<String, Object>) GameFunctionsStandIn.json(squad);
            squads.put(((Number) copy.get("id")).longValue(), copy);
        }
    }

    private static long squadId(Map<String, Object> data) {
        return GameFunctionsStandIn.num(data, "squadId").longValue();
    }

    private static Integer score(Map<String, Object> squad, Map<String, Object> vote) {
        if (vote == null || !(squad.get("cardIds") instanceof List)) {
            return null;
        }
        int hits = 0;
        for (Object id : (List<Object>) vote.get("cardIds")) {
            if (((List<Object>) squad.get("cardIds")).contains(id)) {
                hits++;
            }
        }
        return hits;
    }

    static Object getAllVoting(Map<String, Object> data) {
        String uid = GameFunctionsStandIn.str(data, "uid");
        List<Map<String, Object>> res = new ArrayList<>();
        for (Map.Entry<Long, Map<String, Object>> entry : squads.entrySet()) {
            Map<String, Object> squad = new HashMap<>(entry.getValue());
            Map<String, Object> vote = votes.getOrDefault(entry.getKey(), new HashMap<>()).get(uid);
            if (vote != null) {
                squad.put("myCardIds", vote.get("cardIds"));
            }
            squad.put("score", score(entry.getValue(), vote));
            res.add(squad);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("time", System.currentTimeMillis());
        result.put("res", res);
        return result;
    }

    /**
     * Stores the player's vote; answers the status the caller reads (PredictorSquadBuilderFragment):
     * 0 sent, 1 round not open, 2 this player already voted.
     */
    static Object addVote(Map<String, Object> data) {
        Map<String, Object> squad = squads.get(squadId(data));
        if (squad == null || !Boolean.TRUE.equals(squad.get("opened"))) {
            return GameFunctionsStandIn.result("res", 1);
        }
        Map<String, Map<String, Object>> squadVotes = votes.computeIfAbsent(squadId(data), k -> new LinkedHashMap<>());
        if (squadVotes.putIfAbsent(GameFunctionsStandIn.str(data, "uid"), data) != null) {
            return GameFunctionsStandIn.result("res", 2);
        }
        return GameFunctionsStandIn.result("res", 0);
    }

    static Object getLeaderboard(Map<String, Object> data) {
        long id = squadId(data);
        String uid = GameFunctionsStandIn.str(data, "uid");
        Map<String, Object> squad = squads.get(id);
        Map<String, Map<String, Object>> squadVotes = votes.getOrDefault(id, new HashMap<>());
        List<Map<String, Object>> leaderboard = new ArrayList<>();
        if (squad != null) {
            for (Map<String, Object> vote : squadVotes.values()) {
                Integer score = score(squad, vote);
                if (score != null) {
                    Map<String, Object> item = new HashMap<>();
                    item.put("uid", vote.get("uid"));
                    item.put("score", score);
                    item.put("badgeId", vote.get("badgeId"));
                    item.put("name", vote.get("name"));
                    leaderboard.add(item);
                }
            }
        }
        leaderboard.sort((a, b) -> (Integer) b.get("score") - (Integer) a.get("score"));
        Map<String, Object> result = new HashMap<>();
        result.put("score", squad == null ? null : score(squad, squadVotes.get(uid)));
        result.put("taken", rewardsTaken.contains(id + "/" + uid));
        result.put("res", GameFunctionsStandIn.result("leaderboard",
                leaderboard.subList(0, Math.min(100, leaderboard.size()))));
        return result;
    }

    /** 0 the first time for this player and round, 1 when already taken. */
    static Object getReward(Map<String, Object> data) {
        boolean added = rewardsTaken.add(squadId(data) + "/" + GameFunctionsStandIn.str(data, "uid"));
        return GameFunctionsStandIn.result("res", added ? 0 : 1);
    }
}
