// Stand-in for the game's Cloud Endpoints servers (myApi/v1 and championsApi/v1): a local HTTP
// server on 127.0.0.1 that gives plain JSON answers in the shape of the client models. Point the
// clients at it with the system properties "myapi.root.url" and "championsapi.root.url" set to
// getRootUrl(). The clients cache their handles in static fields, so start one server per JVM.
package com.solvenix.market.myApi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.HashSet;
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
                // The opponent is the sent squad itself under another name. The client gzips the
                // body unless told not to.
                InputStream body = exchange.getRequestBody();
                if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                    body = new GZIPInputStream(body);
                }
                JsonObject squad = JsonParser.parseReader(new InputStreamReader(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String name = squad.has("opponentName") ? squad.get("opponentName").getAsString() : "";
                squad.addProperty("opponentName", name + " (mirror)");
                squad.addProperty("uid", "mirror-" + (squad.has("uid") ? squad.get("uid").getAsString() : ""));
                return squad;
            }
            default:
                return null;
        }
    }

    private JsonObject answerChampionsApi(String[] segments) {
        if (!segments[0].equals("toprankresponse") || segments.length < 3) {
            return null;
        }
        // The list holds the asking player alone, in first place; the anonymous "-" gets an empty
        // list and no rank.
        boolean today = Boolean.parseBoolean(segments[1]);
        String uid = decode(segments[2]);
        JsonObject answer = new JsonObject();
        answer.addProperty("day", LocalDate.now().toEpochDay() - (today ? 0 : 1));
        JsonArray ranks = new JsonArray();
        if (!uid.equals("-")) {
            JsonObject rank = new JsonObject();
            rank.addProperty("uid", uid);
            rank.addProperty("name", uid);
            rank.addProperty("orderNum", "1");
            rank.addProperty("badgeId", 0);
            rank.addProperty("wins", 0);
            rank.addProperty("loses", 0);
            rank.addProperty("scored", 0);
            rank.addProperty("diff", 0);
            ranks.add(rank);
        }
        answer.addProperty("rank", ranks.size());
        answer.add("ranks", ranks);
        return answer;
    }

    private static String decode(String segment) {
        return URLDecoder.decode(segment, StandardCharsets.UTF_8);
    }
}
