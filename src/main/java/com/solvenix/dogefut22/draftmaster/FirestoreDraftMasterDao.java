/*
 * Runs one online draft master match through cloud functions and two Firestore document listeners.
 * login must succeed first: it creates the Firestore, functions and executor instances that every
 * later call uses, and loads form and Elo rating. searchForOpponent queues the player with a new
 * response document's id; the first response written there gives the match id and player number,
 * and a listener on the match document then starts the draft and later delivers the finish info.
 * Each search gets a new DraftMatchService for its listeners, ids and callbacks, while form, Elo
 * rating and the finish info stay on this object for finalizeMatch. leaveGame ends either phase.
 */
package com.solvenix.dogefut22.draftmaster;

import android.util.Log;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateServiceDraftMaster;
import com.solvenix.dogefut22.championssimulation.EloUtils;
import com.solvenix.dogefut22.draftmaster.model.DraftMasterPlayer;
import com.solvenix.dogefut22.draftmaster.model.DraftMatch;
import com.solvenix.dogefut22.draftmaster.model.FinishMatchInfo;
import com.solvenix.dogefut22.draftmaster.model.MatchResponse;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.simulationfirebase.SimulationHelper;
import com.solvenix.dogefut22.simulationmatch.FirestoreSimulationHelper;
import com.solvenix.dogefut22.squadbuilder.DraftDrawerImpl;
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

/**
 * Draft master over Firestore and cloud functions, the successor of DraftMasterAppEngineService.
 * Division and points are kept on the device; form and Elo rating come from the server at login and
 * from the finished match. The match document names both players, the formation and the seed; both
 * draft from the pool the seeded draft drawer gives for them.
 */
public class FirestoreDraftMasterDao {

    /**
     * Sent as "version" with every queue request; the queue function can answer 2 (app too old) to
     * it.
     */
    private static final int DRAFT_MASTER_VERSION = 670;
    /**
     * MATCH holds the match documents the server writes for two queued players; RESPONSE holds one
     * document per search, written when an opponent is found.
     */
    private static final String MATCH = "DMMatch";
    private static final String RESPONSE = "DMResp";

    private MainActivity mainActivity;
    private FirebaseFirestore firebaseFirestore;
    private FirebaseFunctions firebaseFunctions;
    private CloudFunctionExecutor cloudFunctionExecutor;
    /**
     * Replaced on every search and null until the first one; sendSquad, waitForOpponentSquad and
     * leaveGame act on the current one.
     */
    private DraftMatchService draftMatchService;
    private String uid;
    private String loginName;
    /**
     * Packed form value, read through SimulationHelper and updated with EloUtils; kept only in
     * memory, unlike division and points.
     */
    private int form;
    private int eloRating;
    /**
     * Change of Elo rating made by the last finalizeMatch; 0 when that match had no finish info.
     */
    private int eloDiff;
    /**
     * Cleared at the start of each search and set when the match document is marked finished, so
     * finalizeMatch only uses a result of the current match.
     */
    private FinishMatchInfo finishMatchInfo;

    public FirestoreDraftMasterDao(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public interface LoginCallBack {
        void onLogin(boolean success);
    }

    public interface StartGameCallBack {
        void onStartMatch(DraftMasterPlayer opponentPlayer, String formation, OneDraftDrawer oneDraftDrawer);

        void onShouldUpgradeApp();

        void onFailedToStartMatch(String reason);

        void onProgress(String message);
    }

    public interface OpponentSquadCallBack {
        void onSquadReceived(FinishMatchInfo finishMatchInfo);
    }

    public static List<Integer> formToList(int form) {
        return SimulationHelper.formToList(form);
    }

    /**
     * Division and points live in the app's stored state; this object only reads and writes them
     * there.
     */
    private StateServiceDraftMaster getStateServiceDraftMaster() {
        return mainActivity.getAppManager().getStateManager().getStateServiceDraftMaster();
    }

    public int getDraftDivision() {
        return getStateServiceDraftMaster().getDivision();
    }

    public int getDraftPoints() {
        return getStateServiceDraftMaster().getPoints();
    }

    public int getForm() {
        return form;
    }

    public int getEloRating() {
        return eloRating;
    }

    public int getEloDiff() {
        return eloDiff;
    }

    /**
     * One division up (1 is the top), starting again from zero points.
     */
    public void promote() {
        // Division 3 becomes 2 and the points drop to 0.
        StateServiceDraftMaster stateServiceDraftMaster = getStateServiceDraftMaster();
        stateServiceDraftMaster.setDivision(stateServiceDraftMaster.getDivision() - 1);
        stateServiceDraftMaster.setPoints(0);
    }

    /**
     * Creates the instances once, then reads form and Elo rating from the server, as the AppEngine
     * getForm did; a failed read fails the login.
     */
    public void login(String uid, String playerName, LoginCallBack callBack) {
        // Stored before anything else, so the queue and cancel calls use the latest uid and name
        // even if this login fails.
        this.uid = uid;
        this.loginName = playerName;
        // The instances are built on the first successful login only; a failure sets
        // firebaseFirestore back to null so the next login tries again.
        if (firebaseFirestore == null) {
            try {
                firebaseFirestore = FirestoreSimulationHelper.getFirestoreInstance(mainActivity);
                firebaseFunctions = FirestoreSimulationHelper.getFirestoreFunctionsInstance(mainActivity);
                cloudFunctionExecutor = new CloudFunctionExecutor(firebaseFunctions);
            } catch (Exception e) {
                Log.e("smok", "onComplete: Failed=" + e.getMessage());
                firebaseFirestore = null;
                callBack.onLogin(false);
                return;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        // The result is delivered on the activity's lifecycle, so the callback runs on the main
        // thread while the activity is active.
        cloudFunctionExecutor.callFunctionForResult("getDraftMasterForm", params).addOnCompleteListener(mainActivity, task -> {
            if (task.isSuccessful()) {
                Map<String, Object> result = task.getResult();
                if (result != null) {
                    // toInt keeps the current value when a field is missing or not a number; on a
                    // first login with no "form" field, form stays 0.
                    form = toInt(result.get("form"), form);
                    eloRating = toInt(result.get("eloRating"), eloRating);
                }
                // A successful call counts as logged in even when the result map is null.
                callBack.onLogin(true);
            } else {
                cloudFunctionExecutor.logException(task.getException());
                callBack.onLogin(false);
            }
        });
    }

    /**
     * Result codes of the queue function: 0 queued, 1 maintenance, 2 app too old.
     */
    public void searchForOpponent(final StartGameCallBack startGame) {
        // The screen stays on through search, draft and waiting; only leaveGame turns this off.
        mainActivity.keepScreenOn();
        draftMatchService = new DraftMatchService();
        finishMatchInfo = null;
        // document() with no path only makes a new auto-id reference without writing; its id goes
        // to the server as responseKey, and the server writes the opponent response there.
        final DocumentReference responseRef = firebaseFirestore.collection(RESPONSE).document();
        // Registered before the queue call so the result handling below can reach startGame
        // through the service.
        draftMatchService.onAddingToQueue(responseRef, startGame);

        Map<String, Object> data = new HashMap<>();
        data.put("responseKey", responseRef.getId());
        data.put("version", DRAFT_MASTER_VERSION);
        data.put("uid", uid);
        data.put("name", loginName);
        data.put("badgeId", mainActivity.getStateService().getBadge());
        data.put("eloRating", eloRating);
        data.put("form", form);

        // Codes 0, 1 and 2 each lead to one callback; any other value, or null, leaves the search
        // waiting with no callback.
        cloudFunctionExecutor.callFunctionIntResult("addToQueryDraftMaster", data)
                .addOnCompleteListener(mainActivity, new OnCompleteListener<Integer>() {
                    @Override
                    public void onComplete(Task<Integer> task) {
                        if (task.isSuccessful()) {
                            Integer result = task.getResult();
                            if (result != null && result == 0) {
                                // Listening starts only once the player is really in the queue.
                                startListening(responseRef);
                                draftMatchService.onProgress(mainActivity.getString(R.string.draftmaster_connected));
                            } else if (result != null && result == 1) {
                                draftMatchService.onFailedToStartMatch(mainActivity.getString(R.string.draftmaster_maintenance));
                            } else if (result != null && result == 2) {
                                draftMatchService.onShouldUpgradeTheApp();
                            }
                        } else {
                            cloudFunctionExecutor.logException(task.getException());
                            draftMatchService.onFailedToStartMatch(mainActivity.getString(R.string.trade_error1));
                        }
                    }
                });
    }

    /**
     * Waits for the server to write this search's response document, which names the match and
     * which side (num 1 or 2) this player is.
     */
    private void startListening(DocumentReference responseRef) {
        ListenerRegistration registration = responseRef.addSnapshotListener(mainActivity, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("smok", "listen:error", e);
                    draftMatchService.stopListening();
                    draftMatchService.onFailedToStartMatch(mainActivity.getString(R.string.trade_error2));
                } else if (snapshot != null && snapshot.exists()) {
                    MatchResponse resp = snapshot.toObject(MatchResponse.class);
                    Log.i("smok", "Matchnum:" + resp.num + " matchId:" + resp.matchId);
                    draftMatchService.onMatchIdReceived(resp.num, resp.matchId);
                    // Removed after the first response so only one match listener is ever set up
                    // per search.
                    draftMatchService.stopListening();
                    // A response naming this player's own uid ends the start with the same-player
                    // message instead of joining the match.
                    if (uid.equals(resp.uid)) {
                        draftMatchService.onFailedToStartMatch(mainActivity.getString(R.string.trade_same_player));
                    } else {
                        draftMatchService.onProgress(mainActivity.getString(R.string.trade_opponent_found));
                        listenToMatch(resp.matchId, resp.num);
                    }
                }
            }
        });
        // Kept in the service so stopListening and cancelWork can remove the listener.
        draftMatchService.setResponseRegistration(registration);
    }

    /**
     * Starts the draft once the document names the opponent; hands on the opponent's squad when the
     * server marks the match finished.
     */
    private void listenToMatch(String matchId, int num) {
        // The match document changes several times (players, then squads, then the result), so
        // this handler runs once per change.
        ListenerRegistration registration = firebaseFirestore.collection(MATCH).document(matchId)
                .addSnapshotListener(mainActivity, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("smok", "listen:error", e);
                            draftMatchService.stopListeningToMatch();
                            draftMatchService.onFailedToStartMatch(mainActivity.getString(R.string.trade_error2));
                            return;
                        }
                        // A document that is missing or not yet written is ignored until a later
                        // snapshot.
                        if (snapshot == null || !snapshot.exists()) {
                            return;
                        }
                        DraftMatch match = snapshot.toObject(DraftMatch.class);
                        // The opponent and draft are set up only once per match, relying on the
                        // service's flag, since later snapshots carry the same players.
                        if (!draftMatchService.isOpponentInfoReceived()) {
                            DraftMasterPlayer opponent = new DraftMasterPlayer();
                            // num picks the side: with num 1 the opponent is side 2, otherwise
                            // side 1, so a player with num 2 reads uid1, name1 and so on.
                            opponent.uid = num == 1 ? match.uid2 : match.uid1;
                            opponent.name = num == 1 ? match.name2 : match.name1;
                            opponent.badgeId = num == 1 ? match.badgeId2 : match.badgeId1;
                            opponent.form = num == 1 ? match.form2 : match.form1;
                            opponent.eloRating = num == 1 ? match.eloRating2 : match.eloRating1;
                            draftMatchService.onOpponentInfoReceived(opponent, match.formation, match.seed);
                            // The pool is built on the device from the match's seed and formation
                            // rather than read from the document.
                            draftMatchService.setOneDraft(getOneDraft(match.seed, match.formation));
                            draftMatchService.onStartMatch();
                        }
                        // This can be true in the same snapshot that first names the opponent;
                        // both blocks then run in order.
                        if (match.finished) {
                            // The listener is removed first so later changes to the document
                            // cannot deliver the result twice.
                            draftMatchService.stopListeningToMatch();
                            FinishMatchInfo info = new FinishMatchInfo();
                            // My own fields come from my side (1 when num is 1) and the opponent's
                            // from the other side.
                            info.myNewEloRating = num == 1 ? match.newEloRating1 : match.newEloRating2;
                            info.myOverall = num == 1 ? match.overall1 : match.overall2;
                            info.opponentManagerId = num == 1 ? match.managerId2 : match.managerId1;
                            info.opponentTime = num == 1 ? match.time2 : match.time1;
                            info.opponentPlayers = num == 1 ? match.squad2 : match.squad1;
                            info.opponentOverall = num == 1 ? match.overall2 : match.overall1;
                            // Kept for finalizeMatch, which moves the Elo rating to
                            // myNewEloRating.
                            finishMatchInfo = info;
                            draftMatchService.onFinishMatch(info);
                        }
                    }
                });
        draftMatchService.setMatchListenerRegistration(registration);
    }

    /**
     * The same seed and formation give both players the same pool.
     */
    private OneDraftDrawer getOneDraft(int seed, String formation) {
        AppManager appManager = mainActivity.getAppManager();
        // draw must run before any getter reads managers, captains or rows.
        DraftDrawerImpl draftDrawer = new DraftDrawerImpl(seed, appManager.getCardDao().getList(),
                appManager.getFormationDao().get(formation), appManager.getFormationDao());
        draftDrawer.draw();

        OneDraftDrawer oneDraftDrawer = new OneDraftDrawer();
        // Managers are taken by index 0 to 4, captains as the first five of the captain list.
        oneDraftDrawer.managers = new int[5];
        for (int i = 0; i < oneDraftDrawer.managers.length; i++) {
            oneDraftDrawer.managers[i] = draftDrawer.getManager(i).id;
        }
        oneDraftDrawer.captains = new int[5];
        List<Card> captains = draftDrawer.getCapitans();
        for (int i = 0; i < oneDraftDrawer.captains.length; i++) {
            oneDraftDrawer.captains[i] = captains.get(i).id;
        }
        // 23 rows of 5 ids; cards[0][4] is the id of the fifth card offered in the first row.
        oneDraftDrawer.cards = new int[23][5];
        for (int i = 0; i < oneDraftDrawer.cards.length; i++) {
            List<Card> row = draftDrawer.getDrawAtIndex(i);
            for (int k = 0; k < 5; k++) {
                oneDraftDrawer.cards[i][k] = row.get(k).id;
            }
        }
        return oneDraftDrawer;
    }

    /**
     * Sends the drafted squad and the seconds used, as the AppEngine sendSquad did.
     */
    public void sendSquad(SquadBuilder squadBuilder, int time) {
        // Nothing is sent before a search has received its match id.
        if (draftMatchService == null || draftMatchService.getMatchId() == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("matchId", draftMatchService.getMatchId());
        // num tells the server which side of the match document the squad belongs to.
        data.put("num", draftMatchService.getMatchNum());
        data.put("formation", squadBuilder.getFormation().name);
        data.put("managerId", squadBuilder.getManagerId());
        data.put("overall", squadBuilder.getScore());
        data.put("squad", squadBuilder.getDraftCards());
        data.put("time", time);
        // Only failures are handled, by logging; the opponent's squad reaches this device later
        // through the match listener once the server marks the match finished.
        cloudFunctionExecutor.callFunctionIntResult("sendSquadDraftMaster", data)
                .addOnCompleteListener(mainActivity, task -> {
                    if (!task.isSuccessful()) {
                        cloudFunctionExecutor.logException(task.getException());
                    }
                });
    }

    public void waitForOpponentSquad(OpponentSquadCallBack opponentSquadCallBack) {
        // Needs a search to have run, since draftMatchService is used without a null check; the
        // stored callback is the service's to call.
        draftMatchService.setOpponentSquadCallBack(opponentSquadCallBack);
    }

    /**
     * Adds the match points to the division and to the form; the Elo rating moves to the one the
     * finished match gives, if there is one.
     */
    public void finalizeMatch(int points) {
        StateServiceDraftMaster stateServiceDraftMaster = getStateServiceDraftMaster();
        stateServiceDraftMaster.setPoints(stateServiceDraftMaster.getPoints() + points);
        // Form is updated on the device with the same points; the server gets the new form with
        // the next queue request.
        form = EloUtils.addMatchToForm(form, points);
        // With finish info, a rating of 1500 and a new rating of 1512 give eloDiff 12 and rating
        // 1512; without it the rating stays and eloDiff is 0.
        if (finishMatchInfo != null) {
            eloDiff = finishMatchInfo.myNewEloRating - eloRating;
            eloRating = finishMatchInfo.myNewEloRating;
        } else {
            eloDiff = 0;
        }
        // Finalizing also ends the session: screen-on off and the service's work cancelled.
        leaveGame();
    }

    public void leaveGame() {
        mainActivity.stopKeepingScreenOn();
        if (draftMatchService != null) {
            // The queue entry is cancelled on the server only while still searching; the cancel
            // call's result is not awaited.
            if (draftMatchService.isDuringSearch()) {
                Map<String, Object> data = new HashMap<>();
                data.put("responseKey", draftMatchService.getResponseRef().getId());
                data.put("uid", uid);
                cloudFunctionExecutor.callFunctionIntResult("cancelAddToQueryDraftMaster", data);
            }
            draftMatchService.cancelWork();
        }
    }

    /**
     * Any Number counts, as the function result may hold integer or floating values; 1512.0 gives
     * 1512, while null or a String gives defaultValue.
     */
    private static int toInt(Object value, int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
