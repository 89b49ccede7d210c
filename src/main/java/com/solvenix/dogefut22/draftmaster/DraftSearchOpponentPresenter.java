/*
 * Connects the search screen to the shared FirestoreDraftMasterDao: searching and cancelling go
 * straight to the DAO, and a found match becomes a DraftMasterGameInfo that replaces this screen
 * with the draft screen. Because canReturnToThisPresenter is false and the draft presenter
 * replaces this one, the search screen is not kept to return to.
 */
package com.solvenix.dogefut22.draftmaster;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.draftmaster.model.DraftMasterPlayer;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class DraftSearchOpponentPresenter implements StackablePresenter, DraftSearchOpponentFragment.DraftSearchOpponentInterface {
    private MainActivity mainActivity;
    private FirestoreDraftMasterDao firebaseDraftMasterDao;
    private StateService stateService;

    public DraftSearchOpponentPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.firebaseDraftMasterDao = mainActivity.firebaseDraftMasterDao;
        this.stateService = mainActivity.getStateService();
    }

    @Override
    public Fragment createFragment() {
        return DraftSearchOpponentFragment.newInstance(this);
    }

    @Override
    public void searchForOpponent(FirestoreDraftMasterDao.StartGameCallBack callBack) {
        firebaseDraftMasterDao.searchForOpponent(callBack);
    }

    @Override
    public void startGame(DraftMasterPlayer opponentPlayer, String formation, OneDraftDrawer oneDraftDrawer) {
        // Combines the opponent's name, badge, Elo and form from the match with the player's own
        // badge and name from StateService and Elo and form from the DAO.
        DraftMasterGameInfo draftMasterGameInfo = new DraftMasterGameInfo();
        draftMasterGameInfo.oneDraftDrawer = oneDraftDrawer;
        draftMasterGameInfo.formation = formation;
        draftMasterGameInfo.myBadgeId = stateService.getBadge();
        draftMasterGameInfo.myName = stateService.getDisplayPlayerName();

        draftMasterGameInfo.opponentName = opponentPlayer.name;
        draftMasterGameInfo.myRating = firebaseDraftMasterDao.getEloRating();
        draftMasterGameInfo.opponentBadgeId = opponentPlayer.badgeId;
        draftMasterGameInfo.opponentRating = opponentPlayer.eloRating;
        draftMasterGameInfo.opponentForm = opponentPlayer.form;

        draftMasterGameInfo.myForm = firebaseDraftMasterDao.getForm();


        mainActivity.replacePresenter(new DraftMasterDraftPresenter(mainActivity, draftMasterGameInfo));
    }

    @Override
    public void cancelSearchForOpponent() {
        // Cancelling a search uses the same leaveGame call as leaving a match.
        firebaseDraftMasterDao.leaveGame();
    }

    @Override
    public void goBack() {
        mainActivity.goBack();
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }


}
