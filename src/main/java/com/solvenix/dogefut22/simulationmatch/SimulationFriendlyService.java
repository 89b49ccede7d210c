/*
 * Holds the state of one friendly-match search or invitation attempt. It keeps the Firestore
 * response document and its listener, the match listener, the start-game callback, a random value
 * and the matched id and number. onAddingToQueue must run first, because every method that
 * forwards to startGameCallback relies on it. Two independent one-shot flags let a start reach the
 * callback only once, and a failure or upgrade request likewise only once. cancelWork removes both
 * listeners and deletes the response document.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.util.Log;

import com.solvenix.dogefut22.simulationfirebase.model.SimulationPlayer;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;

public class SimulationFriendlyService {

    private DocumentReference responseRef;
    private FirestoreMatchSimulationDao.StartGameCallBack startGameCallback;
    private int randValue;
    private ListenerRegistration responseRegistration;
    /**
     * Once set, later onStartMatch calls do nothing.
     */
    private boolean matchStarted = false;
    /**
     * Shared by onFailedToStartMatch and onShouldUpgradeTheApp, so whichever comes first is the
     * only error reported.
     */
    private boolean errorShown = false;
    private DocumentReference documentInvitationReference;
    private InvitationType invitationType;
    private ListenerRegistration matchListenerRegistration;
    private String matchId;
    private Integer matchNum;

    SimulationFriendlyService(InvitationType invitationType) {
        this.invitationType = invitationType;
    }

    public boolean isMatchStarted() {
        return matchStarted;
    }

    public InvitationType getInvitationType() {
        return invitationType;
    }

    /**
     * Stops both the response listener and the match listener; the response document is also
     * deleted, through stopListening.
     */
    void cancelWork() {
        Log.i("smok", "Cancel StartDraftMatchTask");

        stopListening();
        stopListeningToMatch();
    }

    void onFailedToStartMatch(String title, String message) {
        if (!errorShown) {
            errorShown = true;
            startGameCallback.onFailedToStartMatch(title, message);
        }
    }

    void onShouldUpgradeTheApp() {
        if (!errorShown) {
            errorShown = true;
            startGameCallback.onShouldUpgradeApp();
        }
    }

    public void onStartMatch(SimulationPlayer playerGame) {
        if (!matchStarted) {
            matchStarted = true;
            startGameCallback.onStartMatch(playerGame);
        }
    }

    /**
     * Stores the queue entry's response document, the callback and the random value; this must
     * come before any method that forwards to startGameCallback.
     */
    public void onAddingToQueue(DocumentReference responseRef, FirestoreMatchSimulationDao.StartGameCallBack startGameCallback, int randValue) {
        this.responseRef = responseRef;
        this.startGameCallback = startGameCallback;
        this.randValue = randValue;
    }

    public void setResponseRegistration(ListenerRegistration responseRegistration) {
        this.responseRegistration = responseRegistration;
    }

    /**
     * Clears the registration but keeps responseRef, so isDuringSearch becomes false while
     * getResponseRef still returns the document.
     */
    public void stopListening() {
        if (responseRegistration != null) {
            responseRegistration.remove();
            responseRegistration = null;
        }

        if(responseRef != null) {
            responseRef.delete();
        }
    }

    /**
     * matchNum stays null until this is called, which is why it is an Integer.
     */
    public void onMatchIdReceived(int num, String matchId) {
        matchNum = num;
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

    /**
     * Unlike the start and error methods, onProgress and onUnknownCard forward every call without
     * a guard flag.
     */
    public void onProgress(String text) {
        startGameCallback.onProgress(text);
    }

    public DocumentReference getResponseRef() {
        return responseRef;
    }

    /**
     * True only between queueing and stopListening, when both the response document and its
     * listener are set.
     */
    public boolean isDuringSearch() {
        return responseRef != null && responseRegistration != null;
    }

    public void setDocumentInvitationReference(DocumentReference documentInvitationReference) {
        this.documentInvitationReference = documentInvitationReference;
    }

    public int getRandValue() {
        return randValue;
    }

    public DocumentReference getDocumentInvitationReference() {
        return documentInvitationReference;
    }

    public void onUnknownCard() {
        startGameCallback.onUnknownCard();
    }

    /**
     * Matching by random search, accepting an invitation, or sending one.
     */
    public enum InvitationType {
        RANDOM_PLAYER,
        INVITED,
        INVITING
    }
}
