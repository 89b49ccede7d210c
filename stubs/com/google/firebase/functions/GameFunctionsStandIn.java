// Stand-in for the game's cloud functions (region europe-west2): one handler per function name the
// app calls, answering in the shape its caller reads, from the request and from what earlier calls
// stored in this process. Market handlers live in MarketFunctionsStandIn, predictor handlers in
// PredictorFunctionsStandIn. Settings (system properties): functions.sayHi.res (default 1),
// functions.lighting.packs ("packKey:count,..."; empty = no lighting round),
// functions.tournaments ("1,2,3" tournament numbers), functions.tournaments.version (default 1),
// functions.checkForCards.file (the content update packs, JSON; default stubs/checkForCards.json).
package com.google.firebase.functions;

import com.google.firebase.database.TournamentServerStandIn;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class GameFunctionsStandIn {

    interface Handler {
        Object handle(Map<String, Object> data) throws Exception;
    }

    /** Called (on the functions thread) when two different players are paired by addToQueryTrade. */
    public interface TradeMatchListener {
        void onTradeMatched(String responseKey1, String uid1, String responseKey2, String uid2);
    }

    /**
     * Every call runs on this single daemon thread, one at a time and in call order; the real SDK
     * sends calls as independent network requests, so their answers can arrive in any order.
     */
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "functions-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private static final Map<String, Handler> HANDLERS = new HashMap<>();
    private static final Map<String, Map<String, Object>> codes = new HashMap<>();
    private static final Map<String, LocalDate> dailyClaimDate = new HashMap<>();
    private static final Map<String, Integer> dailyClaimDay = new HashMap<>();
    private static final List<Map<String, Object>> tradeQueue = new ArrayList<>();
    private static final Set<String> usedCardGuids = new HashSet<>();
    private static final Map<String, Set<String>> tradeConfirmations = new HashMap<>();
    private static final Map<String, Set<String>> draftTickets = new HashMap<>();
    private static final Map<String, List<Map<String, Object>>> matchQueues = new HashMap<>();
    private static TradeMatchListener tradeMatchListener;
    private static boolean unavailable;

    static {
        HANDLERS.put("sayHi", d -> result("res", Integer.parseInt(System.getProperty("functions.sayHi.res", "1"))));
        HANDLERS.put("getCurrentDate", d -> result("res", System.currentTimeMillis()));
        HANDLERS.put("checkCode", GameFunctionsStandIn::checkCode);
        HANDLERS.put("checkLightingRound", GameFunctionsStandIn::checkLightingRound);
        HANDLERS.put("checkForCards", GameFunctionsStandIn::checkForCards);
        HANDLERS.put("checkForCardsTest2", GameFunctionsStandIn::checkForCards);
        HANDLERS.put("getTournaments2", GameFunctionsStandIn::getTournaments);
        HANDLERS.put("takeDraftReward", GameFunctionsStandIn::takeDraftReward);
        HANDLERS.put("getRewardDay", GameFunctionsStandIn::getRewardDay);
        HANDLERS.put("checkDailyRewardDay", d -> result("res", dailyDayAvailable(str(d, "uid"), num(d, "day").intValue())));
        HANDLERS.put("claimDailyRewardDay", GameFunctionsStandIn::claimDailyRewardDay);
        HANDLERS.put("addToQueryTrade", GameFunctionsStandIn::addToQueryTrade);
        HANDLERS.put("cancelAddToQueryTrade", GameFunctionsStandIn::cancelAddToQueryTrade);
        HANDLERS.put("addToQueryFriendly", d -> addToQueryMatch("FMatch", "FResp", d));
        HANDLERS.put("cancelAddToQueryFriendly", d -> cancelAddToQueryMatch("FMatch", d));
        HANDLERS.put("addToQueryDraft", d -> addToQueryMatch("DMatch", "DResp", d));
        HANDLERS.put("cancelAddToQueryDraft", d -> cancelAddToQueryMatch("DMatch", d));
        HANDLERS.put("confirmAndCheckTrade", GameFunctionsStandIn::confirmAndCheckTrade);
        HANDLERS.put("addUsedCards", GameFunctionsStandIn::addUsedCards);
        HANDLERS.put("findBestPrice", MarketFunctionsStandIn::findBestPrice);
        HANDLERS.put("checkPrices", MarketFunctionsStandIn::checkPrices);
        HANDLERS.put("buyItem", MarketFunctionsStandIn::buyItem);
        HANDLERS.put("putOnSale2", MarketFunctionsStandIn::putOnSale);
        HANDLERS.put("findPlayerItems", MarketFunctionsStandIn::findPlayerItems);
        HANDLERS.put("takeFromSale", MarketFunctionsStandIn::takeFromSale);
        HANDLERS.put("finalizeSell", MarketFunctionsStandIn::finalizeSell);
        HANDLERS.put("predictorGetAllVoting", PredictorFunctionsStandIn::getAllVoting);
        HANDLERS.put("predictorAddVote", PredictorFunctionsStandIn::addVote);
        HANDLERS.put("predictorGetLeaderboard", PredictorFunctionsStandIn::getLeaderboard);
        HANDLERS.put("predictorGetReward", PredictorFunctionsStandIn::getReward);
        HANDLERS.put("addToQueryChampions", OnlineFunctionsStandIn::addToQueryChampions);
        HANDLERS.put("cancelAddToQueryChampions", OnlineFunctionsStandIn::cancelAddToQueryChampions);
        HANDLERS.put("sendSquadChampions", OnlineFunctionsStandIn::sendSquadChampions);
        HANDLERS.put("finishChampions", OnlineFunctionsStandIn::finishChampions);
        HANDLERS.put("getDraftMasterForm", OnlineFunctionsStandIn::getDraftMasterForm);
        HANDLERS.put("addToQueryDraftMaster", OnlineFunctionsStandIn::addToQueryDraftMaster);
        HANDLERS.put("cancelAddToQueryDraftMaster", OnlineFunctionsStandIn::cancelAddToQueryDraftMaster);
        HANDLERS.put("sendSquadDraftMaster", OnlineFunctionsStandIn::sendSquadDraftMaster);
    }

    private GameFunctionsStandIn() {
    }

    /** Runs one call: the request and the answer pass through the same JSON-like copy Firebase makes. */
    static Object dispatch(String name, Object data) throws FirebaseFunctionsException {
        synchronized (GameFunctionsStandIn.class) {
            if (unavailable) {
                throw new FirebaseFunctionsException("UNAVAILABLE", FirebaseFunctionsException.Code.UNAVAILABLE, null);
            }
            Handler handler = HANDLERS.get(name);
            if (handler == null) {
                throw new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, name);
            }
            Object request;
            try {
                request = json(data);
            } catch (IllegalArgumentException e) {
                throw new FirebaseFunctionsException(e.getMessage(), FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
            }
            Map<String, Object> requestMap = request instanceof Map ? (Map<String, Object>) request : new HashMap<>();
            try {
                return json(handler.handle(requestMap));
            } catch (Exception e) {
                throw new FirebaseFunctionsException("INTERNAL: " + e, FirebaseFunctionsException.Code.INTERNAL, null);
            }
        }
    }

    // ---- test helpers ----

    public static synchronized void reset() {
        codes.clear();
        dailyClaimDate.clear();
        dailyClaimDay.clear();
        tradeQueue.clear();
        usedCardGuids.clear();
        tradeConfirmations.clear();
        draftTickets.clear();
        matchQueues.clear();
        tradeMatchListener = null;
        unavailable = false;
        MarketFunctionsStandIn.reset();
        PredictorFunctionsStandIn.reset();
        OnlineFunctionsStandIn.reset();
    }

    /** Waits until every call made so far has been answered (its listeners are then posted). */
    public static void awaitIdle() throws Exception {
        EXECUTOR.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /** Every call fails with UNAVAILABLE while set. */
    public static synchronized void setUnavailable(boolean value) {
        unavailable = value;
    }

    /** Registers a code checkCode accepts; answer holds forAll and one of pack / coins / cardId. */
    public static synchronized void putCode(String code, Map<String, Object> answer) {
        codes.put(code, answer);
    }

    public static synchronized void setTradeMatchListener(TradeMatchListener listener) {
        tradeMatchListener = listener;
    }

    public static synchronized Set<String> getUsedCardGuids() {
        return new HashSet<>(usedCardGuids);
    }

    // ---- handlers ----

    private static Object checkCode(Map<String, Object> data) {
        Map<String, Object> answer = codes.get(str(data, "code"));
        if (answer == null) {
            return result("res", false);
        }
        Map<String, Object> res = new HashMap<>(answer);
        res.put("res", true);
        return res;
    }

    private static Object checkLightingRound(Map<String, Object> data) {
        String packsSetting = System.getProperty("functions.lighting.packs", "");
        Map<String, Object> round = new HashMap<>();
        List<Map<String, Object>> packs = new ArrayList<>();
        for (String item : packsSetting.split(",")) {
            String[] parts = item.trim().split(":");
            if (parts.length == 2) {
                Map<String, Object> pack = new HashMap<>();
                pack.put("pack", parts[0].trim());
                pack.put("count", Integer.parseInt(parts[1].trim()));
                packs.add(pack);
            }
        }
        round.put("inLightingRound", !packs.isEmpty());
        round.put("hasNeverVersion", false);
        if (!packs.isEmpty()) {
            round.put("roundId", "round-" + LocalDate.now());
            round.put("packs", packs);
            round.put("remaining", secondsToMidnight());
        }
        return result("res", round);
    }

    /** The content update packs of the file in setting functions.checkForCards.file newer than the asked version. */
    private static Object checkForCards(Map<String, Object> data) throws Exception {
        Map<String, Object> res = new HashMap<>();
        res.put("upgrade", false);
        res.put("directionUp", false);
        List<Object> packs = new ArrayList<>();
        Path file = Paths.get(System.getProperty("functions.checkForCards.file", "stubs/checkForCards.json"));
        if (Files.exists(file)) {
            Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
            Map<String, Object> update = gson.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Map.class);
            for (Object pack : list(update, "data")) {
                if (num((Map<String, Object>) pack, "version").intValue() > num(data, "version").intValue()) {
                    packs.add(pack);
                }
            }
        }
        res.put("data", packs);
        return res;
    }

    /** The tournaments on offer, with the player's room status (s, r) where the player has one. */
    private static Object getTournaments(Map<String, Object> data) {
        int version = Integer.parseInt(System.getProperty("functions.tournaments.version", "1"));
        // The client works under version + 1 (FirebaseTournamentDao.retrieveTournamentsList).
        TournamentServerStandIn.watch(version + 1);
        List<Map<String, Object>> tournaments = new ArrayList<>();
        for (String num : System.getProperty("functions.tournaments", "1,2,3,5,6,7").split(",")) {
            if (!num.trim().isEmpty()) {
                Map<String, Object> tournament = result("n", Integer.parseInt(num.trim()));
                Map<String, Object> room = TournamentServerStandIn.roomStatus(version + 1, str(data, "uid"), Integer.parseInt(num.trim()));
                if (room != null) {
                    tournament.putAll(room);
                }
                tournaments.add(tournament);
            }
        }
        Map<String, Object> res = new HashMap<>();
        res.put("version", version);
        res.put("secondsLeft", secondsToMidnight());
        res.put("tournaments", tournaments);
        return res;
    }

    /** Records the ticket; the client grants the packs itself and only logs "coins". */
    private static Object takeDraftReward(Map<String, Object> data) {
        draftTickets.computeIfAbsent(str(data, "uid"), k -> new HashSet<>()).add(str(data, "ticket"));
        return result("coins", 0);
    }

    // Daily reward: days 1..5 in turn, one claim per calendar day of the machine clock.

    private static int nextDailyDay(String uid) {
        Integer last = dailyClaimDay.get(uid);
        return last == null ? 1 : last % 5 + 1;
    }

    private static boolean claimedToday(String uid) {
        return LocalDate.now().equals(dailyClaimDate.get(uid));
    }

    private static boolean dailyDayAvailable(String uid, int day) {
        return !claimedToday(uid) && day == nextDailyDay(uid);
    }

    private static Object getRewardDay(Map<String, Object> data) {
        String uid = str(data, "uid");
        Map<String, Object> res = new HashMap<>();
        if (claimedToday(uid)) {
            res.put("day", dailyClaimDay.get(uid));
            res.put("avail", false);
        } else {
            res.put("day", nextDailyDay(uid));
            res.put("avail", true);
        }
        return res;
    }

    private static Object claimDailyRewardDay(Map<String, Object> data) {
        String uid = str(data, "uid");
        int day = num(data, "day").intValue();
        boolean ok = dailyDayAvailable(uid, day);
        if (ok) {
            dailyClaimDate.put(uid, LocalDate.now());
            dailyClaimDay.put(uid, day);
        }
        return result("res", ok);
    }

    // Trades: a queue of waiting players; two different players are paired: a Trade document and
    // both TResp answers are written to the Firestore stand-in, then the TradeMatchListener (if any) is told.

    private static Object addToQueryTrade(Map<String, Object> data) {
        String uid = str(data, "uid");
        for (Iterator<Map<String, Object>> it = tradeQueue.iterator(); it.hasNext(); ) {
            Map<String, Object> waiting = it.next();
            if (uid != null && !uid.equals(waiting.get("uid"))) {
                it.remove();
                writeTradeMatch(str(waiting, "responseKey"), str(waiting, "uid"), str(data, "responseKey"), uid);
                if (tradeMatchListener != null) {
                    tradeMatchListener.onTradeMatched(str(waiting, "responseKey"), str(waiting, "uid"),
                            str(data, "responseKey"), uid);
                }
                return result("res", 0);
            }
        }
        tradeQueue.add(data);
        return result("res", 0);
    }

    /** What the server does for a pair: a Trade document with both uids and a TResp answer (num, matchId, other uid) for each side. */
    private static void writeTradeMatch(String responseKey1, String uid1, String responseKey2, String uid2) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference trade = firestore.collection("Trade").document();
        Map<String, Object> uids = new HashMap<>();
        uids.put("uid1", uid1);
        uids.put("uid2", uid2);
        trade.set(uids);
        firestore.collection("TResp").document(responseKey1).set(tradeResp(1, trade.getId(), uid2));
        firestore.collection("TResp").document(responseKey2).set(tradeResp(2, trade.getId(), uid1));
    }

    private static Map<String, Object> tradeResp(int num, String matchId, String uid) {
        Map<String, Object> resp = result("num", num);
        resp.put("matchId", matchId);
        resp.put("uid", uid);
        return resp;
    }

    // Simulated matches (friendly, draft): a queue per match collection; two different players are paired
    // like trades: a match document with both uids and a response (num, matchId, other uid) for each side.
    // The clients then add their squads under the match and simulate it themselves.

    private static Object addToQueryMatch(String matchCollection, String responseCollection, Map<String, Object> data) {
        List<Map<String, Object>> queue = matchQueues.computeIfAbsent(matchCollection, k -> new ArrayList<>());
        String uid = str(data, "uid");
        for (Iterator<Map<String, Object>> it = queue.iterator(); it.hasNext(); ) {
            Map<String, Object> waiting = it.next();
            if (uid != null && !uid.equals(waiting.get("uid"))) {
                it.remove();
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                DocumentReference match = firestore.collection(matchCollection).document();
                Map<String, Object> uids = new HashMap<>();
                uids.put("uid1", waiting.get("uid"));
                uids.put("uid2", uid);
                match.set(uids);
                firestore.collection(responseCollection).document(str(waiting, "responseKey")).set(tradeResp(1, match.getId(), uid));
                firestore.collection(responseCollection).document(str(data, "responseKey")).set(tradeResp(2, match.getId(), str(waiting, "uid")));
                return result("res", 0);
            }
        }
        queue.add(data);
        return result("res", 0);
    }

    private static Object cancelAddToQueryMatch(String matchCollection, Map<String, Object> data) {
        matchQueues.computeIfAbsent(matchCollection, k -> new ArrayList<>()).removeIf(waiting ->
                String.valueOf(waiting.get("responseKey")).equals(str(data, "responseKey"))
                        && String.valueOf(waiting.get("rand")).equals(String.valueOf(data.get("rand"))));
        return result("res", 0);
    }

    private static Object cancelAddToQueryTrade(Map<String, Object> data) {
        tradeQueue.removeIf(waiting -> String.valueOf(waiting.get("responseKey")).equals(str(data, "responseKey"))
                && String.valueOf(waiting.get("rand")).equals(String.valueOf(data.get("rand"))));
        return result("res", 0);
    }

    /** -2 when a card was already used in a trade, 1 when the other trader confirmed first, else 0. */
    private static Object confirmAndCheckTrade(Map<String, Object> data) {
        for (Object guid : list(data, "cardGuids")) {
            if (usedCardGuids.contains(String.valueOf(guid))) {
                return result("res", -2);
            }
        }
        Set<String> confirmed = tradeConfirmations.computeIfAbsent(str(data, "tradeId"), k -> new HashSet<>());
        String uid = str(data, "uid");
        confirmed.add(uid);
        return result("res", confirmed.size() > 1 ? 1 : 0);
    }

    private static Object addUsedCards(Map<String, Object> data) {
        for (Object guid : list(data, "cardGuids")) {
            usedCardGuids.add(String.valueOf(guid));
        }
        return result("res", 0);
    }

    // ---- helpers ----

    static Map<String, Object> result(String key, Object value) {
        Map<String, Object> res = new HashMap<>();
        res.put(key, value);
        return res;
    }

    static String str(Map<String, Object> data, String key) {
        Object value = data.get(key);
        return value == null ? null : String.valueOf(value);
    }

    static Number num(Map<String, Object> data, String key) {
        return (Number) data.get(key);
    }

    static List<Object> list(Map<String, Object> data, String key) {
        Object value = data.get(key);
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static int secondsToMidnight() {
        LocalDateTime now = LocalDateTime.now();
        return (int) now.until(now.toLocalDate().plusDays(1).atStartOfDay(), ChronoUnit.SECONDS);
    }

    /**
     * Copies a value the way a JSON round trip returns it: maps with String keys, lists, Strings,
     * Booleans, whole numbers as Integer (Long when too big), other numbers as Double.
     */
    static Object json(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (value instanceof Double || value instanceof Float) {
                return number.doubleValue();
            }
            long l = number.longValue();
            if (l == (int) l) {
                return Integer.valueOf((int) l);
            }
            return Long.valueOf(l);
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(String.valueOf(entry.getKey()), json(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof Iterable) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (Iterable<?>) value) {
                copy.add(json(item));
            }
            return copy;
        }
        throw new IllegalArgumentException("Object cannot be encoded in JSON: " + value.getClass().getName());
    }
}
