// Stand-in for the server-side part of the game's knock-out tournaments (what FirebaseTournamentDao waits for in the
// Realtime Database "https://tournament-db.example/"): it watches the queue x<version>, seats each queued player in
// the open room of its tournament (v<version>/<tournament>/<room>/<slot 0..15>, the queued entry plus a seed), tells
// the player its room (y<version>/<uid>/<tournament> = {s: 1 (WAIT_FOR_PLAYERS), r: room}) and, once the room holds
// 16 players, writes the bracket's 15 scores (v.../<room>/s: goals of both sides per match, the 8 first-round matches
// first, then 4, 2 and the final). Each match is played from the two seated squads with the app's MatchSimulator
// (StandInMatches) as the clients replay it: seed = the two players' seeds added, the uids as team names, event
// random; a knock-out match is never a draw. The clients replay their matches to these scores and write their
// watched rounds to y<version>/<uid>/<tournament>/s, which getTournaments2 reports back.
package com.google.firebase.database;

import com.google.firebase.StandInMatches;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.SimulatorSquad;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class TournamentServerStandIn {

    private static final String DATABASE_URL = "https://tournament-db.example/";
    private static final int ROOM_SIZE = 16;
    private static final int WAIT_FOR_PLAYERS = 1;

    private static final Set<Integer> watchedVersions = new HashSet<>();
    private static final Random random = new Random();

    private TournamentServerStandIn() {
    }

    /** Starts serving the queue of this tournament version once (getTournaments2 calls it). */
    public static synchronized void watch(int version) {
        if (!watchedVersions.add(version)) {
            return;
        }
        FirebaseDatabase database = FirebaseDatabase.getInstance(DATABASE_URL);
        database.getReference("x" + version).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                seat(database, version, snapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /** The room status of the player in the tournament ({s, r}), or null when the player has none. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> roomStatus(int version, String uid, int tournamentNum) {
        Object status = FirebaseDatabase.getInstance(DATABASE_URL).read("y" + version + "/" + uid + "/" + tournamentNum);
        return status instanceof Map ? (Map<String, Object>) status : null;
    }

    /** Empties the tournament database. */
    public static synchronized void reset() {
        FirebaseDatabase.getInstance(DATABASE_URL).getReference("").removeValue();
    }

    @SuppressWarnings("unchecked")
    private static void seat(FirebaseDatabase database, int version, DataSnapshot queued) {
        if (!(queued.getValue() instanceof Map)) {
            return;
        }
        Map<String, Object> player = new HashMap<>((Map<String, Object>) queued.getValue());
        String tournamentNum = String.valueOf(player.get("t"));
        DatabaseReference rooms = database.getReference("v" + version).child(tournamentNum);
        String room = null;
        int slot = 0;
        Object roomsNode = database.read("v" + version + "/" + tournamentNum);
        if (roomsNode instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) roomsNode).entrySet()) {
                Map<String, Object> roomNode = (Map<String, Object>) entry.getValue();
                if (!roomNode.containsKey("s")) {
                    room = entry.getKey();
                    slot = roomNode.size();
                }
            }
        }
        if (room == null) {
            room = rooms.push().getKey();
        }
        player.put("seed", random.nextInt(1000));
        rooms.child(room).child(String.valueOf(slot)).setValue(player);

        Map<String, Object> status = new HashMap<>();
        status.put("s", WAIT_FOR_PLAYERS);
        status.put("r", room);
        database.getReference("y" + version).child(String.valueOf(player.get("u"))).child(tournamentNum).setValue(status);
        database.getReference("x" + version).child(queued.getKey()).removeValue();

        if (slot == ROOM_SIZE - 1) {
            rooms.child(room).child("s").setValue(playBracket(database, "v" + version + "/" + tournamentNum + "/" + room));
        }
    }

    /** Plays the room's bracket: slot 2k against 2k+1, then the winners in order, to the final. */
    @SuppressWarnings("unchecked")
    private static List<Integer> playBracket(FirebaseDatabase database, String room) {
        List<Map<String, Object>> players = new ArrayList<>();
        for (int slot = 0; slot < ROOM_SIZE; slot++) {
            players.add((Map<String, Object>) new DataSnapshot(String.valueOf(slot), database.read(room + "/" + slot)).getValue());
        }
        List<Integer> goals = new ArrayList<>();
        while (players.size() > 1) {
            List<Map<String, Object>> winners = new ArrayList<>();
            for (int i = 0; i < players.size(); i += 2) {
                Map<String, Object> player1 = players.get(i);
                Map<String, Object> player2 = players.get(i + 1);
                MatchSimulationResult result = StandInMatches.play(squad(player1), squad(player2),
                        ((Number) player1.get("seed")).longValue() + ((Number) player2.get("seed")).longValue(),
                        String.valueOf(player1.get("u")), String.valueOf(player2.get("u")), true);
                goals.add(result.goals1);
                goals.add(result.goals2);
                winners.add(result.goals1 > result.goals2 ? player1 : player2);
            }
            players = winners;
        }
        return goals;
    }

    @SuppressWarnings("unchecked")
    private static SimulatorSquad squad(Map<String, Object> player) {
        List<String> positions = new ArrayList<>();
        for (Object pos : (List<Object>) player.get("s")) {
            positions.add(SquadBuilder.getPosByIndex(((Number) pos).intValue()));
        }
        return StandInMatches.squad(String.valueOf(player.get("f")), (List<?>) player.get("p"), positions, 0);
    }
}
