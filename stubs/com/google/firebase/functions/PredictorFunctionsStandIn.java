// Stand-in for the game's predictor cloud functions: the rounds are read, at each call, from the
// data file in setting functions.predictor.file (default stubs/predictorRounds.json: id, name,
// formation, opened, endsInDays, and cardIds once the round has its result); votes and taken
// rewards are kept in memory. A player's score is how many of the round's result card ids
// ("cardIds") the player's vote holds.
package com.google.firebase.functions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * rounds re-reads and re-parses the file on every call, with numbers as Long or Double, and sets
 * endTime to now plus endsInDays days and date to 7 days before that, so a round 2 days out dates
 * from 5 days before the call. Votes are kept by round id, then uid, and only a player's first
 * vote counts. score is null until the round lists cardIds, and each vote card found there adds
 * one. The leaderboard keeps the top 100 by score.
 */
public final class PredictorFunctionsStandIn {

    private static final long DAY = 86400000L;
    private static final Map<Long, Map<String, Map<String, Object>>> votes = new HashMap<>();
    private static final Set<String> rewardsTaken = new HashSet<>();

    private PredictorFunctionsStandIn() {
    }

    static void reset() {
        votes.clear();
        rewardsTaken.clear();
    }

    /** The rounds of the data file by id, their endTime and date set from the server's clock. */
    private static Map<Long, Map<String, Object>> rounds(long now) throws IOException {
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        Map<String, Object> file = gson.fromJson(new String(Files.readAllBytes(Paths.get(
                System.getProperty("functions.predictor.file", "stubs/predictorRounds.json"))), StandardCharsets.UTF_8), Map.class);
        Map<Long, Map<String, Object>> rounds = new LinkedHashMap<>();
        for (Object item : GameFunctionsStandIn.list(file, "rounds")) {
            Map<String, Object> round = (Map<String, Object>) GameFunctionsStandIn.json(item);
            long endTime = now + GameFunctionsStandIn.num(round, "endsInDays").longValue() * DAY;
            round.remove("endsInDays");
            round.put("endTime", endTime);
            round.put("date", endTime - 7 * DAY);
            rounds.put(GameFunctionsStandIn.num(round, "id").longValue(), round);
        }
        return rounds;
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

    static Object getAllVoting(Map<String, Object> data) throws IOException {
        String uid = GameFunctionsStandIn.str(data, "uid");
        long now = System.currentTimeMillis();
        List<Map<String, Object>> res = new ArrayList<>();
        for (Map.Entry<Long, Map<String, Object>> entry : rounds(now).entrySet()) {
            Map<String, Object> squad = new HashMap<>(entry.getValue());
            Map<String, Object> vote = votes.getOrDefault(entry.getKey(), new HashMap<>()).get(uid);
            if (vote != null) {
                squad.put("myCardIds", vote.get("cardIds"));
            }
            squad.put("score", score(entry.getValue(), vote));
            res.add(squad);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("time", now);
        result.put("res", res);
        return result;
    }

    /**
     * Stores the player's vote; answers the status the caller reads (PredictorSquadBuilderFragment):
     * 0 sent, 1 round not open, 2 this player already voted.
     */
    static Object addVote(Map<String, Object> data) throws IOException {
        Map<String, Object> squad = rounds(System.currentTimeMillis()).get(squadId(data));
        if (squad == null || !Boolean.TRUE.equals(squad.get("opened"))) {
            return GameFunctionsStandIn.result("res", 1);
        }
        Map<String, Map<String, Object>> squadVotes = votes.computeIfAbsent(squadId(data), k -> new LinkedHashMap<>());
        if (squadVotes.putIfAbsent(GameFunctionsStandIn.str(data, "uid"), data) != null) {
            return GameFunctionsStandIn.result("res", 2);
        }
        return GameFunctionsStandIn.result("res", 0);
    }

    static Object getLeaderboard(Map<String, Object> data) throws IOException {
        long id = squadId(data);
        String uid = GameFunctionsStandIn.str(data, "uid");
        Map<String, Object> squad = rounds(System.currentTimeMillis()).get(id);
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
