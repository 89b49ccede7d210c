/*
 * Runs one online champions match from the client side over Firestore and callable cloud
 * functions. login must come first, because it creates the Firestore, functions and executor
 * instances that every other call here uses; finishFutChampions is the one exception.
 * searchForOpponent creates a fresh SimulationService and a response document reference, then asks
 * "addToQueryChampions" to queue the player. On code 0 it listens to that response document, which
 * supplies the match id and this player's side (num), and then to the match document itself.
 * sendSquad records and posts the squad. When the match document is marked finished, getResultInfo
 * turns the server's result into this player's view and hands it to the service.
 */
package com.solvenix.dogefut22.simulationfirebase;

import android.util.Log;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SerializedCustomKit;
import com.solvenix.dogefut22.championsApi.model.FutChampResponse;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.simulationfirebase.model.MatchResponse;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationMatch;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationPlayer;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationResultInfo;
import com.solvenix.dogefut22.simulationmatch.FirestoreSimulationHelper;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.functions.FirebaseFunctions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Online champions over Firestore and cloud functions, the successor of SimulationAppEngineService:
 * queue, response document with the match id and this player's number, then the match document
 * that the server fills with both players, the squads sent through sendSquad and the simulated
 * result. simulationService is replaced by each search.
 */
public class FirestoreFutChampionsSimulationDao {

    /**
     * Sent as "version" in every queue request; it is the only version information this class
     * gives the queue function.
     */
    private static final int CHAMPIONS_VERSION = 670;
    /**
     * Collection of match documents, opened by listenToMatch with the id read from the response
     * document.
     */
    private static final String MATCH = "CMatch";
    /**
     * Collection of response documents; searchForOpponent picks a new id here, sends it as
     * "responseKey", and startListening then waits for that document to exist.
     */
    private static final String RESPONSE = "CResp";

    private MainActivity mainActivity;
    private FirebaseFirestore firebaseFirestore;
    private FirebaseFunctions firebaseFunctions;
    private CloudFunctionExecutor cloudFunctionExecutor;
    /**
     * Created anew by each searchForOpponent and read through this field whenever a listener
     * fires; null before the first search, which sendSquad, onGameCompleted and leaveGame check
     * for.
     */
    private SimulationService simulationService;
    /**
     * Set by login; sent with queue and cancel requests and compared with the uid in the response
     * document to catch a pairing with oneself.
     */
    private String uid;
    private String loginName;
    /**
     * The squad last sent; the result is turned to this player's side with it.
     */
    private SquadBuilder sentSquadBuilder;

    /**
     * Stores only the activity; the Firebase members stay null until login succeeds.
     */
    public FirestoreFutChampionsSimulationDao(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Called synchronously from login, exactly once per call.
     */
    public interface LoginCallBack {
        void onLogin(boolean success);
    }

    /**
     * Passed to SimulationService.onAddingToQueue; the queue call and both listeners report
     * progress, failure, upgrade and unfinished-run cases through that service.
     */
    public interface StartGameCallBack {
        void onStartMatch(SimulationPlayer simulationPlayer);

        void onShouldUpgradeApp();

        void onShouldFinishChampions();

        void onFailedToStartMatch(String reason);

        void onProgress(String message);
    }

    /**
     * Registered on the current SimulationService through waitForOpponentSquad.
     */
    public interface OpponentSquadCallBack {
        void onSquadReceived(SimulationResultInfo simulationResultInfo);
    }

    /**
     * Receives the run totals from finishFutChampions, or null when the call failed or returned
     * nothing.
     */
    public interface FinishCallBack {
        void onFinish(FutChampResponse response);
    }

    /**
     * Performs no sign-in of its own: the callback gets true as soon as the Firebase instances
     * exist, whether they were created by this call or an earlier one, and uid and name are
     * overwritten every time.
     */
    public void login(String uid, String playerName, LoginCallBack callBack) {
        this.uid = uid;
        this.loginName = playerName;
        if (firebaseFirestore == null) {
            try {
                firebaseFirestore = FirestoreSimulationHelper.getFirestoreInstance(mainActivity);
                firebaseFunctions = FirestoreSimulationHelper.getFirestoreFunctionsInstance(mainActivity);
                cloudFunctionExecutor = new CloudFunctionExecutor(firebaseFunctions);
            } catch (Exception e) {
                Log.e("smok", "onComplete: Failed=" + e.getMessage());
                // Left null so the next login enters this block again instead of skipping it with
                // an incomplete set of instances.
                firebaseFirestore = null;
                callBack.onLogin(false);
                return;
            }
        }
        callBack.onLogin(true);
    }

    /**
     * Result codes of the queue function: 0 queued, 1 maintenance, 2 app too old, 3 the previous
     * champions must be finished first.
     */
    public void searchForOpponent(final StartGameCallBack startGame) {
        // Kept on for the whole session; onGameCompleted and leaveGame turn it off again.
        mainActivity.keepScreenOn();
        simulationService = new SimulationService();
        // Cleared so that a finished match document cannot produce a result before this search's
        // squad has been sent (see the check in listenToMatch).
        sentSquadBuilder = null;
        // document() with no id only builds a reference with a generated id and writes nothing;
        // the listener below waits until the document is written.
        final DocumentReference responseRef = firebaseFirestore.collection(RESPONSE).document();
        // Registered before the queue call so that leaveGame can cancel the queue entry through
        // getResponseRef while the call is still pending.
        simulationService.onAddingToQueue(responseRef, startGame);

        Map<String, Object> data = new HashMap<>();
        data.put("responseKey", responseRef.getId());
        data.put("version", CHAMPIONS_VERSION);
        data.put("uid", uid);
        data.put("name", loginName);
        data.put("badgeId", mainActivity.getStateService().getBadge());
        // The wins of the current run, read from the champions state.
        data.put("wins", mainActivity.getAppManager().getStateManager().getStateServiceFutChampions().getWins());

        cloudFunctionExecutor.callFunctionIntResult("addToQueryChampions", data)
                .addOnCompleteListener(mainActivity, new OnCompleteListener<Integer>() {
                    @Override
                    public void onComplete(Task<Integer> task) {
                        if (task.isSuccessful()) {
                            Integer result = task.getResult();
                            Log.i("smok", "Result: " + result);
                            // A null or unlisted code matches none of the branches, so no callback
                            // is made for it.
                            if (result != null && result == 0) {
                                // Listening starts only once the function has accepted the entry
                                // with code 0.
                                startListening(responseRef);
                                simulationService.onProgress(mainActivity.getString(R.string.draftmaster_connected));
                            } else if (result != null && result == 1) {
                                simulationService.onFailedToStartMatch(mainActivity.getString(R.string.draftmaster_maintenance));
                            } else if (result != null && result == 2) {
                                simulationService.onShouldUpgradeTheApp();
                            } else if (result != null && result == 3) {
                                simulationService.onShouldFinishChampions();
                            }
                        } else {
                            // This branch covers failure of the call itself, which is separate
                            // from the result codes.
                            cloudFunctionExecutor.logException(task.getException());
                            simulationService.onFailedToStartMatch(mainActivity.getString(R.string.trade_error1));
                        }
                    }
                });
    }

    /**
     * Takes the first snapshot in which the response document exists and then removes the
     * listener, so each search handles exactly one answer.
     */
    private void startListening(DocumentReference responseRef) {
        ListenerRegistration registration = responseRef.addSnapshotListener(mainActivity, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("smok", "listen:error", e);
                    simulationService.stopListening();
                    simulationService.onFailedToStartMatch(mainActivity.getString(R.string.trade_error2));
                } else if (snapshot != null && snapshot.exists()) {
                    MatchResponse resp = snapshot.toObject(MatchResponse.class);
                    Log.i("smok", "Matchnum:" + resp.num + " matchId:" + resp.matchId);
                    // Stored before the same-player check, so getMatchId is non-null from here on
                    // in both branches.
                    simulationService.onMatchIdReceived(resp.num, resp.matchId);
                    simulationService.stopListening();
                    // Being paired with one's own uid ends the search as a failure and no match
                    // listener is started.
                    if (uid.equals(resp.uid)) {
                        simulationService.onFailedToStartMatch(mainActivity.getString(R.string.trade_same_player));
                    } else {
                        simulationService.onProgress(mainActivity.getString(R.string.trade_opponent_found));
                        listenToMatch(resp.matchId, resp.num);
                    }
                }
            }
        });
        // Kept by the service so that stopListening can remove this registration.
        simulationService.setResponseRegistration(registration);
    }

    /**
     * The match starts once the document names the opponent; the result is handed on when the server
     * marks the match finished.
     */
    private void listenToMatch(String matchId, int num) {
        // Fires on every change to the match document until stopListeningToMatch removes it.
        ListenerRegistration registration = firebaseFirestore.collection(MATCH).document(matchId)
                .addSnapshotListener(mainActivity, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("smok", "listen:error", e);
                            simulationService.stopListeningToMatch();
                            simulationService.onFailedToStartMatch(mainActivity.getString(R.string.trade_error2));
                            return;
                        }
                        // Snapshots taken before the match document exists are ignored.
                        if (snapshot == null || !snapshot.exists()) {
                            return;
                        }
                        SimulationMatch match = snapshot.toObject(SimulationMatch.class);
                        // The opponent is read from the first existing snapshot only. num 1 means
                        // this player is side 1, so the opponent's fields are the ...2 ones, and
                        // any other num takes the ...1 ones; for example, num 2 gives name1 and
                        // badgeId1.
                        if (!simulationService.isOpponentInfoReceived()) {
                            SimulationPlayer opponent = new SimulationPlayer();
                            opponent.name = num == 1 ? match.name2 : match.name1;
                            opponent.badgeId = num == 1 ? match.badgeId2 : match.badgeId1;
                            opponent.form = num == 1 ? match.form2 : match.form1;
                            opponent.kitId = num == 1 ? match.kitId2 : match.kitId1;
                            opponent.kitCdId = num == 1 ? match.kitCdId2 : match.kitCdId1;
                            simulationService.onOpponentInfoReceived(opponent, match.seed);
                            simulationService.onStartMatch();
                        }
                        // Both the server's finished flag and a squad sent in this search are
                        // needed; if the flag arrives before sendSquad, that snapshot does nothing
                        // and the listener keeps running.
                        if (match.finished && sentSquadBuilder != null) {
                            // Removed before the result is handed on, so no later snapshot can
                            // deliver a second result.
                            simulationService.stopListeningToMatch();
                            simulationService.onFinishMatch(getResultInfo(match, num));
                        }
                    }
                });
        simulationService.setMatchListenerRegistration(registration);
    }

    /**
     * The opponent's squad is rebuilt from the opposite side's formation, card ids, positions and
     * manager, while the totals come from this player's own side. With num 2, for example, squad1
     * and formation1 build the opponent and wins2, loses2 and newForm2 fill the totals.
     */
    private SimulationResultInfo getResultInfo(SimulationMatch match, int num) {
        AppManager appManager = mainActivity.getAppManager();
        String formation = num == 1 ? match.formation2 : match.formation1;
        List<Integer> squad = num == 1 ? match.squad2 : match.squad1;
        List<String> positions = num == 1 ? match.positions2 : match.positions1;
        int managerId = num == 1 ? match.managerId2 : match.managerId1;
        SquadBuilder opponentSquadBuilder = SimulationHelper.getSquadBuilder(appManager,
                appManager.getFormationDao().get(formation), squad, positions, managerId);

        SimulationResultInfo info = new SimulationResultInfo();
        info.squadBuilder = opponentSquadBuilder;
        // A new Random seeded from match.seed is made on each call, so repeating the call for the
        // same document feeds the replay the same random sequence.
        info.matchSimulationResult = SimulationHelper.getMatchSimulationResult(num, match.result,
                sentSquadBuilder, opponentSquadBuilder, new Random(match.seed));
        info.score = SimulationHelper.getMatchSimulationScore(num, match.result);
        info.wins = num == 1 ? match.wins1 : match.wins2;
        info.loses = num == 1 ? match.loses1 : match.loses2;
        info.scored = num == 1 ? match.scored1 : match.scored2;
        info.diff = num == 1 ? match.diff1 : match.diff2;
        info.form = num == 1 ? match.newForm1 : match.newForm2;
        return info;
    }

    /**
     * Sends the squad with the match id and this player's number, as the AppEngine sendSquad did.
     */
    public void sendSquad(SquadBuilder squadBuilder) {
        // Ignored until a match id has arrived; nothing is recorded in that case, so a finished
        // match cannot produce a result from this squad.
        if (simulationService == null || simulationService.getMatchId() == null) {
            return;
        }
        // Recorded before the call and regardless of its outcome; getResultInfo uses it as this
        // player's side of the replay.
        sentSquadBuilder = squadBuilder;
        SerializedCustomKit myKit = CustomKitHelper.getMyKitSerialized(mainActivity);
        Map<String, Object> data = new HashMap<>();
        data.put("matchId", simulationService.getMatchId());
        data.put("num", simulationService.getMatchNum());
        data.put("formation", squadBuilder.getFormation().name);
        data.put("managerId", squadBuilder.getManagerId());
        data.put("overall", squadBuilder.getTeamRating());
        data.put("squad", squadBuilder.getCardIds());
        data.put("positions", squadBuilder.getMatchPositions());
        // The kit goes as the two longs of the serialized custom kit.
        data.put("kitId", myKit.firstLong);
        data.put("kitCdId", myKit.secondLong);
        // The returned code is not read and a failure is only logged, so the caller is never told
        // whether the squad arrived.
        cloudFunctionExecutor.callFunctionIntResult("sendSquadChampions", data)
                .addOnCompleteListener(mainActivity, task -> {
                    if (!task.isSuccessful()) {
                        cloudFunctionExecutor.logException(task.getException());
                    }
                });
    }

    /**
     * Uses the current service without a null check, so it must follow searchForOpponent.
     */
    public void waitForOpponentSquad(SquadBuilder squadBuilder, OpponentSquadCallBack opponentSquadCallBack) {
        simulationService.setOpponentSquadCallBack(squadBuilder, opponentSquadCallBack);
    }

    /**
     * Only local cleanup is done here; no function is called.
     */
    public void onGameCompleted() {
        mainActivity.stopKeepingScreenOn();
        if (simulationService != null) {
            simulationService.cancelWork();
        }
    }

    public void leaveGame() {
        mainActivity.stopKeepingScreenOn();
        if (simulationService != null) {
            // During a search, the queue entry is withdrawn by its response key. The call is not
            // awaited and its result is not checked, and local work is cancelled either way.
            if (simulationService.isDuringSearch()) {
                Map<String, Object> data = new HashMap<>();
                data.put("responseKey", simulationService.getResponseRef().getId());
                data.put("uid", uid);
                cloudFunctionExecutor.callFunctionIntResult("cancelAddToQueryChampions", data);
            }
            simulationService.cancelWork();
        }
    }

    /**
     * The server settles the run and returns its wins and losses; the callback gets null on any
     * failure. Works without login, with a fresh executor, like the trade confirmation.
     */
    public void finishFutChampions(final FinishCallBack finishCallBack) {
        Map<String, Object> params = new HashMap<>();
        // The player id comes from the state service, not from the uid given to login.
        params.put("uid", mainActivity.getStateService().getPlayerId());
        CloudFunctionExecutor executor = cloudFunctionExecutor != null ? cloudFunctionExecutor : new CloudFunctionExecutor();
        executor.callFunctionForResult("finishChampions", params).addOnCompleteListener(mainActivity, task -> {
            FutChampResponse response = null;
            // A successful call with a null result is treated like a failure, and the callback
            // gets null.
            if (task.isSuccessful() && task.getResult() != null) {
                Map<String, Object> result = task.getResult();
                response = new FutChampResponse();
                // A missing or non-numeric value becomes 0 through toInt.
                response.setWins(toInt(result.get("wins")));
                response.setLoses(toInt(result.get("loses")));
            } else {
                Log.e("smok", "exception: " + task.getException());
            }
            finishCallBack.onFinish(response);
        });
    }

    /**
     * Any Number is cut to an int by intValue; for example, a Long 3 gives 3, a Double 2.7 gives
     * 2, and null or a string gives 0.
     */
    private static int toInt(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
