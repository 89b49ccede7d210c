// Stand-in for the server-side part of the game's knock-out tournaments (what FirebaseTournamentDao waits for in the
// Realtime Database "https://tournament-db.example/"): it watches the queue x<version>, seats each queued player in
// the open room of its tournament (v<version>/<tournament>/<room>/<slot 0..15>, the queued entry plus a seed), tells
// the player its room (y<version>/<uid>/<tournament> = {s: 1 (WAIT_FOR_PLAYERS), r: room}) and, once the room holds
// 16 players, writes the bracket's 15 scores (v.../<room>/s: goals of both sides per match, the 8 first-round matches
// first, then 4, 2 and the final; never a draw). The clients replay their matches to these scores with the app's own
// engine and write their watched rounds to y<version>/<uid>/<tournament>/s, which getTournaments2 reports back.
// Scores are random unless a test gives them with putScores.
package com.google.firebase.database;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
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
    private static final Deque<Integer> givenGoals = new ArrayDeque<>();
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

    /** Goals (side 1, side 2, side 1, ...) used, in order, for the scores of the next filled rooms. */
    public static synchronized void putScores(int... goals) {
        for (int g : goals) {
            givenGoals.add(g);
        }
    }

    /** Empties the tournament database and the given scores. */
    public static synchronized void reset() {
        givenGoals.clear();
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
            rooms.child(room).child("s").setValue(drawScores());
        }
    }

    private static synchronized List<Integer> drawScores() {
        List<Integer> goals = new ArrayList<>();
        for (int match = 0; match < ROOM_SIZE - 1; match++) {
            if (givenGoals.size() >= 2) {
                goals.add(givenGoals.poll());
                goals.add(givenGoals.poll());
            } else {
                int goals1 = random.nextInt(5);
                int goals2 = random.nextInt(4);
                goals.add(goals1);
                goals.add(goals2 >= goals1 ? goals2 + 1 : goals2);
            }
        }
        return goals;
    }
}
