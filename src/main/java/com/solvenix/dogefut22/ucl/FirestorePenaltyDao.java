/*
 * Drives online penalty matches, with matchmaking through PenaltyAppEngineService and message
 * exchange over Firestore. login comes first and sets uid, name and the Firestore instance;
 * searchForOpponent then starts a new PenaltyDataHolder, reserves an auto-id document under PResp
 * and queues the player with its id. When the server writes num and matchId there, the holder
 * records them, that listener stops and a hello is sent to Penalty/matchId/num, which
 * startListening(MessageCallBack) then watches. All match state and listener registrations sit in
 * penaltyDataHolder, which leaveGame and onPenaltyCompleted stop.
 */
package com.solvenix.dogefut22.ucl;

import android.util.Log;

import androidx.annotation.Nullable;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.simulationApi.model.AddToQueueResponse;
import com.solvenix.dogefut22.simulationApi.model.QueuePlayer;
import com.solvenix.dogefut22.simulationApi.model.SimpleResponse;
import com.solvenix.dogefut22.simulationmatch.FirestoreSimulationHelper;
import com.solvenix.dogefut22.trading.model.HelloMessage;
import com.solvenix.dogefut22.ucl.simulation.PenaltyAppEngineService;
import com.solvenix.dogefut22.ucl.simulation.PenaltyResp;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public class FirestorePenaltyDao {
    /**
     * Null until login succeeds; every Firestore path built below depends on it.
     */
    private FirebaseFirestore firebaseFirestore;

    private static final String PENALTY_NODE = "Penalty";
    private static final String RESPONSE = "PResp";
    /**
     * Sent with each queue request and cancellation; a reply with okVersion false leads to the
     * upgrade prompt instead of a match.
     */
    private static final int PENALTY_VERSION = 670;

    private MainActivity mainActivity;

    private String uid;
    private String loginName;
    /**
     * Replaced by every searchForOpponent; sending, listening, isDuringPenalties and
     * onPenaltyCompleted dereference it, so they need a search to have begun.
     */
    private PenaltyDataHolder penaltyDataHolder;

    /**
     * Stops the holder's work without the queue cancellation that leaveGame may send.
     */
    public void onPenaltyCompleted() {
        penaltyDataHolder.stopWork();
    }

    public interface LoginCallBack {
        public void onLogin(boolean success);
    }

    public interface OnCompleteCallback {
        public void onComplete(String errorMessage);
    }

    public interface StartGameCallBack {

        public void onProgress(String message);

        public void onMatchStarted(HelloMessage helloMessage, int matchNum);

        public void onOpponentMatched(String msg);

        public void onFailedToStartMatch(String title, String message);

        public void onShouldUpgradeApp();

    }

    public FirestorePenaltyDao(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    private void sendReliableMessage(String matchNum, Object message, final OnCompleteCallback onCompleteCallback) {
        // Each message becomes a new auto-id document in the match collection, so the receiving
        // listener sees it as an ADDED change; the callback gets null on success and a message
        // text on failure.
        getCollectionReference(penaltyDataHolder.getMatchId(), matchNum).add(message)
                .addOnSuccessListener(mainActivity, new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        if (onCompleteCallback != null) {
                            onCompleteCallback.onComplete(null);
                        }
                    }
                }).addOnFailureListener(mainActivity, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i("smok", "Failure: " + e.getMessage());
                if (onCompleteCallback != null) {
                    // Concatenating with an empty string keeps the argument non-null even when the
                    // exception has no message (it becomes "null"), so callers can go on treating
                    // null as success.
                    onCompleteCallback.onComplete("" + e.getMessage());
                }
            }
        });
    }

    /**
     * The int goes into field m, which the snapshot listener reads back with d.get("m",
     * Integer.class).
     */
    public void sendMessage(String matchNum, int dataToSend, final OnCompleteCallback onCompleteCallback) {
        IntMessage message = new IntMessage();
        message.m = dataToSend;

        sendReliableMessage(matchNum, message, onCompleteCallback);
    }


    /**
     * Only name and badge are set; the receiving listener tells a hello apart from an int message
     * by its name field.
     */
    public void sendHelloMessage(String matchNum, OnCompleteCallback onCompleteCallback) {
        HelloMessage msg = new HelloMessage();
        msg.name = loginName;
        msg.badgeId = getBadge();

        sendReliableMessage(matchNum, msg, onCompleteCallback);
    }


    /**
     * Path Penalty/matchId/matchNum: anyone holding the same matchId and matchNum addresses the
     * same collection.
     */
    private CollectionReference getCollectionReference(String matchId, String matchNum) {
        return firebaseFirestore
                .collection(PENALTY_NODE)
                .document(matchId)
                .collection(matchNum);
    }

    /**
     * Uses the match id and number stored by onTradeIdReceived, so it has to run after the
     * opponent response has arrived.
     */
    public void startListening(MessageCallBack messageCallBack) {
        ListenerRegistration listenerRegistration = getCollectionReference(penaltyDataHolder.getMatchId(), penaltyDataHolder.getMatchNum())
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value,
                                        @Nullable FirebaseFirestoreException e) {
                        // On a listen error the message listener is removed and the match start is
                        // reported as failed.
                        if (e != null) {
                            Log.w("smok", "listen:error", e);
                            penaltyDataHolder.stopListeningToMessages();
                            onFailedToStartMatchError(mainActivity.getString(R.string.trade_error2));
                            return;
                        } else if (value.isEmpty()) {
                            return;
                        }

                        // Only ADDED changes are handled, and the first snapshot reports every
                        // document already present as ADDED, so messages written before listening
                        // began are delivered as well.
                        for (DocumentChange dc : value.getDocumentChanges()) {

                            if (dc.getType() == DocumentChange.Type.ADDED) {
                                QueryDocumentSnapshot d = dc.getDocument();
                                if (d.contains("name")) {
                                    //this is hello message
                                    String name = d.get("name", String.class);
                                    int badgeId = d.get("badgeId", Integer.class);
                                    HelloMessage helloMessage = new HelloMessage();
                                    helloMessage.name = name;
                                    helloMessage.badgeId = badgeId;
                                    penaltyDataHolder.onHelloMessageReceived(helloMessage);
                                } else {
                                    //int message
                                    Log.i("smok", "nowy dokument bytes!");
                                    int dataValue = d.get("m", Integer.class);
                                    messageCallBack.onMessageReceived(dataValue);
                                }
                            }
                        }
                    }
                });

        penaltyDataHolder.setPenaltyMessagesListenerRegistration(listenerRegistration);
    }

    public interface MessageCallBack {
        public void onMessageReceived(int dataValue);
    }

    public void leaveGame() {
        mainActivity.stopKeepingScreenOn();
        // Before any search the holder is null, and only the keep-screen-on flag is cleared.
        if (penaltyDataHolder != null) {
            // A player still waiting in the queue is taken out with the same response key,
            // version, name, uid and badge used when queuing; the cancel result is only logged.
            if (penaltyDataHolder.isDuringSearch()) {
                Log.i("smok", "during search");
                QueuePlayer queuePlayer = new QueuePlayer();
                queuePlayer.setResponseKey(penaltyDataHolder.getResponseRef().getId());
                queuePlayer.setVersion(PENALTY_VERSION);
                queuePlayer.setName(loginName);
                queuePlayer.setUid(uid);
                queuePlayer.setBadgeId(mainActivity.getStateService().getBadge());
                PenaltyAppEngineService.cancelAddToQueue(mainActivity, queuePlayer,
                        new PenaltyAppEngineService.OnPostExecuteListener() {
                            @Override
                            public void onPostExecute(SimpleResponse result) {
                                if (result == null) {
                                    Log.w("smok", "cant cancel queue");
                                } else {
                                    Log.i("smok", "removed from queue");
                                }
                            }
                        });
            }

            penaltyDataHolder.stopWork();
        }
    }

    private void onFailedToStartMatchError(String errorMessage) {
        penaltyDataHolder.onFailedToStartMatch(mainActivity.getString(R.string.error), errorMessage);
    }

    private void onFailedToStartMatchInfo(String infoMessage) {
        penaltyDataHolder.onFailedToStartMatch(mainActivity.getString(R.string.dialog_info), infoMessage);
    }


    public boolean isDuringPenalties() {
        return penaltyDataHolder.isDuringPenalties();
    }

    /**
     * uid and name are stored before the Firestore lookup, so they stay set even when it fails;
     * the callback runs synchronously, with false only if getting the instance throws, and an
     * existing instance is reused.
     */
    public void login(String uid, String loginName, final LoginCallBack loginCallBack) {
        this.uid = uid;
        this.loginName = loginName;
        if (firebaseFirestore == null) {
            try {
                firebaseFirestore = FirestoreSimulationHelper.getFirestoreInstance(mainActivity);
            } catch (Exception ex) {
                Log.e("smok", "onComplete: Failed=" + ex.getMessage());
                loginCallBack.onLogin(false);
                return;
            }
        }
        loginCallBack.onLogin(true);
    }

    public void searchForOpponent(final StartGameCallBack startCallBack) {
        mainActivity.keepScreenOn();
        // A fresh holder per search drops any state from an earlier search.
        penaltyDataHolder = new PenaltyDataHolder();

        Log.i("smok", "search for opponent");
        // document() without a path only makes a local reference with a new auto id; nothing is
        // written here, its id is sent as the response key and this document is then watched for
        // the reply.
        final DocumentReference responsRef = firebaseFirestore.collection(RESPONSE).document();
        QueuePlayer queuePlayer = new QueuePlayer();
        queuePlayer.setResponseKey(responsRef.getId());
        queuePlayer.setName(loginName);
        queuePlayer.setBadgeId(getBadge());
        queuePlayer.setVersion(PENALTY_VERSION);
        queuePlayer.setUid(uid);

        // Registered before the queue request so the holder already has the response reference and
        // callback when the reply comes in; leaveGame also reads the reference from it.
        penaltyDataHolder.onAddingToQueue(responsRef, startCallBack);

        PenaltyAppEngineService.addToQueue(mainActivity, queuePlayer, new PenaltyAppEngineService.OnPostExecuteAddToQueueListener() {
            @Override
            public void onPostExecute(AddToQueueResponse result) {
                // Order of checks: a null reply is an error, maintenance is reported as info, a
                // rejected version asks for an upgrade, and only an accepted player starts
                // listening for the match response.
                if (result == null) {
                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error1));
                } else if (result.getMaintenance()) {
                    onFailedToStartMatchInfo(mainActivity.getString(R.string.draftmaster_maintenance));
                } else if(!result.getOkVersion()){
                    penaltyDataHolder.onShouldUpgradeTheApp();
                } else {
                    Log.i("smok", "added: ");
                    startListening(responsRef);
                    penaltyDataHolder.onProgress(mainActivity.getString(R.string.trade_connected));
                }
            }
        });
    }

    private void startListening(DocumentReference responsRef) {
        Log.i("smok", "Start listening on responsRef: " + responsRef.getPath().toString());
        ListenerRegistration listenerRegistration = responsRef.addSnapshotListener(mainActivity, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@javax.annotation.Nullable DocumentSnapshot value, @javax.annotation.Nullable FirebaseFirestoreException error) {
                if (error != null) {
                    Log.w("smok", "listen:error", error);
                    penaltyDataHolder.stopListening();
                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error2));
                } else if (value.exists()) {
                    PenaltyResp resp = value.toObject(PenaltyResp.class);
                    Log.i("smok", "Matchnum:" + resp.num);
                    Log.i("smok", "MatchId penalty:" + resp.matchId);
                    // The first existing snapshot is the only one used: its num and matchId are
                    // stored and the listener is stopped right away.
                    penaltyDataHolder.onTradeIdReceived(resp.num, resp.matchId);

                    penaltyDataHolder.stopListening();
                    if (uid.equals(resp.num)) {
                        onFailedToStartMatchError(mainActivity.getString(R.string.trade_same_player));
                    } else {
                        penaltyDataHolder.onProgress(mainActivity.getString(R.string.trade_opponent_found));
                        // The hello goes to the collection named after num; only a failed send is
                        // reported, as an error.
                        sendHelloMessage(String.valueOf(resp.num), new FirestorePenaltyDao.OnCompleteCallback() {
                            @Override
                            public void onComplete(String errorMessage) {
                                if (errorMessage != null) {
                                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error2));
                                }
                            }
                        });
                    }
                }
            }
        });

        penaltyDataHolder.setResponseRegistration(listenerRegistration);
    }

    private int getBadge() {
        return mainActivity.getStateService().getBadge();
    }
}
