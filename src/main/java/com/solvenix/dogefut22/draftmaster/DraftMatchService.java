/*
 * Holds the state of one matchmaking session and match: the queue response document and its
 * listener, the match id and number, the opponent with formation and seed, and the finished-match
 * info. Start outcomes go to the StartGameCallBack stored by onAddingToQueue, so that call must
 * come before onProgress, onStartMatch or the failure methods. Match completion and the
 * opponent-squad callback may arrive in either order, and whichever comes second triggers the
 * single delivery of FinishMatchInfo.
 */
package com.solvenix.dogefut22.draftmaster;

import android.util.Log;

import com.solvenix.dogefut22.draftmaster.model.DraftMasterPlayer;
import com.solvenix.dogefut22.draftmaster.model.FinishMatchInfo;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;

public class DraftMatchService {
    private DocumentReference responseRef;
    private ListenerRegistration responseRegistration;

    private String matchId;
    private ListenerRegistration matchListenerRegistration;
    private FinishMatchInfo finishMatchInfo;

    private OneDraftDrawer oneDraftDrawer;
    private String formation;

    private int seed;
    private DraftMasterPlayer opponentPlayer;
    private FirestoreDraftMasterDao.StartGameCallBack startGameCallback;
    private Integer matchNum;

    /**
     * Guards the FinishMatchInfo delivery so the squad callback fires at most once.
     */
    private boolean lastMessageSent = false;
    private boolean matchStarted = false;
    /**
     * Shared by the failure and upgrade paths, so at most one of the two reaches the start
     * callback.
     */
    private boolean errorShown = false;
    private FirestoreDraftMasterDao.OpponentSquadCallBack opponentSquadCallBack;

    /**
     * Removes both Firestore listeners and deletes the queue response document.
     */
    void cancelWork() {
        Log.i("smok", "Cancel StartDraftMatchTask");
        stopListening();
        stopListeningToMatch();
    }

    boolean isOpponentInfoReceived() {
        return opponentPlayer != null;

    }
    void onFailedToStartMatch(String message) {
        if (!errorShown) {
            errorShown = true;
            startGameCallback.onFailedToStartMatch(message);
        }
    }

    void onShouldUpgradeTheApp() {
        if (!errorShown) {
            errorShown = true;
            startGameCallback.onShouldUpgradeApp();
        }
    }

    /**
     * Tracked by its own flag, separate from errorShown, so only the first start call is
     * forwarded.
     */
    public void onStartMatch() {
        if (!matchStarted) {
            matchStarted = true;
            startGameCallback.onStartMatch(opponentPlayer, formation, oneDraftDrawer);
        }
    }

    /**
     * If the match already finished before the callback was set, the stored info is delivered
     * straight away.
     */
    void setOpponentSquadCallBack(FirestoreDraftMasterDao.OpponentSquadCallBack opponentSquadCallBack) {
        Log.i("smok", "Set opponent squad callback");
        this.opponentSquadCallBack = opponentSquadCallBack;
        if (isMatchFinished()) {
            sendCallBackFinishMatch(finishMatchInfo);
        }
    }

    private void sendCallBackFinishMatch(FinishMatchInfo finishMatchInfo) {
        if (!lastMessageSent) {
            Log.i("smok", "Callback opponent squad - callback sent");
            lastMessageSent = true;
            this.opponentSquadCallBack.onSquadReceived(finishMatchInfo);
        } else {
            Log.w("smok","Callback opponent squad - message already sent");
        }
    }

    /**
     * Always keeps the info; when no callback is set yet, setOpponentSquadCallBack delivers it
     * later.
     */
    public void onFinishMatch(FinishMatchInfo finishMatchInfo) {
        this.finishMatchInfo = finishMatchInfo;
        if (opponentSquadCallBack != null) {
            sendCallBackFinishMatch(finishMatchInfo);
        }
    }

    public void onAddingToQueue(DocumentReference responseRef, FirestoreDraftMasterDao.StartGameCallBack startGameCallback) {
        this.responseRef = responseRef;
        this.startGameCallback = startGameCallback;
    }

    /**
     * A null opponent is ignored and leaves the earlier values, so isOpponentInfoReceived stays
     * false.
     */
    public void onOpponentInfoReceived(DraftMasterPlayer opponentPlayer, String formation, int seed) {
        if (opponentPlayer != null) {
            this.formation = formation;
            this.seed = seed;
            this.opponentPlayer = opponentPlayer;
        }
    }

    public void setResponseRegistration(ListenerRegistration responseRegistration) {
        this.responseRegistration = responseRegistration;
    }

    /**
     * The registration is cleared so a second call does not remove it again, while responseRef is
     * kept and deleted again on each call.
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

    /**
     * The registration is removed but the field is left set.
     */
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
     * True only while the response document and its listener both exist; stopListening clears the
     * listener and so ends the search.
     */
    public boolean isDuringSearch() {
        return responseRef != null && responseRegistration != null;
    }

    public void setOneDraft(OneDraftDrawer oneDraftDrawer) {
        this.oneDraftDrawer = oneDraftDrawer;
    }
}
