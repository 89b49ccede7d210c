/*
 * Runs a two-player card trade over Firestore documents and cloud functions. login must run first:
 * it stores the uid and name, and it creates the Firestore, Functions and executor instances,
 * taken from the iOS-side or Android-side helper depending on forIos. Each of searchForOpponent,
 * addInvitation and acceptInvitation creates a fresh TradeDataHolder and a response document id in
 * "TResp", then listens on that document. When a response with the opponent's uid and the trade id
 * arrives, the holder records it and a hello (name, badge, wishlist) is written into the
 * opponent's inbox under Trade/<tradeId>. startListening(MessageCallBack) then reads this player's
 * own inbox in timestamp order. Progress and failures are reported through the holder, which was
 * given the StartGameCallBack.
 */
package com.solvenix.dogefut22.trading;

import android.util.Log;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.simulationmatch.FirestoreSimulationHelper;
import com.solvenix.dogefut22.simulationmatch.FriendlyInvitation;
import com.solvenix.dogefut22.simulationmatch.SimulationFriendlyService;
import com.solvenix.dogefut22.trading.model.HelloMessage;
import com.solvenix.dogefut22.trading.model.IosMessage;
import com.solvenix.dogefut22.trading.model.TradeResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.functions.FirebaseFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirestoreTradeDao {

    /**
     * Subcollection under Invitations/<targetUid> into which addInvitation writes one invitation
     * document per inviter, keyed by the inviter's uid.
     */
    public static final String TRADE_INVITATIONS = "Trades";
    /**
     * Sent to addToQueryTrade and stored in invitations; a queue result of 2 from the function
     * leads to onShouldUpgradeTheApp.
     */
    private static final int TRADE_VERSION = 3;
    /**
     * Top collection with one document per trade; each player's messages live in a subcollection
     * named by that player's uid.
     */
    private static final String TRADE_NODE = "Trade";
    /**
     * Collection of response documents; each search or invitation watches its own one for a
     * TradeResponse or a reject flag.
     */
    private static final String RESPONSE = "TResp";
    private FirebaseFirestore firebaseFirestore;
    private FirebaseFunctions firebaseFunctions;
    private MainActivity mainActivity;
    private String uid;
    /**
     * Replaced by a new holder in searchForOpponent, addInvitation and acceptInvitation; most
     * other methods dereference it, so one of those must have run first.
     */
    private TradeDataHolder tradeService;
    private String loginName;
    private boolean forIos;
    private CloudFunctionExecutor cloudFunctionExecutor;

    /**
     * Stops the holder's work first, then reports the moved card guids to addUsedCards; a null or
     * empty list skips the call.
     */
    public void onTradeCompleted(List<String> movedCardsList) {
        tradeService.stopWork();
        if(movedCardsList!=null && movedCardsList.size()!=0) {
            Map<String, Object> params = new HashMap<>();
            params.put("cardGuids", movedCardsList);
            new CloudFunctionExecutor().callFunctionIntResult("addUsedCards", params);
        }
    }

    /**
     * Firestore, Functions and the executor stay null until login runs.
     */
    public FirestoreTradeDao(MainActivity mainActivity, boolean forIos) {
        this.mainActivity = mainActivity;
        this.forIos = forIos;
    }

    /**
     * Asks addToQueryTrade to put this player in the random-match queue; searchForOpponent reads
     * the integer result as 0 queued, 1 maintenance, 2 upgrade needed.
     */
    private Task<Integer> addToQuery(String responseKey, int version, int first_byte) {

        Map<String, Object> data = new HashMap<>();
        data.put("responseKey", responseKey);
        data.put("version", version);
        data.put("rand", first_byte);
        data.put("uid", this.uid);

        return this.cloudFunctionExecutor.callFunctionIntResult("addToQueryTrade", data);
    }

    /**
     * Needs the same response key and rand value that addToQuery sent; leaveGame reads both back
     * from the holder.
     */
    private Task<Integer> cancelAddToQuery(String responseKey, int rand) {

        Map<String, Object> data = new HashMap<>();
        data.put("responseKey", responseKey);
        data.put("rand", rand);

        return this.cloudFunctionExecutor.callFunctionIntResult("cancelAddToQueryTrade", data);
    }


    /**
     * Adds the object as a new auto-id document in Trade/<tradeId>/<playerId>, the inbox the other
     * player listens on. The callback gets null on success, or the error text on failure, which is
     * never null because "" is appended. Both listeners are scoped to mainActivity.
     */
    private void sendReliableMessage(String playerId, Object hello, OnCompleteCallback onCompleteCallback) {

        final CollectionReference collectionReference = getCollectionReference(tradeService.getTradeId(), playerId);
        Log.i("smok","Sending hello to : "+collectionReference.getPath());

        collectionReference.add(hello).addOnSuccessListener(mainActivity, new OnSuccessListener<DocumentReference>() {
            @Override
            public void onSuccess(DocumentReference documentReference) {
                Log.i("smok","Udało się hello!!");
                onCompleteCallback.onComplete(null);
            }
        }).addOnFailureListener(mainActivity, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i("smok","Failure: "+e.getMessage());
                onCompleteCallback.onComplete(e.getMessage()+"");
            }
        });
    }

    /**
     * The ids go into field m, which the receiving listener reads back from "m".
     */
    public void sendMessageIos(String playerId, List<Integer> ids, OnCompleteCallback onCompleteCallback) {
        IosMessage message = new IosMessage();
        message.m = ids;
        sendReliableMessage(playerId, message, onCompleteCallback);
    }

    /**
     * The wishlist's Integers are widened to Long to match the List<Long> the listener reads back,
     * so [7, 12] is sent as [7L, 12L].
     */
    public void sendHelloMessage(String playerId, OnCompleteCallback onCompleteCallback) {
        HelloMessage hello = new HelloMessage();
        hello.name = loginName;
        hello.badgeId = mainActivity.getStateService().getBadge();

        List<Integer> wishList = new TradeWishListDao(mainActivity).getWishList();
        List<Long> wishListLong = new ArrayList<>();
        for(Integer i: wishList) {
            wishListLong.add(Long.valueOf(i));
        }
        hello.wishlist = wishListLong;

        sendReliableMessage(playerId, hello, onCompleteCallback);
    }

    /**
     * For tradeId "abc" and playerId "u1" this gives Trade/abc/u1.
     */
    private CollectionReference getCollectionReference(String tradeId, String playerId) {
        return  firebaseFirestore.collection(TRADE_NODE)
                .document(tradeId)
                .collection(playerId);
    }

    public interface MessageCallBack {
        void onMessageReceived(byte[] m);
        void onMessageReceivedIos(List<Long> m);
    }

    /**
     * Listens on this player's own inbox in ascending timestamp order. Only ADDED changes are
     * handled: the first snapshot delivers every existing document, and later snapshots deliver
     * only new arrivals. A document with a "name" field is treated as a hello; any other is read
     * as an id list from "m". The trade id must already be in the holder, which also keeps the
     * registration so it can be removed.
     */
    public void startListening(final MessageCallBack messageCallBack) {

        ListenerRegistration registration = getCollectionReference(tradeService.getTradeId(), uid).orderBy("timestamp", Query.Direction.ASCENDING).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {
                // On a listener error, message listening is stopped and the generic trade error is
                // reported.
                if (e != null) {
                    Log.w("smok", "listen:error", e);
                    tradeService.stopListeningToMessages();
                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error2));

                } else {
                    if (!snapshots.isEmpty()) {

                        for (DocumentChange dc : snapshots.getDocumentChanges()) {
                            if (dc.getType() == DocumentChange.Type.ADDED) {
                                QueryDocumentSnapshot snapshot = dc.getDocument();
                                if (snapshot.contains("name")) {
                                    String playerName = snapshot.get("name", String.class);
                                    int badgeId = snapshot.get("badgeId", Integer.class);
                                    List<Long> wishlist = (List<Long>) snapshot.get("wishlist");

                                    HelloMessage message = new HelloMessage();
                                    message.name = playerName;
                                    message.badgeId = badgeId;
                                    message.wishlist = wishlist;
                                    tradeService.onHelloMessageReceived(message);
                                } else {
                                    Log.i("smok", "nowy dokument bytes!");
                                    List<Long> m =(List<Long>) snapshot.get("m");
                                    messageCallBack.onMessageReceivedIos(m);
                                }
                            }
                        }
                    }

                }
            }
        });
        tradeService.setTradeMessagesListenerRegistration(registration);

    }


    public interface OnFunctionResult {
        void onFinish(Integer param);
    }

    /**
     * Sends the state-service uid, the current trade id and the chosen card guids to
     * confirmAndCheckTrade. result receives the function's integer, or null when the call fails,
     * so callers must handle null.
     */
    public void sendTradeValidation(List<String> cards, final OnFunctionResult result) {

        final String uid = mainActivity.getStateService().getPlayerId();

        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("tradeId", tradeService.getTradeId());
        params.put("cardGuids", cards);
        Log.i("smok", "sendTradeValidation: params: " + params);
        new CloudFunctionExecutor().callFunctionIntResult("confirmAndCheckTrade", params).addOnCompleteListener(mainActivity, task -> {
                    if (task.isSuccessful()) {
                        result.onFinish(task.getResult());
                    } else {
                        Log.e("smok", "exception: " + task.getException());
                        result.onFinish(null);
                    }
                }
        );

    }


    /**
     * Turns off keep-screen-on. If a search is still running, the server-side trace of that search
     * is removed before the holder stops; with no holder, nothing else happens.
     */
    public void leaveGame() {
        mainActivity.stopKeepingScreenOn();
        if (tradeService != null) {
            if (tradeService.isDuringSearch()) {
                if (tradeService.getInvitationType() == SimulationFriendlyService.InvitationType.INVITED) {
                    Log.i("smok", "during search invited - nothing to do ");
                }
                if (tradeService.getInvitationType() == SimulationFriendlyService.InvitationType.INVITING) {
                    // The inviting side deletes its invitation so the target stops seeing it; the
                    // reference is stored only after the invitation write succeeds, so it can
                    // still be null here.
                    if (tradeService.getDocumentInvitationReference() != null) {
                        Log.i("smok", "during search - from invitation - remove");
                        DocumentReference documentReference = tradeService.getDocumentInvitationReference();
                        Log.i("smok", "reference: " + documentReference.getPath());
                        documentReference.delete();

                    }
                } else {
                    Log.i("smok", "during search");
                    // Cancels the queue entry with the response document id and the rand value
                    // stored when the search began.
                    cancelAddToQuery(tradeService.getResponseRef().getId(), tradeService.getRandValue());

                }
            }
            tradeService.stopWork();
        }

    }

    /**
     * Deletes the received invitation and writes {reject: true} into the inviter's response
     * document, which the inviter's startListening turns into a rejection notice. The write is
     * skipped when login has not created the Firestore instance.
     */
    public void rejectInvitation(DocumentReference documentInvitationReference, FriendlyInvitation matchInvitationEntity) {
        documentInvitationReference.delete();
        Map<String, Object> msg = new HashMap<>();
        msg.put("reject", true);

        if (firebaseFirestore != null) {
            firebaseFirestore.collection(RESPONSE).document(matchInvitationEntity.responseKey).set(msg);
        }

    }

    /**
     * Invited side: creates a trade document holding both uids, then writes a TradeResp into each
     * side's response document. The inviter's key gets num 1 with this player's uid; this player's
     * new response document gets num 2 with the inviter's uid. Each side thus learns the other's
     * uid and the shared trade id. The invitation is deleted at once, before the trade write
     * finishes.
     */
    public void acceptInvitation(DocumentReference documentReference,
                                 final FriendlyInvitation matchInvitationEntity, final StartGameCallBack startGame) {
        mainActivity.keepScreenOn();
        tradeService = new TradeDataHolder(SimulationFriendlyService.InvitationType.INVITED);
        Log.i("smok", "accept invitation");

        final DocumentReference responseRef = firebaseFirestore.collection(RESPONSE).document();
        // Registers the response reference, the callback and a random int with the holder.
        tradeService.onAddingToQueue(responseRef, startGame, mainActivity.rand.nextInt());
        documentReference.delete();
        final CollectionReference tradeRespReference =
                firebaseFirestore.collection(RESPONSE);
        final String uid1 = matchInvitationEntity.uid;
        final String uid2 = this.uid;
        final DocumentReference matchDocumentReference =
                firebaseFirestore.collection(TRADE_NODE).document();
        Map<String, Object> gameParams = new HashMap<>();
        gameParams.put("uid1", uid1);
        gameParams.put("uid2", uid2);
        matchDocumentReference.set(gameParams).addOnCompleteListener(mainActivity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    TradeResp req = new TradeResp();
                    req.num = 1;
                    req.matchId = matchDocumentReference.getId();
                    req.uid = uid2;
                    tradeRespReference.document(matchInvitationEntity.responseKey).set(req);
                    TradeResp req2 = new TradeResp();
                    req2.num = 2;
                    req2.matchId = matchDocumentReference.getId();
                    req2.uid = uid1;
                    responseRef.set(req2);
                    // Listening on its own response document picks up req2, which triggers the
                    // hello to the inviter.
                    startListening(responseRef);
                    tradeService.onProgress(mainActivity.getString(R.string.connecting_to_second_player, matchInvitationEntity.name));
                } else {
                    Log.i("smok", task.getException().getMessage());
                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error1));
                }

            }
        });

    }

    /**
     * Reported with the error dialog title; onFailedToStartMatchInfo differs only in using the
     * info title.
     */
    private void onFailedToStartMatchError(String text) {
        tradeService.onFailedToStartMatch(mainActivity.getString(R.string.error), text);
    }

    private void onFailedToStartMatchInfo(String text) {
        tradeService.onFailedToStartMatch(mainActivity.getString(R.string.dialog_info), text);
    }

    /**
     * tradeService is set only by a start method, so one must have run before this is called.
     */
    public boolean isDuringTrade() {
        return tradeService.isDuringExchange();
    }

    public interface LoginCallBack {
        void onLogin(boolean success);
    }

    /**
     * Stores uid and name on every call, but creates the Firestore and Functions instances only
     * while firebaseFirestore is null. An exception during creation reports false and returns;
     * otherwise the callback gets true.
     */
    public void login(String uid, String playerName, LoginCallBack callBack) {

        this.uid = uid;
        this.loginName = playerName;
        if (firebaseFirestore == null) {
            try {

                if (forIos) {
                    Log.i("smok", "Log for IOS");
                    firebaseFirestore = CardFilterManager.FirestoreTradeIosHelper.getFirestoreInstance(mainActivity);
                    firebaseFunctions = CardFilterManager.FirestoreTradeIosHelper.getFirestoreFunctionsInstance(mainActivity);
                } else {
                    Log.i("smok", "Log for Android");
                    firebaseFirestore = FirestoreSimulationHelper.getFirestoreInstance(mainActivity);
                    firebaseFunctions = FirestoreSimulationHelper.getFirestoreFunctionsInstance(mainActivity);
                }

                this.cloudFunctionExecutor = new CloudFunctionExecutor(this.firebaseFunctions);
            } catch (Exception e) {
                Log.e("smok", "onComplete: Failed=" + e.getMessage());
                callBack.onLogin(false);
                return;
            }
        }
        callBack.onLogin(true);

    }

    /**
     * Random matching: the response document id is generated locally and not yet written. It is
     * registered with the holder together with a random int, and both are sent with TRADE_VERSION
     * to the queue function.
     */
    public void searchForOpponent(final StartGameCallBack startGame) {
        mainActivity.keepScreenOn();
        tradeService = new TradeDataHolder(SimulationFriendlyService.InvitationType.RANDOM_PLAYER);
        Log.i("smok", "search for opponent");

        final DocumentReference responseRef = firebaseFirestore.collection(RESPONSE).document();

        tradeService.onAddingToQueue(responseRef, startGame, mainActivity.rand.nextInt());

        addToQuery(responseRef.getId(), TRADE_VERSION, tradeService.getRandValue()).addOnCompleteListener(mainActivity, new OnCompleteListener<Integer>() {
            @Override
            public void onComplete(Task<Integer> task) {
                if (task.isSuccessful()) {
                    Log.i("smok", "Result: " + task.getResult());
                    Integer result = task.getResult();
                    // 0 means queued, so listening starts on the response document; codes other
                    // than 0, 1 and 2 lead to no callback.
                    if (result == 0) {
                        Log.i("smok", "added to queue");
                        startListening(responseRef);
                        tradeService.onProgress(mainActivity.getString(R.string.draftmaster_connected));
                    } else if (result == 1) {
                        onFailedToStartMatchInfo(mainActivity.getString(R.string.draftmaster_maintenance));
                    } else if (result == 2) {
                        tradeService.onShouldUpgradeTheApp();
                    }
                } else {
                    // A failed function call is logged through the executor, then reported as a
                    // trade error.
                    cloudFunctionExecutor.logException(task.getException());
                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error1));
                }
            }
        });

    }

    /**
     * Invites one player by writing a FriendlyInvitation to
     * Invitations/<targetUid>/Trades/<ownUid>, so a repeat invitation to the same target
     * overwrites the earlier one. Listening and storing the invitation reference happen only after
     * the write succeeds.
     */
    public void addInvitation(String playerName, String targetUid, final StartGameCallBack
            startGame) {
        mainActivity.keepScreenOn();
        tradeService = new TradeDataHolder(SimulationFriendlyService.InvitationType.INVITING);
        Log.i("smok", "FirebaseTradeDao addInvitation");

        final DocumentReference responseRef = firebaseFirestore.collection(RESPONSE).document();
        FriendlyInvitation invitation = new FriendlyInvitation();
        invitation.responseKey = responseRef.getId();
        invitation.uid = uid;
        invitation.name = loginName;
        invitation.badgeId = getBadge();
        invitation.version = TRADE_VERSION;
        tradeService.onAddingToQueue(responseRef, startGame, mainActivity.rand.nextInt());
        final DocumentReference invitationDocumentRef = firebaseFirestore.collection("Invitations").document(targetUid).collection(TRADE_INVITATIONS).document(uid);
        invitationDocumentRef.set(invitation).addOnCompleteListener(mainActivity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    startListening(responseRef);
                    tradeService.setDocumentInvitationReference(invitationDocumentRef);
                    tradeService.onProgress(mainActivity.getString(R.string.connecting_to_second_player, playerName));
                } else {
                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error1));
                }

            }
        });

    }


    /**
     * Watches a response document; until something is written there, the snapshot does not exist
     * and is ignored. A reject stops listening and shows an info message. Otherwise the
     * TradeResponse supplies the opponent uid and the trade id; the holder records them and stops
     * listening, and a hello goes to the opponent's inbox. A response naming this player's own uid
     * fails the trade with the same-player message instead.
     */
    private void startListening(DocumentReference listenerReference) {
        Log.i("smok", "Start listening on responsRef: " + listenerReference.getPath().toString());
        ListenerRegistration registration = listenerReference.addSnapshotListener(mainActivity, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("smok", "listen:error", e);
                    tradeService.stopListening();
                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error2));
                } else {

                    if (snapshot.exists()) {
                        if (snapshot.contains("reject")) {
                            tradeService.stopListening();
                            onFailedToStartMatchInfo(mainActivity.getString(R.string.player_reject_invitation));
                        } else {
                            TradeResponse resp = snapshot.toObject(TradeResponse.class);
                            Log.i("smok", "Matchnum:" + resp.num);
                            Log.i("smok", "TradeId:" + resp.matchId);
                            tradeService.onTradeIdReceived(resp.uid, resp.matchId);
                            tradeService.stopListening();
                            if (uid.equals(resp.uid)) {
                                onFailedToStartMatchError(mainActivity.getString(R.string.trade_same_player));
                            } else {
                                tradeService.onProgress(mainActivity.getString(R.string.trade_opponent_found));
                                Log.i("smok", "Sending hello");
                                sendHelloMessage(resp.uid, new OnCompleteCallback() {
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
                }
            }
        });
        // Kept in the holder so stopListening can remove it.
        tradeService.setResponseRegistration(registration);

    }


    private int getBadge() {
        return mainActivity.getStateService().getBadge();
    }

    public interface OnCompleteCallback {
        void onComplete(String errorMessage);
    }

    /**
     * Handed to the holder by each start method; errors, progress and upgrade notices from this
     * DAO reach it through the holder.
     */
    public interface StartGameCallBack {
        void onFailedToStartMatch(String title, String errorMessage);

        void onOpponentMatched(String name);

        void onProgress(String msg);

        void onMatchStarted(HelloMessage battleMessage);

        void onShouldUpgradeApp();
    }
}
