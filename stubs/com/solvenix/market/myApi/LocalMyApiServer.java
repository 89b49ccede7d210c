// Stand-in for the game's Cloud Endpoints servers (myApi/v1 and championsApi/v1): a local HTTP
// server on 127.0.0.1 that gives plain JSON answers in the shape of the client models. Point the
// clients at it with the system properties "myapi.root.url" and "championsapi.root.url" set to
// getRootUrl(). The clients cache their handles in static fields, so start one server per JVM.
// Season battles: it keeps the squad each uid last sent per division and answers with the latest
// squad another uid sent in that division (not found while there is none). Champions Top-100: the
// runs the Champions functions stand-in kept as finished on the day asked, ranked by wins, then goal
// difference, then goals scored.
package com.solvenix.market.myApi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.firebase.functions.OnlineFunctionsStandIn;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public class LocalMyApiServer {

    private static final String MY_API = "/_ah/api/myApi/v1/";
    private static final String CHAMPIONS_API = "/_ah/api/championsApi/v1/";

    private final HttpServer server;
    /**
     * Advent days already claimed, as "uid/day".
     */
    private final Set<String> claimedDays = new HashSet<>();
    /**
     * The advent day the server reports; null means today's date (1 to 24 in December, else 0).
     */
    public volatile Integer adventDay;
    /**
     * The day (epoch day) the Champions ranking counts as today; null means today's date.
     */
    public volatile Long rankingDay;
    /**
     * Season battle squads per division, by uid, the latest sent last.
     */
    private final Map<Integer, LinkedHashMap<String, JsonObject>> seasonSquads = new HashMap<>();

    private LocalMyApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static LocalMyApiServer start() throws IOException {
        return new LocalMyApiServer();
    }

    public String getRootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/_ah/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private int currentAdventDay() {
        if (adventDay != null) {
            return adventDay;
        }
        LocalDate today = LocalDate.now();
        return today.getMonth() == Month.DECEMBER && today.getDayOfMonth() <= 24 ? today.getDayOfMonth() : 0;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = null;
        if (path.startsWith(MY_API)) {
            answer = answerMyApi(path.substring(MY_API.length()).split("/"), exchange);
        } else if (path.startsWith(CHAMPIONS_API)) {
            answer = answerChampionsApi(path.substring(CHAMPIONS_API.length()).split("/"));
        }
        byte[] body = (answer == null ? "{\"error\":\"not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject answerMyApi(String[] segments, HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        switch (segments[0]) {
            case "dailyrewardresult": {
                // The current day, negative when this uid already claimed it.
                int day = currentAdventDay();
                answer.addProperty("day", claimedDays.contains(decode(segments[1]) + "/" + day) ? -day : day);
                return answer;
            }
            case "checkRewardDay":
            case "claimAdventReward": {
                String key = decode(segments[1]) + "/" + segments[2];
                boolean claimable = Integer.parseInt(segments[2]) == currentAdventDay() && currentAdventDay() != 0
                        && !claimedDays.contains(key);
                if (claimable && segments[0].equals("claimAdventReward")) {
                    claimedDays.add(key);
                }
                answer.addProperty("res", claimable);
                return answer;
            }
            case "matchOpponentForSeasonBattle": {
                // The client gzips the body unless told not to.
                InputStream body = exchange.getRequestBody();
                if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                    body = new GZIPInputStream(body);
                }
                JsonObject squad = JsonParser.parseReader(new InputStreamReader(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String uid = squad.has("uid") ? squad.get("uid").getAsString() : "";
                LinkedHashMap<String, JsonObject> division = seasonSquads.computeIfAbsent(squad.get("division").getAsInt(), k -> new LinkedHashMap<>());
                JsonObject opponent = null;
                for (Map.Entry<String, JsonObject> entry : division.entrySet()) {
                    if (!entry.getKey().equals(uid)) {
                        opponent = entry.getValue();
                    }
                }
                division.remove(uid);
                division.put(uid, squad);
                return opponent;
            }
            default:
                return null;
        }
    }

    private JsonObject answerChampionsApi(String[] segments) {
        if (!segments[0].equals("toprankresponse") || segments.length < 3) {
            return null;
        }
        // The anonymous "-" gets the list and no rank.
        boolean today = Boolean.parseBoolean(segments[1]);
        String uid = decode(segments[2]);
        long day = (rankingDay != null ? rankingDay : LocalDate.now().toEpochDay()) - (today ? 0 : 1);
        List<Map<String, Object>> runs = new ArrayList<>(OnlineFunctionsStandIn.finishedChampionsRuns(day));
        Comparator<Map<String, Object>> order = (a, b) -> {
            for (String key : new String[]{"wins", "diff", "scored"}) {
                int byKey = Integer.compare(((Number) b.get(key)).intValue(), ((Number) a.get(key)).intValue());
                if (byKey != 0) {
                    return byKey;
                }
            }
            return 0;
        };
        runs.sort(order);
        JsonObject answer = new JsonObject();
        answer.addProperty("day", day);
        JsonArray ranks = new JsonArray();
        int place = 0;
        int orderNum = 0;
        for (int i = 0; i < runs.size(); i++) {
            Map<String, Object> run = runs.get(i);
            // Equal runs share the place of the first of them.
            if (i == 0 || order.compare(runs.get(i - 1), run) != 0) {
                orderNum = i + 1;
            }
            if (place == 0 && uid.equals(run.get("uid"))) {
                place = orderNum;
            }
            if (i < 100) {
                JsonObject rank = new JsonObject();
                rank.addProperty("uid", String.valueOf(run.get("uid")));
                rank.addProperty("name", run.get("name") == null ? "" : String.valueOf(run.get("name")));
                rank.addProperty("orderNum", String.valueOf(orderNum));
                rank.addProperty("badgeId", run.get("badgeId") instanceof Number ? ((Number) run.get("badgeId")).intValue() : 0);
                for (String key : new String[]{"wins", "loses", "scored", "diff"}) {
                    rank.addProperty(key, ((Number) run.get(key)).intValue());
                }
                ranks.add(rank);
            }
        }
        answer.addProperty("rank", place);
        answer.add("ranks", ranks);
        return answer;
    }

    private static String decode(String segment) {
        return URLDecoder.decode(segment, StandardCharsets.UTF_8);
    }
}
