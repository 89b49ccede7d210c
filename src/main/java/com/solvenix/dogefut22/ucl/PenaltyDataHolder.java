/*
 * Holds the state of one Firestore penalty-shootout matchmaking session and passes events to a
 * StartGameCallBack. onAddingToQueue must run first, because it stores the queue document and the
 * callback that every other event method calls. After that, onTradeIdReceived assigns the player
 * numbers, onHelloMessageReceived starts the match, and stopWork removes both listeners and
 * deletes the queue document. isDuringSearch and isDuringPenalties read the session state from
 * which references are still held.
 */
package com.solvenix.dogefut22.ucl;

import android.util.Log;

import com.solvenix.dogefut22.trading.model.HelloMessage;
import com.solvenix.dogefut22.trading.model.OpponentInfo;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;

public class PenaltyDataHolder {

    private String matchNum;
    private String opponentMatchNum;
    private String matchId;
    private DocumentReference responseRef;
    private FirestorePenaltyDao.StartGameCallBack startGameCallback;
    private ListenerRegistration responseRegistration;
    private ListenerRegistration tradeMessagesListenerRegistration;
    /**
     * Makes sure only the first of onFailedToStartMatch or onShouldUpgradeTheApp reaches the
     * callback.
     */
    private boolean errorShown = false;

    public void onHelloMessageReceived(HelloMessage helloMessage) {
        if (helloMessage != null) {
            OpponentInfo opponentInfo = new OpponentInfo();
            opponentInfo.uid = opponentMatchNum;
            opponentInfo.badgeId = helloMessage.badgeId;
            opponentInfo.name = helloMessage.name;

            String matchId = this.matchId;
            // The match id's String.hashCode becomes the integer match-day id passed to
            // onMatchStarted.
            int matchDayId = matchId.hashCode();
            startGameCallback.onMatchStarted(helloMessage, matchDayId);
        }
    }

    void onFailedToStartMatch(String uid, String name) {
        if (!errorShown) {
            errorShown = true;
            startGameCallback.onFailedToStartMatch(uid, name);
        }
    }

    void onShouldUpgradeTheApp() {
        if (!errorShown) {
            errorShown = true;
            startGameCallback.onShouldUpgradeApp();
        }
    }

    void stopWork() {
        Log.i("smok","stopWork");
        stopListening();
        stopListeningToMessages();
    }

    public void setResponseRegistration(ListenerRegistration responseRegistration) {
        this.responseRegistration = responseRegistration;
    }

    /**
     * Clears the registration but not responseRef, so isDuringSearch turns false once this has
     * run.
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
     * Example: myTurn 1 gives opponentMatchNum "1" and matchNum "2". Any other value gives
     * matchNum "1".
     */
    public void onTradeIdReceived(int myTurn, String matchId) {
        this.matchId = matchId;
        this.opponentMatchNum = String.valueOf(myTurn);
        this.matchNum = String.valueOf(myTurn == 1 ? 2 : 1);
        startGameCallback.onOpponentMatched(this.opponentMatchNum);
    }

    public String getMatchNum() {
        return matchNum;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setPenaltyMessagesListenerRegistration(ListenerRegistration tradeMessagesListenerRegistration) {
        this.tradeMessagesListenerRegistration = tradeMessagesListenerRegistration;
    }

    public void stopListeningToMessages() {
        if (tradeMessagesListenerRegistration != null) {
            tradeMessagesListenerRegistration.remove();
            tradeMessagesListenerRegistration = null;
        }
    }

    public void onProgress(String progress) {
        this.startGameCallback.onProgress(progress);
    }

    public void onAddingToQueue(DocumentReference docRef, FirestorePenaltyDao.StartGameCallBack startGameCallback) {
        this.responseRef = docRef;
        this.startGameCallback = startGameCallback;
    }


    public DocumentReference getResponseRef() {
        return responseRef;
    }

    /**
     * True only while the queue document is held and its response listener is still registered.
     */
    public boolean isDuringSearch() {
        return responseRef != null && responseRegistration != null;
    }

    public boolean isDuringPenalties() {
        return tradeMessagesListenerRegistration != null;
    }
}
