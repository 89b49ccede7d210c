// Stand-in for the game's Champions and Draft Master cloud functions: a queue per mode that pairs two
// different players into a match document (CMatch / DMMatch) with a response document (CResp /
// DMResp) for each, stores the squads sent, and marks the match finished once both have sent one.
// A Champions match is played from the two squads with the app's MatchSimulator and the match's seed
// (StandInMatches): its minutes and each side's run (wins, losses, scored, difference, form) go into
// the match; a finished run is kept, with the player's name and badge, for the Top-100 ranking
// (LocalMyApiServer). A Draft Master match moves the Elo ratings by 16 towards the side with the
// higher overall.
package com.google.firebase.functions;

import com.google.firebase.StandInMatches;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solvenix.dogefut22.championssimulation.EloUtils;
import com.solvenix.dogefut22.simulation.engine.MatchEvent;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.OneMatchMinute;
import com.solvenix.dogefut22.simulation.engine.SimulatorSquad;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each queue call pairs the caller with the first waiting entry whose uid differs from a non-null
 * caller uid, else adds the caller to the wait list; the waiting player becomes side 1. writeMatch
 * copies uid, name, badgeId, form and eloRating only when both sides carry them, and gives each
 * match a seed counting up from 1 per process. storeSquad suffixes every sent field with the side
 * number, and the scoring runs on any call once both squads are stored. In Champions a draw counts
 * into losses and passes 1 to EloUtils.addMatchToForm, as a loss does. In Draft Master,
 * Integer.compare gives plus or minus 16, or 0, with a missing rating taken as 1000: 1000 against
 * 1000 with overalls 85 and 80 becomes 1016 and 984.
 */
public final class OnlineFunctionsStandIn {

    private static final int ELO_START = 1000;
    private static final int ELO_STEP = 16;

    private static final Map<String, List<Map<String, Object>>> queues = new HashMap<>();
    private static final Map<String, Map<String, Object>> matches = new HashMap<>();
    /** Champions records per uid: wins, loses, scored, diff, form. */
    private static final Map<String, int[]> championsRecords = new HashMap<>();
    /** Name and badge each uid last queued for Champions with. */
    private static final Map<String, Map<String, Object>> championsPlayers = new HashMap<>();
    /** Finished Champions runs: uid, name, badgeId, wins, loses, scored, diff and the day (epoch day) finished. */
    private static final List<Map<String, Object>> finishedRuns = new ArrayList<>();
    private static final Map<String, Integer> eloRatings = new HashMap<>();
    private static int seed = 1;

    private OnlineFunctionsStandIn() {
    }

    static void reset() {
        queues.clear();
        matches.clear();
        championsRecords.clear();
        championsPlayers.clear();
        finishedRuns.clear();
        eloRatings.clear();
        seed = 1;
    }

    private static Object queue(String mode, String matchCollection, String responseCollection, Map<String, Object> data) {
        List<Map<String, Object>> queue = queues.computeIfAbsent(mode, k -> new ArrayList<>());
        String uid = GameFunctionsStandIn.str(data, "uid");
        for (Map<String, Object> waiting : queue) {
            if (uid != null && !uid.equals(waiting.get("uid"))) {
                queue.remove(waiting);
                writeMatch(matchCollection, responseCollection, waiting, data);
                return GameFunctionsStandIn.result("res", 0);
            }
        }
        queue.add(data);
        return GameFunctionsStandIn.result("res", 0);
    }

    private static void writeMatch(String matchCollection, String responseCollection, Map<String, Object> player1, Map<String, Object> player2) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference matchRef = firestore.collection(matchCollection).document();
        Map<String, Object> match = new HashMap<>();
        for (String key : new String[]{"uid", "name", "badgeId", "form", "eloRating"}) {
            if (player1.get(key) != null && player2.get(key) != null) {
                match.put(key + "1", player1.get(key));
                match.put(key + "2", player2.get(key));
            }
        }
        match.put("formation", "4-4-2");
        match.put("seed", seed++);
        match.put("startTime", System.currentTimeMillis());
        match.put("finished", false);
        matches.put(matchRef.getId(), match);
        matchRef.set(new HashMap<>(match));
        firestore.collection(responseCollection).document(GameFunctionsStandIn.str(player1, "responseKey"))
                .set(response(1, matchRef.getId(), GameFunctionsStandIn.str(player2, "uid")));
        firestore.collection(responseCollection).document(GameFunctionsStandIn.str(player2, "responseKey"))
                .set(response(2, matchRef.getId(), GameFunctionsStandIn.str(player1, "uid")));
    }

    private static Map<String, Object> response(int num, String matchId, String otherUid) {
        Map<String, Object> response = GameFunctionsStandIn.result("num", num);
        response.put("matchId", matchId);
        response.put("uid", otherUid);
        return response;
    }

    private static Object cancel(String mode, Map<String, Object> data) {
        List<Map<String, Object>> queue = queues.computeIfAbsent(mode, k -> new ArrayList<>());
        queue.removeIf(waiting -> String.valueOf(waiting.get("responseKey")).equals(GameFunctionsStandIn.str(data, "responseKey")));
        return GameFunctionsStandIn.result("res", 0);
    }

    /** Stores one side's squad (every field sent, suffixed with its number); true once both sides have sent. */
    private static Map<String, Object> storeSquad(Map<String, Object> data) {
        Map<String, Object> match = matches.get(GameFunctionsStandIn.str(data, "matchId"));
        if (match == null) {
            return null;
        }
        int num = GameFunctionsStandIn.num(data, "num").intValue();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            if (!entry.getKey().equals("matchId") && !entry.getKey().equals("num")) {
                match.put(entry.getKey() + num, entry.getValue());
            }
        }
        return match.containsKey("squad1") && match.containsKey("squad2") ? match : null;
    }

    // ---- Champions ----

    static Object addToQueryChampions(Map<String, Object> data) {
        Map<String, Object> player = new HashMap<>();
        player.put("name", data.get("name"));
        player.put("badgeId", data.get("badgeId"));
        championsPlayers.put(GameFunctionsStandIn.str(data, "uid"), player);
        return queue("champions", "CMatch", "CResp", data);
    }

    static Object cancelAddToQueryChampions(Map<String, Object> data) {
        return cancel("champions", data);
    }

    private static SimulatorSquad squad(Map<String, Object> match, int num) {
        Object managerId = match.get("managerId" + num);
        return StandInMatches.squad(String.valueOf(match.get("formation" + num)), (List<?>) match.get("squad" + num),
                (List<String>) match.get("positions" + num), managerId instanceof Number ? ((Number) managerId).intValue() : 0);
    }

    /** Once both squads are in, plays the match (side 1 = player 1) and adds it to both players' runs. */
    static Object sendSquadChampions(Map<String, Object> data) {
        Map<String, Object> match = storeSquad(data);
        if (match != null) {
            MatchSimulationResult result = StandInMatches.play(squad(match, 1), squad(match, 2),
                    ((Number) match.get("seed")).longValue(), (String) match.get("name1"), (String) match.get("name2"), false);
            List<Map<String, Object>> minutes = new ArrayList<>();
            for (OneMatchMinute minute : result.list) {
                for (MatchEvent event : minute.matchEvents) {
                    Map<String, Object> item = new HashMap<>();
                    item.put("minute", minute.minute);
                    item.put("cardId", event.player == null ? 0 : event.player.getCardId());
                    item.put("type", event.matchEventType.ordinal());
                    item.put("forFirstTeam", event.forFirstTeam);
                    item.put("pos", event.player == null ? null : event.player.getPosition());
                    minutes.add(item);
                }
            }
            match.put("result", minutes);
            for (int num = 1; num <= 2; num++) {
                int scored = num == 1 ? result.goals1 : result.goals2;
                int conceded = num == 1 ? result.goals2 : result.goals1;
                int[] record = championsRecords.computeIfAbsent(String.valueOf(match.get("uid" + num)), k -> new int[5]);
                record[scored > conceded ? 0 : 1]++;
                record[2] += scored;
                record[3] += scored - conceded;
                record[4] = EloUtils.addMatchToForm(record[4], scored > conceded ? 3 : 1);
                match.put("wins" + num, record[0]);
                match.put("loses" + num, record[1]);
                match.put("scored" + num, record[2]);
                match.put("diff" + num, record[3]);
                match.put("newForm" + num, record[4]);
            }
            match.put("finished", true);
            FirebaseFirestore.getInstance().collection("CMatch").document(GameFunctionsStandIn.str(data, "matchId")).set(new HashMap<>(match));
        }
        return GameFunctionsStandIn.result("res", 0);
    }

    /** Ends the player's run: answers its wins and losses and keeps it for the ranking of the day. */
    static Object finishChampions(Map<String, Object> data) {
        String uid = GameFunctionsStandIn.str(data, "uid");
        int[] record = championsRecords.remove(uid);
        Map<String, Object> result = GameFunctionsStandIn.result("wins", record == null ? 0 : record[0]);
        result.put("loses", record == null ? 0 : record[1]);
        if (record != null) {
            Map<String, Object> run = new HashMap<>(championsPlayers.getOrDefault(uid, new HashMap<>()));
            run.put("uid", uid);
            run.put("wins", record[0]);
            run.put("loses", record[1]);
            run.put("scored", record[2]);
            run.put("diff", record[3]);
            run.put("day", LocalDate.now().toEpochDay());
            finishedRuns.add(run);
        }
        return result;
    }

    /** The Champions runs finished on the given day (epoch day), as finishChampions kept them. */
    public static List<Map<String, Object>> finishedChampionsRuns(long day) {
        synchronized (GameFunctionsStandIn.class) {
            List<Map<String, Object>> runs = new ArrayList<>();
            for (Map<String, Object> run : finishedRuns) {
                if (((Number) run.get("day")).longValue() == day) {
                    runs.add(new HashMap<>(run));
                }
            }
            return runs;
        }
    }

    // ---- Draft Master ----

    static Object getDraftMasterForm(Map<String, Object> data) {
        Map<String, Object> result = GameFunctionsStandIn.result("form", 0);
        result.put("eloRating", eloRatings.getOrDefault(GameFunctionsStandIn.str(data, "uid"), ELO_START));
        return result;
    }

    static Object addToQueryDraftMaster(Map<String, Object> data) {
        return queue("draftMaster", "DMMatch", "DMResp", data);
    }

    static Object cancelAddToQueryDraftMaster(Map<String, Object> data) {
        return cancel("draftMaster", data);
    }

    static Object sendSquadDraftMaster(Map<String, Object> data) {
        Map<String, Object> match = storeSquad(data);
        if (match != null) {
            int overall1 = ((Number) match.get("overall1")).intValue();
            int overall2 = ((Number) match.get("overall2")).intValue();
            int change = Integer.compare(overall1, overall2) * ELO_STEP;
            for (int num = 1; num <= 2; num++) {
                int elo = match.get("eloRating" + num) instanceof Number ? ((Number) match.get("eloRating" + num)).intValue() : ELO_START;
                int newElo = elo + (num == 1 ? change : -change);
                eloRatings.put(String.valueOf(match.get("uid" + num)), newElo);
                match.put("newEloRating" + num, newElo);
                match.put("newForm" + num, match.get("form" + num));
            }
            match.put("finished", true);
            FirebaseFirestore.getInstance().collection("DMMatch").document(GameFunctionsStandIn.str(data, "matchId")).set(new HashMap<>(match));
        }
        return GameFunctionsStandIn.result("res", 0);
    }
}
