/*
 * Client-side tournament flow over Firebase Realtime Database, Firebase Auth and one cloud
 * function: sign in, fetch the active tournament list and remaining time, queue a squad for a
 * room, wait for the room assignment, then stream the room's players and scores. Every database
 * path except the trophy path is built from a one-letter prefix plus tournamentVersion, so
 * retrieveTournamentsList must succeed before starting or watching a tournament, and login must
 * run first because uid is part of most paths. The activeTournaments map, currentTournament and
 * prizes are shared between the listing, starting and player-streaming methods. Long-running
 * listeners come back as task objects whose cancelWork detaches them.
 */
package com.solvenix.dogefut22.tournaments;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvenix.dogefut22.adapter.Trophy;
import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SerializedCustomKit;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseTournamentDao {

    /**
     * Milliseconds waitingForRoom waits for a room entry before reporting TIMEOUT: 10000 ms is 10
     * seconds.
     */
    private static final int WAITING_FOR_ROOM_TIME = 10000;

    /**
     * Path prefixes; each is concatenated with tournamentVersion (prefix "y" with version 5 gives
     * "y5"), except TOURNAMENT_TROPHIES, which is used bare.
     */
    private static final String QUEUE = "x";
    private static final String TOURNAMENT = "v";
    private static final String CURRENT_ROOMS = "y";
    private static final String TOURNAMENT_TROPHIES = "t";

    /**
     * Sent to the cloud function as "version"; a reply carrying "wrongVersion" is routed to
     * onOldVersion.
     */
    private static final int VERSION = 670;

    private FirebaseDatabase firebaseDatabase;

    private MainActivity mainActivity;
    private FirebaseAuth mFirebaseAuth;
    private FirebaseUser mFirebaseUser;

    private String uid;
    private String loginName;

    /**
     * Keyed by tournament num and filled by retrieveTournamentsList; LinkedHashMap keeps server
     * order for getActiveTournamentsList. Entries are added or overwritten but never removed here
     * except by clearTournaments or disconnect.
     */
    private Map<Integer, ActiveTournament> activeTournaments = new LinkedHashMap<>();

    /**
     * Server-reported version plus one; stays 0 until the first successful
     * retrieveTournamentsList, so paths built before then end in "0".
     */
    private int tournamentVersion = 0;

    private List<String> prizes = new ArrayList<>();

    /**
     * secondsLeft is the server countdown and lastRequestTime the elapsedRealtime in seconds at
     * which it arrived; getSecondsLeft combines them.
     */
    private int secondsLeft = 0;
    private long lastRequestTime = 0;

    /**
     * Replaced when a room is assigned or by setCurrentTournament, and nulled by disconnect; the
     * status, player and trophy methods dereference it without a null check.
     */
    private Tournament currentTournament;


    /**
     * Handle returned by retrievePlayers so the caller can stop the room listener.
     */
    public static class RetrievePlayersTask {
        public DatabaseReference roomReference;
        public ChildEventListener childEventListener;

        public void cancelWork() {
            if(roomReference!=null && childEventListener != null) {
                roomReference.removeEventListener(childEventListener);
            }
        }
    }

    /**
     * Handle returned by startTournament; fields are filled in stages, so cancelWork null-checks
     * each before undoing it.
     */
    public static class StartTournamentTask {
        public DatabaseReference pushRef;
        public DatabaseReference statusRef;
        public DatabaseReference currentRoomsRef;
        public ChildEventListener childEventListener;
        public Handler timeoutHandler;
        public ValueEventListener statusListener;

        public void cancelWork() {
            if(statusRef!=null && statusListener != null) {
                statusRef.removeEventListener(statusListener);
            }
            if(currentRoomsRef!=null && childEventListener != null) {
                currentRoomsRef.removeEventListener(childEventListener);
            }
            if(timeoutHandler!=null) {
                timeoutHandler.removeCallbacksAndMessages(null);
            }
            // Deletes this client's queue entry, so cancelling also withdraws from matchmaking.
            if(pushRef!=null) {
                pushRef.removeValue();
            }
        }
    }

    public interface RetrieveTrophiesCallBack {
        void onRetrieveTrophies(List<Trophy> list);
    }

    public interface RetrieveTournamentsCallBack {
        void onError();
        void onRetrieveTournaments(List<ActiveTournament> list, int secondsLeft);
        void onMaintenance();
        void onOldVersion();
    }

    public interface StartTournamentCallBack {
        void onFailedToStartTournament(FailedReason reason);
        void onStartTournament(String room);

        /**
         * TIMEOUT means no room arrived within WAITING_FOR_ROOM_TIME; NOT_FINISHED means a
         * previous entry for this tournament exists with a status other than FINISHED.
         */
        enum FailedReason {TIMEOUT, NOT_FINISHED}
    }

    public interface RetrievePlayersCallBack {
        void onAddPlayer(int number, ChampionPlayer player);
        void onAddScores(List<Score> scores);
    }

    public interface LoginCallBack {
        void onLogin(boolean result);
    }

    public FirebaseTournamentDao(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        firebaseDatabase = FirebaseDatabase.getInstance("https://tournament-db.example/");
    }

    public boolean hasActiveTournaments() {
        return activeTournaments.size() > 0;
    }

    /**
     * Advances the round locally, derives the new status and mirrors it both in memory and at the
     * database status node; the write result is only logged.
     */
    public void increaseCurrentRound() {
        currentTournament.increaseCurrentRound();
        TournamentStatus status = currentRoundToStatus();
        currentTournament.getActiveTournament().status = status;
        DatabaseReference ref = getCurrentTournamentStatusRef();
        // Status is stored as its enum ordinal and read back via TournamentStatus.values()[n], so
        // the order of TournamentStatus constants must stay in step with stored data.
        ref.setValue(status.ordinal(), new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(@Nullable DatabaseError error, @NonNull DatabaseReference ref) {
                if (error != null) {
                    Log.i("smok", "not complete listener!!!");
                } else {
                    Log.i("smok", "complete listener!!!");
                }
            }
        });
    }

    /**
     * Maps the current round to a status: while isCompleted reports false the status is
     * WAIT_FOR_PLAYERS whatever the round.
     */
    private TournamentStatus currentRoundToStatus() {
        TournamentStatus status;
        if (!currentTournament.isCompleted()) {
            status = TournamentStatus.WAIT_FOR_PLAYERS;
        } else {
            // Round 2 gives WATCHED2; round 4 and any other value, including 0 or 5, give
            // FINISHED.
            switch (currentTournament.getCurrentRound()) {
                case 1:
                    status = TournamentStatus.WATCHED1;
                    break;
                case 2:
                    status = TournamentStatus.WATCHED2;
                    break;
                case 3:
                    status = TournamentStatus.WATCHED3;
                    break;
                case 4:
                    status = TournamentStatus.FINISHED;
                    break;
                default:
                    status = TournamentStatus.FINISHED;
                    break;
            }
        }
        return status;
    }

    public void setPrizes(List<String> prizes) {
        this.prizes = prizes;
    }

    public void clearTournaments() {
        activeTournaments.clear();
    }

    /**
     * Counts down from the last server value using elapsed time: secondsLeft 300, lastRequestTime
     * 1000 and now 1045 give 300 + (1000 - 1045) = 255. Nothing clamps the result, so it goes
     * negative once the time runs out.
     */
    public int getSecondsLeft() {
        return secondsLeft + (int) (lastRequestTime - ((SystemClock.elapsedRealtime()) / 1000));
    }

    /**
     * Status node of the current tournament: prefix plus version, then uid, then tournament num,
     * then "s".
     */
    private DatabaseReference getCurrentTournamentStatusRef() {
        return firebaseDatabase.getReference(CURRENT_ROOMS + tournamentVersion)
                .child(uid)
                .child(String.valueOf(currentTournament.getActiveTournament().num))
                .child("s");
    }

    public Tournament getCurrentTournament() {
        return currentTournament;
    }

    /**
     * Returns a new list, so callers can change it without touching the map.
     */
    public List<ActiveTournament> getActiveTournamentsList() {
        return new ArrayList<>(activeTournaments.values());
    }

    /**
     * Only builds a new Tournament when none exists or the number differs; a call with the same
     * number keeps the existing object and ignores the new room. The ActiveTournament is looked up
     * in the map filled by retrieveTournamentsList.
     */
    public void setCurrentTournament(int tournamentNum, String room) {
        if (currentTournament == null || currentTournament.getActiveTournament().num != tournamentNum) {
            Log.i("smok", "setCurrentTournament" + room);
            currentTournament = new Tournament(activeTournaments.get(tournamentNum), uid, room);
        }
    }

    /**
     * Stores uid and loginName for later path building and queue entries, then ensures a Firebase
     * user exists; the callback reports success without a new sign-in when a user is already
     * signed in.
     */
    public void login(String uid, String loginName, LoginCallBack callback) {
        this.uid = uid;
        this.loginName = loginName;

        mFirebaseAuth = FirebaseAuth.getInstance();
        mFirebaseUser = mFirebaseAuth.getCurrentUser();

        Log.i("smok", "Start");

        if (mFirebaseUser == null) {
            // Binding the listener to mainActivity ties its delivery to the activity lifecycle
            // under the Task API.
            mFirebaseAuth.signInAnonymously().addOnCompleteListener(mainActivity, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {

                    if (!task.isSuccessful()) {
                        Log.e("smok", "onComplete: Failed=" + task.getException().getMessage());
                        callback.onLogin(false);
                    } else {
                        Log.i("smok", "onComplete: ok");
                        callback.onLogin(true);

                    }
                }
            });
        } else {
            Log.i("obibok", "Already");
            callback.onLogin(true);
        }
    }

    /**
     * Reads the trophy node for uid once; each child key is a tournament num and its value a win
     * count. Numbers unknown to TournamentDao are logged and skipped, and the callback is not
     * invoked if the read is cancelled.
     */
    public void retrieveTrophies(RetrieveTrophiesCallBack retrieveTrophiesCallBack) {
        firebaseDatabase.getReference(TOURNAMENT_TROPHIES).child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<Trophy> trophies = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    String tournamentNum = data.getKey();
                    int count = data.getValue(Integer.class);

                    TournamentDef tournamentDef = TournamentDao.sharedInstance.findTournamentByNum(Integer.parseInt(tournamentNum));
                    if (tournamentDef == null) {
                        Log.e("smok", "Cant find tournament: " + tournamentNum);
                        continue;
                    }
                    // Image name is "t" plus the number, so tournament 7 uses "t7", the same
                    // scheme as ActiveTournament.trophyImg.
                    Trophy trophy = new Trophy("t" + tournamentNum, tournamentDef.name, count);
                    trophies.add(trophy);
                }
                retrieveTrophiesCallBack.onRetrieveTrophies(trophies);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * Calls the "getTournaments2" cloud function with uid and VERSION, then refreshes
     * tournamentVersion, the countdown and activeTournaments from the reply before handing the
     * parsed list to the callback.
     */
    public void retrieveTournamentsList(RetrieveTournamentsCallBack retrieveTournamentsCallBack) {

        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("version", VERSION);

        CloudFunctionExecutor executor = new CloudFunctionExecutor();
        Task<Map<String, Object>> task = executor.callFunctionForResult("getTournaments2", data);
        task.addOnCompleteListener(mainActivity, (task1) -> {
            TournamentDao dao = TournamentDao.sharedInstance;
            if (task1.isSuccessful()) {
                Map<String, Object> result = task1.getResult();

                // Maintenance and version replies return before any state changes, so the previous
                // version, countdown and map stay as they were.
                if (result.containsKey("maintenance")) {
                    retrieveTournamentsCallBack.onMaintenance();
                    return;
                }
                if (result.containsKey("wrongVersion")) {
                    retrieveTournamentsCallBack.onOldVersion();
                    return;
                }

                // Paths use one more than the server value: a reply version of 4 makes every
                // prefixed path end in "5".
                tournamentVersion = (Integer) result.get("version");
                tournamentVersion++;

                secondsLeft = (Integer) result.get("secondsLeft");
                // Taken right after secondsLeft so getSecondsLeft measures time elapsed since this
                // reply.
                lastRequestTime = (SystemClock.elapsedRealtime()) / 1000;


                List<ActiveTournament> activeTournaments1 = new ArrayList<>();
                List<Map<String, Object>> tournamentsList = (List<Map<String, Object>>) result.get("tournaments");

                for (Map<String, Object> map : tournamentsList) {
                    int tournamentNum = (Integer) map.get("n");

                    String room = null;
                    TournamentStatus status;
                    // An entry with "s" already has a status ordinal and a room "r"; without it
                    // the player has not joined, so it is READY_TO_ADD and room stays null.
                    if (map.containsKey("s")) {

                        status = TournamentStatus.values()[(Integer) map.get("s")];
                        room = (String) map.get("r");
                    } else {
                        status = TournamentStatus.READY_TO_ADD;
                    }

                    TournamentDef tournamentDef = dao.findTournamentByNum(tournamentNum);
                    if (tournamentDef == null) {
                        Log.e("smok", "Cant find tournament: " + tournamentNum);
                        continue;
                    }

                    ActiveTournament at = new ActiveTournament();
                    at.name = tournamentDef.name;
                    at.num = tournamentDef.num;
                    at.trophyImg = "t" + at.num;
                    at.allowedCards = tournamentDef.allowedCards;
                    at.requirement = tournamentDef.requirement;
                    at.room = room;
                    at.status = status;

                    activeTournaments1.add(at);
                    // The shared map is updated in place, so entries from earlier calls that are
                    // absent from this reply remain until clearTournaments or disconnect.
                    activeTournaments.put(at.num, at);
                }
                // The callback gets only this reply's tournaments, in reply order, unlike
                // getActiveTournamentsList, which returns every entry kept in the map.
                retrieveTournamentsCallBack.onRetrieveTournaments(activeTournaments1, secondsLeft);

            } else {
                retrieveTournamentsCallBack.onError();
            }
        });
    }

    /**
     * Checks for a leftover room entry, then queues the squad and waits for a room. The returned
     * task is filled in as the steps run, so cancelling early may only remove the status listener.
     */
    public StartTournamentTask startTournament(int tournamentNum, StartTournamentCallBack startTournamentCallBack, SquadBuilder squadBuilder, int flag) {
        Log.i("smok", "start tournament");

        DatabaseReference roomsReference = firebaseDatabase.getReference(QUEUE + tournamentVersion);

        QueuePlayer queuePlayer = new QueuePlayer();
        queuePlayer.formation = squadBuilder.getFormation().name;
        queuePlayer.teamName = loginName;
        queuePlayer.uid = uid;
        queuePlayer.players = squadBuilder.getMatchIds();

        // Positions are sent as indexes, with -1 standing for an empty slot.
        queuePlayer.positions = new ArrayList<>();
        for (String pos : squadBuilder.getMatchPositions()) {
            queuePlayer.positions.add(pos != null ? SquadBuilder.getIndexOfPos(pos) : -1);
        }

        queuePlayer.tournamentNum = tournamentNum;
        queuePlayer.flag = flag;

        SerializedCustomKit kit = CustomKitHelper.getMyKitSerialized(mainActivity);
        queuePlayer.kitId = kit.firstLong;
        queuePlayer.kitCdId = kit.secondLong;

        final StartTournamentTask startTournamentTask = new StartTournamentTask();

        // Same node that waitingForRoom later watches for this tournament's room assignment.
        DatabaseReference statusRef = firebaseDatabase.getReference(CURRENT_ROOMS + tournamentVersion)
                .child(uid).child(String.valueOf(tournamentNum));

        startTournamentTask.statusRef = statusRef;
        ValueEventListener statusListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.i("smok", "on data changed");
                // An entry whose status equals FINISHED's ordinal is deleted before re-queueing;
                // any other status blocks the start with NOT_FINISHED and nothing is queued.
                if (dataSnapshot.exists()) {
                    RoomStatus roomStatus = dataSnapshot.getValue(RoomStatus.class);
                    if (roomStatus.status == TournamentStatus.FINISHED.ordinal()) {
                        statusRef.removeValue();
                        addToQueueAndWaitForRoom();
                    } else {
                        startTournamentCallBack.onFailedToStartTournament(StartTournamentCallBack.FailedReason.NOT_FINISHED);
                        return;
                    }
                } else {
                    addToQueueAndWaitForRoom();
                }
            }

            private void addToQueueAndWaitForRoom() {
                Log.i("smok", "addToQueueAndWaitForRoom");
                // push() makes a unique child under the queue path; the entry is also removed by
                // the server if this client disconnects.
                DatabaseReference pushRef = roomsReference.push();
                startTournamentTask.pushRef = pushRef;
                pushRef.setValue(queuePlayer);
                pushRef.onDisconnect().removeValue();

                // Room waiting starts right after the queue write is issued, without waiting for
                // it to complete.
                waitingForRoom(startTournamentTask, tournamentNum, startTournamentCallBack);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.i("smok", "Start tournament failed: " + databaseError.toString());
            }
        };
        // A single read: the listener fires once, and the status listener is then removed by the
        // library.
        statusRef.addListenerForSingleValueEvent(statusListener);
        startTournamentTask.statusListener = statusListener;

        return startTournamentTask;
    }

    /**
     * Watches uid's room node for a child keyed by the tournament number; the first match claims
     * the room, and otherwise the timeout withdraws from the queue and reports TIMEOUT.
     */
    private void waitingForRoom(StartTournamentTask startTournamentTask, int tournamentNum, StartTournamentCallBack startTournamentCallBack) {
        DatabaseReference currentRoomsRef = firebaseDatabase.getReference(CURRENT_ROOMS + tournamentVersion).child(uid);
        Log.i("smok", "Wainting on:" + CURRENT_ROOMS + tournamentVersion + "/" + uid);

        // Created on the calling thread, so the timeout runnable runs on that thread's looper;
        // removeCallbacksAndMessages(null) clears it.
        Handler handler = new Handler();
        // onChildAdded also fires for children already present when the listener attaches, so an
        // existing entry for this tournament counts at once.
        ChildEventListener listener = currentRoomsRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                String tc = String.valueOf(tournamentNum);
                Log.i("smok", "key: " + tc);
                if (tc.equals(snapshot.getKey())) {

                    // Once matched, the queue entry and the pending timeout are dropped so neither
                    // a second room nor TIMEOUT can follow.
                    startTournamentTask.pushRef.removeValue();
                    handler.removeCallbacksAndMessages(null);

                    RoomStatus roomStatus = snapshot.getValue(RoomStatus.class);

                    ActiveTournament activeTournament = activeTournaments.get(tournamentNum);
                    if (activeTournament == null) {
                        Log.i("smok", "Tournament is null!");
                        return;
                    }
                    activeTournament.status = TournamentStatus.WAIT_FOR_PLAYERS;

                    Log.i("smok", "create new Tournament" + roomStatus.room);
                    currentTournament = new Tournament(activeTournament, uid, roomStatus.room);
                    activeTournaments.get(tournamentNum).room=roomStatus.room;
                    // A new room starts with an empty prize list.
                    prizes = new ArrayList<>();

                    // Detached after the first match so later additions do not restart the
                    // tournament.
                    currentRoomsRef.removeEventListener(this);

                    startTournamentCallBack.onStartTournament(roomStatus.room);
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        startTournamentTask.timeoutHandler = handler;
        startTournamentTask.childEventListener = listener;
        startTournamentTask.currentRoomsRef = currentRoomsRef;

        // After 10 seconds without a match the listener is removed, the queue entry deleted and
        // TIMEOUT reported.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentRoomsRef.removeEventListener(listener);
                startTournamentTask.pushRef.removeValue();
                startTournamentCallBack.onFailedToStartTournament(StartTournamentCallBack.FailedReason.TIMEOUT);
                }
        }, WAITING_FOR_ROOM_TIME);
    }

    /**
     * Streams the current room's children: the "s" child carries scores, and every other child is
     * a player keyed by its seat number. currentTournament must be set, because the path uses its
     * number and room key.
     */
    public RetrievePlayersTask retrievePlayers(RetrievePlayersCallBack retrievePlayersCallBack) {
        RetrievePlayersTask retrievePlayersTask = new RetrievePlayersTask();

        Log.i("smok", "hook on " + CURRENT_ROOMS + tournamentVersion + "/" + currentTournament.getActiveTournament().num + "/" + currentTournament.getRoomKey());
        DatabaseReference roomReference = firebaseDatabase.getReference(TOURNAMENT + tournamentVersion)
                .child(String.valueOf(currentTournament.getActiveTournament().num))
                .child(currentTournament.getRoomKey());

        retrievePlayersTask.roomReference = roomReference;

        ChildEventListener eventListener = roomReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                String key = snapshot.getKey();
                Log.i("smok", "key " + key);
                // Scores come as a flat integer list read in pairs: [3,1,2,2,0] gives (3,1) and
                // (2,2), and an odd trailing value is dropped.
                if ("s".equals(key)) {
                    List<Integer> list = new ArrayList<>();
                    for (DataSnapshot ds : snapshot.getChildren()) {
                        list.add(ds.getValue(Integer.class));
                    }

                    List<Score> scores = new ArrayList<>();
                    for (int i = 0; i < list.size() / 2; i++) {
                        scores.add(new Score(list.get(2 * i), list.get(2 * i + 1)));
                    }
                    retrievePlayersCallBack.onAddScores(scores);

                } else {
                    QueuePlayer queuePlayer = snapshot.getValue(QueuePlayer.class);

                    ChampionPlayer championPlayer = new ChampionPlayer();
                    championPlayer.formation = queuePlayer.formation;
                    championPlayer.name = queuePlayer.teamName;
                    championPlayer.uid = queuePlayer.uid;
                    championPlayer.kitId = queuePlayer.kitId;
                    championPlayer.kitCdId = queuePlayer.kitCdId;
                    championPlayer.seed = queuePlayer.seed;
                    championPlayer.iosPlayer = queuePlayer.iosPlayer;
                    Log.i("smok", "name " + championPlayer.name + " " + queuePlayer.kitId);

                    // Player keys are numeric seat numbers; Integer.valueOf throws on any other
                    // key.
                    int cnum = Integer.valueOf(key);

                    ActivityUtils activityUtils = new ActivityUtils(mainActivity);
                    Drawable flagDrawable = activityUtils.getPngBadge(queuePlayer.flag);
                    championPlayer.flagImg = String.valueOf(queuePlayer.flag);
                    championPlayer.logo = flagDrawable;

                    championPlayer.players = new ArrayList<>();
                    championPlayer.positions = new ArrayList<>();

                    // Stored ids may be negative; only the absolute value is kept.
                    for (Integer id : queuePlayer.players) {
                        championPlayer.players.add(Math.abs(id));
                    }

                    Log.i("smok", "queuePlayer.positions: " + queuePlayer.positions);
                    for (Integer pos : queuePlayer.positions) {
                        championPlayer.positions.add(SquadBuilder.getPosByIndex(pos));
                    }

                    // A player is recorded and reported only while a current tournament exists, so
                    // players arriving after disconnect are dropped.
                    if (currentTournament != null) {
                        currentTournament.addPlayer(cnum, championPlayer);
                        retrievePlayersCallBack.onAddPlayer(cnum, championPlayer);
                    }
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        retrievePlayersTask.childEventListener = eventListener;

        return retrievePlayersTask;
    }

    public List<String> getPrizes() {
        return prizes;
    }

    /**
     * Reads the count for the current tournament and writes it back plus one: absent becomes 1,
     * and 4 becomes 5.
     */
    public void increaseTrophyCounter() {
        DatabaseReference trophies = firebaseDatabase.getReference(TOURNAMENT_TROPHIES)
                .child(uid).child(String.valueOf(currentTournament.getActiveTournament().num));

        trophies.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                int currentCount;
                if (snapshot.exists()) {
                    currentCount = snapshot.getValue(Integer.class);
                    currentCount++;
                } else {
                    currentCount = 1;
                }
                trophies.setValue(currentCount);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * Signs out and drops tournament state; uid, loginName, tournamentVersion and prizes keep
     * their values until the next login or listing.
     */
    public void disconnect() {
        if(mFirebaseAuth!=null) {
            mFirebaseAuth.signOut();
        }
        activeTournaments = new LinkedHashMap<>();
        currentTournament = null;
    }
}
