/*
 * Holds the state of one trade matchmaking session and forwards progress to the UI callback.
 * onAddingToQueue stores the Firestore response document, the callback and a random value. The
 * methods that forward events use that callback, so they need onAddingToQueue to have run first.
 * The search phase is the response listener plus its document, and the exchange phase is the
 * trade-messages listener. isDuringSearch and isDuringExchange read the phase from those fields,
 * and stopWork ends both phases. errorShown makes sure the callback gets at most one error report
 * for each holder.
 */
package com.solvenix.dogefut22.trading;

import android.util.Log;

import com.solvenix.dogefut22.simulationmatch.SimulationFriendlyService;
import com.solvenix.dogefut22.trading.model.HelloMessage;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;

public class TradeDataHolder {
    private DocumentReference responseRef;
    private String tradeId;
    private String opponentUid;
    private SimulationFriendlyService.InvitationType invitationType;
    private ListenerRegistration responseRegistration;
    private ListenerRegistration tradeMessagesListenerRegistration;
    private FirestoreTradeDao.StartGameCallBack startGameCallback;
    private DocumentReference documentInvitationReference;
    private int randValue;
    /**
     * This flag is never reset and is shared by both error paths, so whichever error comes first
     * is the only one reported.
     */
    private boolean errorShown = false;

    TradeDataHolder(SimulationFriendlyService.InvitationType invitationType) {
        this.invitationType = invitationType;
    }

    void stopWork() {
        Log.i("smok", "stopWork");
        stopListening();
        stopListeningToMessages();
    }

    /**
     * For example, a failure followed by an upgrade request delivers only onFailedToStartMatch.
     */
    void onFailedToStartMatch(String errorCode, String errorReason) {
        if (!errorShown) {
            errorShown = true;
            startGameCallback.onFailedToStartMatch(errorCode, errorReason);
        }
    }

    void onShouldUpgradeTheApp() {
        if (!errorShown) {
            errorShown = true;
            startGameCallback.onShouldUpgradeApp();
        }
    }

    public void onAddingToQueue(DocumentReference responseRef, FirestoreTradeDao.StartGameCallBack startGameCallback, int randValue) {
        this.responseRef = responseRef;
        this.startGameCallback = startGameCallback;
        this.randValue = randValue;
    }

    public void onHelloMessageReceived(HelloMessage helloMessage) {
        // A null hello message is ignored, and the match does not start.
        if (helloMessage != null) {
            startGameCallback.onMatchStarted(helloMessage);
        }
    }

    public void setResponseRegistration(ListenerRegistration responseRegistration) {
        this.responseRegistration = responseRegistration;
    }

    /**
     * Removes the response listener and deletes the response document. responseRef itself is kept,
     * but isDuringSearch turns false because the registration is now null.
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


    /**
     * Stores the trade id and opponent uid before the UI is told about the match, so getTradeId
     * already holds it.
     */
    public void onTradeIdReceived(String invitationStarterUid, String tradeId) {
        this.tradeId = tradeId;
        this.opponentUid = invitationStarterUid;
        startGameCallback.onOpponentMatched(invitationStarterUid);

    }



    public String getTradeId() {
        return tradeId;
    }

    public void setTradeMessagesListenerRegistration(ListenerRegistration listenerRegistration) {
        this.tradeMessagesListenerRegistration = listenerRegistration;
    }

    public void stopListeningToMessages() {
        if (tradeMessagesListenerRegistration != null) {
            tradeMessagesListenerRegistration.remove();
            tradeMessagesListenerRegistration = null;
        }
    }

    public void onProgress(String text) {
        this.startGameCallback.onProgress(text);
    }


    public DocumentReference getResponseRef() {
        return responseRef;
    }

    public boolean isDuringSearch() {
        // Searching requires both the response document and its active listener.
        return responseRef != null && responseRegistration != null;
    }

    public boolean isDuringExchange() {
        return tradeMessagesListenerRegistration != null;
    }


    public void setDocumentInvitationReference(DocumentReference docRef) {
        this.documentInvitationReference = docRef;
    }

    public DocumentReference getDocumentInvitationReference() {
        return documentInvitationReference;
    }

    public SimulationFriendlyService.InvitationType getInvitationType() {
        return invitationType;
    }

    public int getRandValue() {
        return randValue;
    }
}
