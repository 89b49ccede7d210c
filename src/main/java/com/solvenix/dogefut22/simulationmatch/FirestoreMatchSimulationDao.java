/*
 * Runs one player's side of the match handshake. A search, invitation or acceptance creates a
 * response document. startListening waits for that document to name the match and this player's
 * number. sendSquadAndWait then publishes this side and waits for the other, and
 * onOpponentSideReceived unpacks the opponent and simulates. Every stage reports through the
 * SimulationFriendlyService built at the start of the flow, which also keeps the listener
 * registrations that leaveGame and onGameCompleted release.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.util.Log;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SerializedCustomKit;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.simulation.SimulatorSquadFromBuilder;
import com.solvenix.dogefut22.simulation.engine.MatchEvent;
import com.solvenix.dogefut22.simulation.engine.MatchEventType;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.MatchSimulator;
import com.solvenix.dogefut22.simulation.engine.OneMatchMinute;
import com.solvenix.dogefut22.simulationfirebase.SimulationHelper;
import com.solvenix.dogefut22.simulationfirebase.model.FriendlyMatch;
import com.solvenix.dogefut22.simulationfirebase.model.MatchMinute;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationPlayer;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Blob;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.functions.FirebaseFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Matchmaking for simulated matches (friendly and draft, chosen by the config) over Firestore and
 * cloud functions. login must run first. Each search, invitation or acceptance replaces
 * simulationService, so one match is tracked at a time. Once both sides know the match, each adds
 * its packed squad under the match document in the collection named by its number, and simulates
 * the match from the seed of side 1, so both players see the same match.
 */
public class FirestoreMatchSimulationDao {

    /**
     * Sent with each queue request and invitation; the server uses it to ask for an upgrade.
     */
    private static final int SIMULATION_VERSION = 670;
    /**
     * Field key that rejectInvitation writes into the inviter's response document and
     * startListening looks for; both sides must use the same key.
     */
    private static final String REJECT = "reject";

    private MainActivity mainActivity;
    private FirestoreMatchConfig config;
    /**
     * Null until login succeeds. It is set back to null when creation throws, so the next login
     * tries again and a non-null value means all three instances were built.
     */
    private FirebaseFirestore firebaseFirestore;
    private FirebaseFunctions firebaseFunctions;
    private CloudFunctionExecutor cloudFunctionExecutor;
    /**
     * State of the flow in progress; replaced at the start of each search, invitation or
     * acceptance, and read by every callback of that flow.
     */
    private SimulationFriendlyService simulationService;
    /**
     * Set by login. It is compared with the uid in the response document to catch a player matched
     * against themselves.
     */
    private String uid;
    private String loginName;

    public FirestoreMatchSimulationDao(MainActivity mainActivity, FirestoreMatchConfig config) {
        this.mainActivity = mainActivity;
        this.config = config;
    }

    /**
     * Called synchronously from login, exactly once per call.
     */
    public interface LoginCallBack {
        void onLogin(boolean success);
    }

    /**
     * Given to the service through onAddingToQueue; the DAO reports progress and failures through
     * the service rather than calling this directly.
     */
    public interface StartGameCallBack {
        void onStartMatch(SimulationPlayer playerGame);

        void onShouldUpgradeApp();

        void onFailedToStartMatch(String title, String message);

        void onProgress(String text);

        void onUnknownCard();
    }

    public FirebaseFirestore getFirebaseFirestore() {
        return firebaseFirestore;
    }

    /**
     * Creates the instances once; later calls only update uid and name.
     */
    public void login(String uid, String playerName, LoginCallBack callBack) {
        // Stored before the instance check, so a later login with another account updates them
        // even when the instances already exist.
        this.uid = uid;
        this.loginName = playerName;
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
        callBack.onLogin(true);
    }

    /**
     * Result codes of the queue function: 0 queued, 1 maintenance, 2 app too old.
     */
    public void searchForOpponent(final StartGameCallBack startGame) {
        // The screen stays on until leaveGame or onGameCompleted calls stopKeepingScreenOn.
        mainActivity.keepScreenOn();
        simulationService = new SimulationFriendlyService(SimulationFriendlyService.InvitationType.RANDOM_PLAYER);
        Log.i("smok", "search for opponent");

        // document() with no path only creates a new reference with a generated id and writes
        // nothing. That id is the key the server writes the match response under.
        final DocumentReference responseRef = firebaseFirestore.collection(config.getResponseRefName()).document();
        // The random value is kept in the service and sent again by leaveGame with the cancel
        // request, pairing the cancel with this queue entry.
        simulationService.onAddingToQueue(responseRef, startGame, mainActivity.rand.nextInt());

        Map<String, Object> data = new HashMap<>();
        data.put("responseKey", responseRef.getId());
        data.put("version", SIMULATION_VERSION);
        data.put("rand", simulationService.getRandValue());
        data.put("uid", uid);
        // The points of the previous match (3, 2 or 1, saved in onOpponentSideReceived), added to
        // the request only when there are any.
        Integer points = config.getLastMatchPoints(mainActivity.getStateService());
        if (points != null) {
            data.put("points", points);
        }

        // The listener is tied to mainActivity, so the Task API drops it when the activity stops.
        cloudFunctionExecutor.callFunctionIntResult(config.getAddToQueryCloudFunctionName(), data)
                .addOnCompleteListener(mainActivity, new OnCompleteListener<Integer>() {
                    @Override
                    public void onComplete(Task<Integer> task) {
                        if (task.isSuccessful()) {
                            Integer result = task.getResult();
                            Log.i("smok", "Result: " + result);
                            if (result != null && result == 0) {
                                // Listening starts only once the server confirms the queue entry,
                                // since the server later writes the match into responseRef.
                                startListening(responseRef);
                                simulationService.onProgress(mainActivity.getString(R.string.draftmaster_connected));
                            } else if (result != null && result == 1) {
                                onFailedToStartMatchInfo(mainActivity.getString(R.string.draftmaster_maintenance));
                            } else if (result != null && result == 2) {
                                simulationService.onShouldUpgradeTheApp();
                            }
                        } else {
                            cloudFunctionExecutor.logException(task.getException());
                            onFailedToStartMatchError(mainActivity.getString(R.string.trade_error1));
                        }
                    }
                });
    }

    /**
     * Writes the invitation under the target's uid or invitation code, one per inviter, and waits on
     * the response document named in it.
     */
    public void addInvitation(String playerName, String targetUid, final StartGameCallBack startGame) {
        mainActivity.keepScreenOn();
        simulationService = new SimulationFriendlyService(SimulationFriendlyService.InvitationType.INVITING);

        // The inviter's own response document; its id goes into the invitation so the invited
        // player can answer there.
        final DocumentReference responseRef = firebaseFirestore.collection(config.getResponseRefName()).document();
        FriendlyInvitation invitation = new FriendlyInvitation();
        invitation.responseKey = responseRef.getId();
        invitation.uid = uid;
        invitation.name = loginName;
        invitation.badgeId = mainActivity.getStateService().getBadge();
        invitation.version = SIMULATION_VERSION;
        simulationService.onAddingToQueue(responseRef, startGame, mainActivity.rand.nextInt());
        // The document id is the inviter's uid, so a second invitation from the same player to the
        // same target overwrites the first.
        final DocumentReference invitationDocumentRef = firebaseFirestore.collection(config.getInvitationRefName())
                .document(targetUid).collection(config.getInvitationCollectionName()).document(uid);
        invitationDocumentRef.set(invitation).addOnCompleteListener(mainActivity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    startListening(responseRef);
                    // The reference is stored only after the write succeeds, so leaveGame deletes
                    // an invitation only once it exists.
                    simulationService.setDocumentInvitationReference(invitationDocumentRef);
                    simulationService.onProgress(mainActivity.getString(R.string.connecting_to_second_player, playerName));
                } else {
                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error1));
                }
            }
        });
    }

    /**
     * The invited side creates the match document with both uids and tells each side its number:
     * the inviter is 1, this player 2.
     */
    public void acceptInvitation(DocumentReference documentReference, final FriendlyInvitation invitation,
                                 final StartGameCallBack startGame) {
        mainActivity.keepScreenOn();
        simulationService = new SimulationFriendlyService(SimulationFriendlyService.InvitationType.INVITED);

        // This player's own response document, which is filled with its match number below.
        final DocumentReference responseRef = firebaseFirestore.collection(config.getResponseRefName()).document();
        simulationService.onAddingToQueue(responseRef, startGame, mainActivity.rand.nextInt());
        // The invitation is removed before the match document is written, whatever that write's
        // outcome.
        documentReference.delete();

        final CollectionReference responseCollection = firebaseFirestore.collection(config.getResponseRefName());
        final DocumentReference matchDocumentReference = firebaseFirestore.collection(config.getMatchRefName()).document();
        FriendlyMatch friendlyMatch = new FriendlyMatch();
        // The inviter becomes uid1 and this player uid2, matching the numbers 1 and 2 sent in the
        // responses.
        friendlyMatch.uid1 = invitation.uid;
        friendlyMatch.uid2 = uid;
        matchDocumentReference.set(friendlyMatch).addOnCompleteListener(mainActivity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // resp1 goes to the inviter's response key and carries this player's uid,
                    // while resp2 carries the inviter's uid. Each response therefore names the
                    // opponent, which startListening compares with its own uid.
                    FriendlyResp resp1 = new FriendlyResp();
                    resp1.num = 1;
                    resp1.matchId = matchDocumentReference.getId();
                    resp1.uid = uid;
                    responseCollection.document(invitation.responseKey).set(resp1);
                    FriendlyResp resp2 = new FriendlyResp();
                    resp2.num = 2;
                    resp2.matchId = matchDocumentReference.getId();
                    resp2.uid = invitation.uid;
                    // The write to this player's own response document is not awaited. The
                    // listener started next picks it up when it lands, gets number 2, and goes on
                    // to sendSquadAndWait the same way the inviter does.
                    responseRef.set(resp2);
                    startListening(responseRef);
                    simulationService.onProgress(mainActivity.getString(R.string.connecting_to_second_player, invitation.name));
                } else {
                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error1));
                }
            }
        });
    }

    /**
     * Deletes the invitation and tells the inviter through its response document.
     */
    public void rejectInvitation(DocumentReference documentInvitationReference, FriendlyInvitation invitation) {
        // Neither the delete nor the reject write is awaited; the inviter learns of the rejection
        // through its own response listener.
        documentInvitationReference.delete();
        Map<String, Object> msg = new HashMap<>();
        msg.put(REJECT, true);
        if (firebaseFirestore != null) {
            firebaseFirestore.collection(config.getResponseRefName()).document(invitation.responseKey).set(msg);
        }
    }

    /**
     * Waits for the response document naming the match and this player's number in it.
     */
    private void startListening(DocumentReference responseRef) {
        Log.i("smok", "Start listening on responseRef: " + responseRef.getPath());
        // A snapshot listener tied to the activity, so it is removed when the activity stops; its
        // registration is also kept in the service.
        ListenerRegistration registration = responseRef.addSnapshotListener(mainActivity, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("smok", "listen:error", e);
                    simulationService.stopListening();
                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error2));
                } else if (snapshot != null && snapshot.exists()) {
                    // A reject message has no match fields, so it is checked before the document
                    // is mapped to FriendlyResp.
                    if (snapshot.contains(REJECT)) {
                        simulationService.stopListening();
                        onFailedToStartMatchInfo(mainActivity.getString(R.string.player_reject_invitation));
                    } else {
                        FriendlyResp resp = snapshot.toObject(FriendlyResp.class);
                        Log.i("smok", "Matchnum:" + resp.num + " matchId:" + resp.matchId);
                        // The listener is removed after the first response, so a later change to
                        // the document cannot start a second exchange.
                        simulationService.onMatchIdReceived(resp.num, resp.matchId);
                        simulationService.stopListening();
                        // resp.uid is the opponent's uid; equal to this player's uid means both
                        // sides of the match are the same account.
                        if (uid.equals(resp.uid)) {
                            onFailedToStartMatchError(mainActivity.getString(R.string.trade_same_player));
                        } else {
                            simulationService.onProgress(mainActivity.getString(R.string.trade_opponent_found));
                            sendSquadAndWait();
                        }
                    }
                }
            }
        });
        simulationService.setResponseRegistration(registration);
    }

    private CollectionReference getSideCollection(String matchId, int num) {
        // For example, match id abc and side 2 give the subcollection 2 under document abc in the
        // match collection.
        return firebaseFirestore.collection(config.getMatchRefName()).document(matchId).collection(String.valueOf(num));
    }

    /**
     * Adds my side (fields of my number) and listens for the opponent's side.
     */
    private void sendSquadAndWait() {
        final int num = simulationService.getMatchNum();
        final String matchId = simulationService.getMatchId();
        final SquadBuilder mySquadBuilder = config.getMySquadBuilder(mainActivity);
        StateService stateService = mainActivity.getStateService();
        SerializedCustomKit myKit = CustomKitHelper.getMyKitSerialized(mainActivity);

        final FriendlyMatch mySide = new FriendlyMatch();
        // Both sides write a seed, but only side 1's seed drives the simulation.
        mySide.seed = mainActivity.rand.nextInt();
        Blob packedSquad = config.getPackedSquad(mySquadBuilder);
        // Only the fields with this player's number are set, so the receiver reads the opponent's
        // fields by the other number.
        if (num == 1) {
            mySide.uid1 = uid;
            mySide.nam1 = loginName;
            mySide.badge1 = stateService.getBadge();
            mySide.squad1 = packedSquad;
            mySide.kit1 = myKit.firstLong;
            mySide.kitCd1 = myKit.secondLong;
            mySide.ovr1 = mySquadBuilder.getTeamRating();
        } else {
            mySide.uid2 = uid;
            mySide.nam2 = loginName;
            mySide.badge2 = stateService.getBadge();
            mySide.squad2 = packedSquad;
            mySide.kit2 = myKit.firstLong;
            mySide.kitCd2 = myKit.secondLong;
            mySide.ovr2 = mySquadBuilder.getTeamRating();
        }

        // The write is not awaited before listening starts; a failed write is reported through its
        // own callback.
        getSideCollection(matchId, num).add(mySide).addOnCompleteListener(mainActivity, task -> {
            if (!task.isSuccessful()) {
                onFailedToStartMatchError(mainActivity.getString(R.string.trade_error2));
            }
        });

        // 3 - num gives the other side: 1 becomes 2 and 2 becomes 1. This listener is not tied to
        // the activity and is removed through stopListeningToMatch.
        ListenerRegistration registration = getSideCollection(matchId, 3 - num).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("smok", "listen:error", e);
                    simulationService.stopListeningToMatch();
                    onFailedToStartMatchError(mainActivity.getString(R.string.trade_error2));
                    return;
                }
                if (snapshots == null || snapshots.isEmpty()) {
                    return;
                }
                // Only the first added document is used. Changes to documents that already exist
                // are ignored.
                for (DocumentChange dc : snapshots.getDocumentChanges()) {
                    if (dc.getType() == DocumentChange.Type.ADDED) {
                        FriendlyMatch opponentSide = dc.getDocument().toObject(FriendlyMatch.class);
                        onOpponentSideReceived(num, mySquadBuilder, mySide, opponentSide);
                        return;
                    }
                }
            }
        });
        simulationService.setMatchListenerRegistration(registration);
    }

    /**
     * An opponent squad with cards this app does not know is incomplete after unpacking, which asks
     * the player to update.
     */
    private void onOpponentSideReceived(int num, SquadBuilder mySquadBuilder, FriendlyMatch mySide, FriendlyMatch opponentSide) {
        // The listener is removed before the guard, and isMatchStarted makes a repeated delivery
        // return without simulating again.
        simulationService.stopListeningToMatch();
        if (simulationService.isMatchStarted()) {
            return;
        }
        // The opponent holds the other number, so side 1 reads squad2 and side 2 reads squad1.
        Blob opponentBlob = num == 1 ? opponentSide.squad2 : opponentSide.squad1;
        byte[] squadBytes = opponentBlob.toBytes();
        SquadBuilder opponentSquadBuilder = config.unpackSquad(mainActivity, squadBytes);
        if (!config.isSquadOk(opponentSquadBuilder)) {
            simulationService.onUnknownCard();
            return;
        }

        SimulationPlayer opponent = new SimulationPlayer();
        opponent.squad = squadBytes;
        opponent.squadBuilder = opponentSquadBuilder;
        opponent.name = num == 1 ? opponentSide.nam2 : opponentSide.nam1;
        opponent.badgeId = num == 1 ? opponentSide.badge2 : opponentSide.badge1;
        opponent.kitId = num == 1 ? opponentSide.kit2 : opponentSide.kit1;
        opponent.kitCdId = num == 1 ? opponentSide.kitCd2 : opponentSide.kitCd1;

        // Side 1's seed and side 1 as first team, so both players simulate the same match; the
        // result is then turned to this player's side.
        int seed = num == 1 ? mySide.seed : opponentSide.seed;
        SquadBuilder squadBuilder1 = num == 1 ? mySquadBuilder : opponentSquadBuilder;
        SquadBuilder squadBuilder2 = num == 1 ? opponentSquadBuilder : mySquadBuilder;
        String name1 = num == 1 ? loginName : opponent.name;
        String name2 = num == 1 ? opponent.name : loginName;
        AppManager appManager = mainActivity.getAppManager();
        // Both devices pass the same squads in the same order and the same seed here, so they
        // compute the same events.
        MatchSimulationResult matchResult = new MatchSimulator(new SimulatorSquadFromBuilder(appManager, squadBuilder1),
                new SimulatorSquadFromBuilder(appManager, squadBuilder2), seed, name1, name2).simulate(false);
        // SimulationHelper receives this player's number, the event list, both squads and a Random
        // seeded with the shared seed to build this player's view of the result.
        opponent.matchSimulationResult = SimulationHelper.getMatchSimulationResult(num, toMatchMinutes(matchResult),
                mySquadBuilder, opponentSquadBuilder, new Random(seed));

        MatchSimulationResult myResult = opponent.matchSimulationResult;
        // goals1 is taken as this player's score, giving 3 for a win, 2 for a draw and 1 for a
        // loss. For example, 2–1 gives 3 and 1–1 gives 2; the value is sent with the next queue
        // request.
        int points = myResult.goals1 > myResult.goals2 ? 3 : (myResult.goals1 == myResult.goals2 ? 2 : 1);
        config.setLastMatchPoints(mainActivity.getStateService(), points);

        simulationService.onStartMatch(opponent);
    }

    /**
     * Events in match order, with the types SimulationHelper reads back.
     */
    private static List<MatchMinute> toMatchMinutes(MatchSimulationResult matchResult) {
        // Goals become type 0, yellow cards 1, red cards 2 and injuries 3, and every other event
        // type is skipped. An event with no player gets card id 0 and a null position. The output
        // keeps the minute order of the simulation.
        List<MatchMinute> result = new ArrayList<>();
        for (OneMatchMinute oneMatchMinute : matchResult.list) {
            for (MatchEvent matchEvent : oneMatchMinute.matchEvents) {
                int type;
                if (matchEvent.matchEventType == MatchEventType.GOAL) {
                    type = 0;
                } else if (matchEvent.matchEventType == MatchEventType.YELLOW_CARD) {
                    type = 1;
                } else if (matchEvent.matchEventType == MatchEventType.RED_CARD) {
                    type = 2;
                } else if (matchEvent.matchEventType == MatchEventType.INJURY) {
                    type = 3;
                } else {
                    continue;
                }
                MatchMinute matchMinute = new MatchMinute();
                matchMinute.minute = oneMatchMinute.minute;
                matchMinute.type = type;
                matchMinute.forFirstTeam = matchEvent.forFirstTeam;
                matchMinute.cardId = matchEvent.player != null ? matchEvent.player.getCardId() : 0;
                matchMinute.pos = matchEvent.player != null ? matchEvent.player.getPosition() : null;
                result.add(matchMinute);
            }
        }
        return result;
    }

    /**
     * Leaves the search untouched and only releases the screen and the service's work.
     */
    public void onGameCompleted() {
        mainActivity.stopKeepingScreenOn();
        if (simulationService != null) {
            simulationService.cancelWork();
        }
    }

    /**
     * Cleans up whatever stage the search reached: an inviter deletes its invitation, a random
     * search leaves the queue.
     */
    public void leaveGame() {
        mainActivity.stopKeepingScreenOn();
        if (simulationService != null) {
            // Cleanup happens only while searching. An INVITED flow needs none beyond cancelWork,
            // because acceptInvitation already deleted the invitation.
            if (simulationService.isDuringSearch()) {
                if (simulationService.getInvitationType() == SimulationFriendlyService.InvitationType.INVITING) {
                    if (simulationService.getDocumentInvitationReference() != null) {
                        simulationService.getDocumentInvitationReference().delete();
                    }
                } else if (simulationService.getInvitationType() == SimulationFriendlyService.InvitationType.RANDOM_PLAYER) {
                    // The cancel request sends the same responseKey and rand as the queue request
                    // so the server can find the entry; its result is not awaited.
                    Map<String, Object> data = new HashMap<>();
                    data.put("responseKey", simulationService.getResponseRef().getId());
                    data.put("rand", simulationService.getRandValue());
                    cloudFunctionExecutor.callFunctionIntResult(config.getCancelAddToQueryCloudFunctionName(), data);
                }
            }
            simulationService.cancelWork();
        }
    }

    private void onFailedToStartMatchError(String text) {
        // Uses the error title, while onFailedToStartMatchInfo below uses the info title for
        // outcomes such as maintenance or a rejected invitation.
        simulationService.onFailedToStartMatch(mainActivity.getString(R.string.error), text);
    }

    private void onFailedToStartMatchInfo(String text) {
        simulationService.onFailedToStartMatch(mainActivity.getString(R.string.dialog_info), text);
    }
}
