/*
 * Holds the client-side state of one queue-and-match session and passes backend events on to UI
 * callbacks, at most once each. onAddingToQueue must run first, since the error, progress and
 * start methods call startGameCallback without a null check. A finish result can arrive before or
 * after the opponent squad callback is set. It is kept in finishMatchInfo and delivered once, by
 * onFinishMatch if the callback is already set, or otherwise by setOpponentSquadCallBack.
 * cancelWork removes both the queue response listener and the match listener.
 */
package com.solvenix.dogefut22.simulationfirebase;

import android.util.Log;

import com.solvenix.dogefut22.simulationfirebase.model.SimulationPlayer;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationResultInfo;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;

public class SimulationService {

    /**
     * Guards the finish callback, so repeated finish events or a late callback registration
     * deliver only once.
     */
    private boolean lastMessageSent = false;
    private ListenerRegistration responseRegistration;
    private ListenerRegistration matchListenerRegistration;
    private DocumentReference responseRef;
    private FirestoreFutChampionsSimulationDao.StartGameCallBack startGameCallback;

    private FirestoreFutChampionsSimulationDao.OpponentSquadCallBack opponentSquadCallBack;
    private SquadBuilder squadBuilder;
    private SimulationResultInfo finishMatchInfo;

    private String matchId;

    /**
     * Set by onStartMatch so that the start callback fires only once.
     */
    private boolean matchStarted = false;
    private int seed;

    private SimulationPlayer opponentPlayer;

    private Integer matchNum;

    /**
     * One flag covers all three error kinds, so only the first of failure, upgrade or
     * finish-champions reaches the callback.
     */
    private boolean errorShown = false;

    public SimulationService() {
    }

    void cancelWork() {
        Log.i("smok", "Cancel StartDraftMatchTask");

        stopListening();
        stopListeningToMatch();
    }

    boolean isOpponentInfoReceived() {
        return opponentPlayer != null;
    }

    void onFailedToStartMatch(String error) {
        if (!errorShown) {
            errorShown = true;
            startGameCallback.onFailedToStartMatch(error);
        }
    }

    void onShouldUpgradeTheApp() {
        if (!errorShown) {
            errorShown = true;
            startGameCallback.onShouldUpgradeApp();
        }
    }

    void onShouldFinishChampions() {
        if (!errorShown) {
            errorShown = true;
            startGameCallback.onShouldFinishChampions();
        }
    }

    public void onStartMatch() {
        if (!matchStarted) {
            matchStarted = true;
            startGameCallback.onStartMatch(opponentPlayer);
        }
    }

    void setOpponentSquadCallBack(SquadBuilder squadBuilder, FirestoreFutChampionsSimulationDao.OpponentSquadCallBack opponentSquadCallBack) {
        Log.i("smok", "Set opponent squad callback");
        this.squadBuilder = squadBuilder;
        this.opponentSquadCallBack = opponentSquadCallBack;
        // A result that arrived before this callback was set is delivered now.
        if (isMatchFinished()) {
            sendCallBackFinishMatch(finishMatchInfo);
        }
    }

    private void sendCallBackFinishMatch(SimulationResultInfo simulationResult) {
        if (!lastMessageSent) {
            Log.i("smok", "Callback opponent squad - callback sent");
            lastMessageSent = true;
            opponentSquadCallBack.onSquadReceived(simulationResult);
        } else {
            Log.w("smok", "Callback opponent squad - message already sent");
        }
    }

    public void onFinishMatch(SimulationResultInfo simulationResult) {
        finishMatchInfo = simulationResult;
        if (opponentSquadCallBack != null) {
            sendCallBackFinishMatch(simulationResult);
        }
    }

    public void onAddingToQueue(DocumentReference responseRef, FirestoreFutChampionsSimulationDao.StartGameCallBack startGameCallback) {
        this.responseRef = responseRef;
        this.startGameCallback = startGameCallback;
    }

    /**
     * A null player is ignored and the previous seed and opponent are kept, so
     * isOpponentInfoReceived stays false until a real player arrives.
     */
    public void onOpponentInfoReceived(SimulationPlayer simulationPlayer, int seed) {
        if (simulationPlayer != null) {
            this.seed = seed;
            this.opponentPlayer = simulationPlayer;
        }
    }

    public void setResponseRegistration(ListenerRegistration responseRegistration) {
        this.responseRegistration = responseRegistration;
    }

    /**
     * Deletes the response document but keeps responseRef; isDuringSearch still becomes false
     * because the registration is cleared.
     */
    public void stopListening() {
        if (responseRegistration != null) {
            responseRegistration.remove();
            responseRegistration = null;
        }

        if (responseRef != null) {
            responseRef.delete();
        }
    }

    public void onMatchIdReceived(int matchNum, String matchId) {
        this.matchNum = matchNum;
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchListenerRegistration(ListenerRegistration matchListenerRegistration) {
        this.matchListenerRegistration = matchListenerRegistration;
    }

    public void stopListeningToMatch() {
        if (matchListenerRegistration != null) {
            matchListenerRegistration.remove();
        }
    }

    public Integer getMatchNum() {
        return matchNum;
    }

    public boolean isMatchFinished() {
        return finishMatchInfo != null;
    }

    public void onProgress(String message) {
        startGameCallback.onProgress(message);
    }

    public DocumentReference getResponseRef() {
        return responseRef;
    }

    /**
     * True only after onAddingToQueue has set responseRef and setResponseRegistration has stored a
     * registration, and before stopListening clears it.
     */
    public boolean isDuringSearch() {
        return responseRef != null && responseRegistration != null;
    }


    public SquadBuilder getSquadBuilder() {
        return squadBuilder;
    }
}
