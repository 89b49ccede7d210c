/*
 * Pairs this player with an opponent through three Firebase Realtime Database nodes. addToQueue
 * writes the player's squad into the queue node and watches a matched slot that shares the queue
 * entry's generated key. When a room id appears there, the callback starts the tournament; if none
 * appears before the timeout, both nodes are deleted and a timeout is reported. retrievePlayers
 * then listens on that room under the rooms node and reports each player in it whose uid differs
 * from this one. Each call returns a task object whose cancelWork detaches the listener and clears
 * what was set up.
 */
package com.solvenix.dogefut22.dragonsgames;

import android.os.Handler;
import android.util.Log;

import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.tournaments.FirebaseTournamentDao;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class MatchMakingService {

    /**
     * Top-level node names: rooms whose children are player records, the queue of waiting players,
     * and the matched slots that receive a room id string.
     */
    private static final String MATCH_ROOMS = "rr1";
    private static final String MATCH_QUEUE = "qq1";
    private static final String MATCHED_ROOMS = "ss1";

    private static final int MATCHER_VERSION = 1;

    /**
     * Delay in milliseconds for Handler.postDelayed, so a queued player waits 100 seconds for a
     * room.
     */
    private static final int WAITING_FOR_ROOM_TIME = 100000;

    /**
     * Identity written into each queue entry; uid also filters the player's own record out of room
     * updates.
     */
    private String uid;
    private String loginName;

    public MatchMakingService(String uid, String loginName) {
        this.uid = uid;
        this.loginName = loginName;
    }


    public interface RetrievePlayersCallBack {
        void onOpponentRetrieved(MatchQueuePlayer matchQueuePlayer);
    }

    /**
     * Outcome of addToQueue: a room id on success, or a reason on failure.
     */
    public interface AddToQueueCallback {
        void onStartTournament(String roomId);

        void onFailedToStartTournament(FailedReason timeout);

        enum FailedReason {
            TIMEOUT, NOT_FINISHED
        }
    }


    /**
     * Builds the queue entry from the squad, publishes it, and arms both the match listener and
     * the timeout. It must run on a thread with a Looper, because new Handler() binds to the
     * calling thread's looper. variant and flag are copied into the entry unchanged.
     */
    public AddToQueueTask addToQueue(int variant, AddToQueueCallback addToQueueCallBack, SquadBuilder squadBuilder, final int flag) {
        Log.i("smok", "add to queue");
        DatabaseReference queueReference = FirebaseDatabase.getInstance().getReference(MATCH_QUEUE);
        DatabaseReference matchedReference = FirebaseDatabase.getInstance().getReference(MATCHED_ROOMS);

        final MatchQueuePlayer matchQueuePlayer = new MatchQueuePlayer();
        matchQueuePlayer.formation = squadBuilder.getFormation().name;
        matchQueuePlayer.teamName = loginName;
        matchQueuePlayer.uid = uid;
        matchQueuePlayer.players = squadBuilder.getMatchIds();

        matchQueuePlayer.positions = new ArrayList<>();

        // Positions keep the order of getMatchPositions; a null slot becomes -1, so the list has
        // one entry per squad slot.
        for (String s : squadBuilder.getMatchPositions()) {
            matchQueuePlayer.positions.add(s != null ? SquadBuilder.getIndexOfPos(s) : -1);
        }


        matchQueuePlayer.variant = variant;
        matchQueuePlayer.flag = flag;

        final AddToQueueTask addToQueueTask = new AddToQueueTask();

        // push() only creates a unique key on the client and writes nothing. The queue entry
        // reuses that key, so the queue record and its matched slot share one id.
        DatabaseReference matchedPushRef = matchedReference.push();
        DatabaseReference queuePushRef = queueReference.child(matchedPushRef.getKey());

        addToQueueTask.queuePushRef = queuePushRef;
        addToQueueTask.matchedPushRef = matchedPushRef;


        queuePushRef.setValue(matchQueuePlayer);
        // onDisconnect removal clears both nodes if the connection drops, so a client that
        // vanished does not stay queued.
        queuePushRef.onDisconnect().removeValue();
        matchedPushRef.onDisconnect().removeValue();

        final Handler handler = new Handler();
        // Fires once with the current value and again on every change; only a non-null value, the
        // room id, counts as a match.
        ValueEventListener valueEventListener = addToQueueTask.matchedPushRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Removing the slot below fires this listener again with a null value, which this
                // check ignores.
                if (snapshot.exists() && snapshot.getValue() != null) {
                    // The pending timeout is cancelled first so it cannot report a failure after a
                    // match was found.
                    handler.removeCallbacksAndMessages(null);
                    String roomId = (String) snapshot.getValue();
                    // The slot is cleared once its room id has been read.
                    addToQueueTask.matchedPushRef.removeValue();
                    addToQueueCallBack.onStartTournament(roomId);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

        addToQueueTask.timeoutHandler = handler;
        addToQueueTask.valueEventListener = valueEventListener;

        // Timeout path: delete the queue entry and the matched slot, stop listening, then report
        // TIMEOUT.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                addToQueueTask.queuePushRef.removeValue();
                addToQueueTask.matchedPushRef.removeValue();
                addToQueueTask.matchedPushRef.removeEventListener(valueEventListener);
                addToQueueCallBack.onFailedToStartTournament(AddToQueueCallback.FailedReason.TIMEOUT);
            }
        }, WAITING_FOR_ROOM_TIME);

        return addToQueueTask;
    }


    /**
     * Listens for players in room matchedReference under the rooms node. A child listener also
     * reports children that already exist when it is attached, so players who were in the room
     * before this call are delivered too.
     */
    public FirebaseTournamentDao.RetrievePlayersTask retrievePlayers(final RetrievePlayersCallBack retrievePlayersCallBack, int mode, String matchedReference) {
        FirebaseTournamentDao.RetrievePlayersTask retrievePlayersTask = new FirebaseTournamentDao.RetrievePlayersTask();

        Log.i("smok", "hook on ");

        DatabaseReference roomReference = FirebaseDatabase.getInstance().getReference(MATCH_ROOMS).child(matchedReference);
        retrievePlayersTask.roomReference = roomReference;
        retrievePlayersTask.childEventListener = roomReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                // Each child is read as a MatchQueuePlayer; an entry with this service's uid is
                // the caller's own and is skipped.
                MatchQueuePlayer tournamentPlayer = snapshot.getValue(MatchQueuePlayer.class);
                if (!tournamentPlayer.uid.equals(uid)) {
                    retrievePlayersCallBack.onOpponentRetrieved(tournamentPlayer);
                }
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
        return retrievePlayersTask;
    }


    /**
     * Handle for one addToQueue call, holding the references needed to undo it.
     */
    public static class AddToQueueTask {
        public DatabaseReference queuePushRef;
        public DatabaseReference matchedPushRef;
        public Handler timeoutHandler;
        public ValueEventListener valueEventListener;


        /**
         * Stops listening, cancels the timeout and deletes both nodes; each step is null-checked,
         * so it also runs on a task whose fields were never set.
         */
        public void cancelWork() {
            if (matchedPushRef != null && valueEventListener != null) {
                matchedPushRef.removeEventListener(valueEventListener);
            }
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
            }
            if (matchedPushRef != null) {
                matchedPushRef.removeValue();
            }
            if (queuePushRef != null) {
                queuePushRef.removeValue();
            }
        }
    }


    /**
     * Handle for a room listener; cancelWork detaches it only when both references are set.
     */
    public static class RetrievePlayersTask {
        public ChildEventListener childEventListener;
        public DatabaseReference roomReference;


        public void cancelWork() {
            if (roomReference != null && childEventListener != null) {
                roomReference.removeEventListener(childEventListener);
            }
        }
    }

}
