/*
 * Builds the end-of-draft result: it waits for the opponent's submitted squad, rebuilds it on the
 * local formation, compares the two squad scores and works out the match points. getScore stores
 * the result in the draftMasterScore field, which gotoSquads later reads, so gotoSquads relies on
 * the score callback having already run. Elo rating, Elo difference, points and division are read
 * straight from the FirestoreDraftMasterDao held by MainActivity. goBackAndScore is the other
 * exit: it finalizes the match with one point without waiting for the opponent.
 */
package com.solvenix.dogefut22.draftmaster;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.draftmaster.model.FinishMatchInfo;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.squadbuilder.ManagersDao;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.List;

public class DraftMasterScorePresenter implements StackablePresenter, DraftMasterScoreFragment.DraftMasterFragmentInterface {

    private MainActivity mainActivity;
    private SquadBuilder squadBuilder;
    private DraftMasterGameInfo draftMasterGameInfo;
    private FirestoreDraftMasterDao firebaseDraftMasterDao;
    /**
     * The player's own draft time, used as the tie-breaker in getScore and to size the wait in
     * getWaitingForScoreTime.
     */
    private int myTime;
    /**
     * Stays null until the opponent-squad callback in getScore fires.
     */
    private DraftMasterScore draftMasterScore;

    public DraftMasterScorePresenter(MainActivity mainActivity, DraftMasterGameInfo draftMasterGameInfo,
                                     SquadBuilder squadBuilder, int myTime) {
        this.mainActivity = mainActivity;
        this.squadBuilder = squadBuilder;
        this.draftMasterGameInfo = draftMasterGameInfo;
        this.firebaseDraftMasterDao = mainActivity.firebaseDraftMasterDao;
        this.myTime = myTime;
    }

    @Override
    public Fragment createFragment() {
        return DraftMasterScoreFragment.newInstance(this);
    }


    /**
     * Plain result holder handed to the fragment; points is 3 for a win, 1 for a loss and 2 for a
     * full tie, as set in getScore.
     */
    public static class DraftMasterScore {
        int myRank;
        int myTime;
        String myName;
        int myBadgeId;

        String opponentName;
        int opponentBadgeId;
        int opponentTime;

        SquadBuilder mySquadBuilder;
        SquadBuilder opponentSquadBuilder;

        int points;
    }




    interface PresenterScoreCallback {
        void onScoreReceived(DraftMasterScore draftMasterScore);
    }

    @Override
    public void getScore(PresenterScoreCallback callback) {
        // All scoring happens inside this callback, which runs only once the DAO delivers the
        // opponent's FinishMatchInfo.
        firebaseDraftMasterDao.waitForOpponentSquad(new FirestoreDraftMasterDao.OpponentSquadCallBack() {
            @Override
            public void onSquadReceived(FinishMatchInfo opponentSquad) {

                draftMasterScore = new DraftMasterScore();

                // myRank holds the Elo rating as read at the moment the opponent squad arrives.
                draftMasterScore.myRank = firebaseDraftMasterDao.getEloRating();
                draftMasterScore.myTime = myTime;
                draftMasterScore.myName = draftMasterGameInfo.myName;
                draftMasterScore.myBadgeId = draftMasterGameInfo.myBadgeId;


                draftMasterScore.opponentName = draftMasterGameInfo.opponentName;
                draftMasterScore.opponentBadgeId = draftMasterGameInfo.opponentBadgeId;
                draftMasterScore.opponentTime = opponentSquad.opponentTime;

                draftMasterScore.mySquadBuilder = squadBuilder;
                int myRating = draftMasterScore.mySquadBuilder.getScore();

                // The opponent's card ids are placed by slot index into the local player's
                // formation, and their manager is looked up by id before the score is read.
                draftMasterScore.opponentSquadBuilder = getSquadBuilder(opponentSquad.opponentPlayers, squadBuilder.getFormation().name);
                draftMasterScore.opponentSquadBuilder.setManager(ManagersDao.findById(opponentSquad.opponentManagerId));
                int opponentRating = draftMasterScore.opponentSquadBuilder.getScore();

                // The higher squad score wins 3 points and the lower gets 1; only equal scores
                // fall back to time, where the lower time wins, e.g. both scoring 85 with myTime
                // 70 against 90 gives 3 points.
                if (myRating > opponentRating) {
                    draftMasterScore.points = 3;
                } else if (myRating < opponentRating) {
                    draftMasterScore.points = 1;
                } else {
                    if (draftMasterScore.myTime < draftMasterScore.opponentTime) {
                        draftMasterScore.points = 3;
                    } else if (draftMasterScore.myTime > draftMasterScore.opponentTime) {
                        draftMasterScore.points = 1;
                    } else { //tie
                        draftMasterScore.points = 2;
                    }
                }

                // The points are reported to the DAO before the fragment receives the score.
                firebaseDraftMasterDao.finalizeMatch(draftMasterScore.points);
                callback.onScoreReceived(draftMasterScore);
            }
        });
    }


    @Override
    public void leaveGame() {
        firebaseDraftMasterDao.leaveGame();
    }

    @Override
    public void gotoMenu() {
        mainActivity.goBack();
    }

    @Override
    public void gotoSquads() {
        // Reads draftMasterScore, so this throws a NullPointerException if called before
        // getScore's callback has filled it.
        mainActivity.replacePresenter(new TwoTeamsTabsPresenter(mainActivity,
                draftMasterScore.mySquadBuilder.getFormation().name,
                draftMasterScore.mySquadBuilder.getDraftCards(),
                draftMasterScore.opponentSquadBuilder.getDraftCards(),
                draftMasterScore.mySquadBuilder.getManagerId(),
                draftMasterScore.opponentSquadBuilder.getManagerId()));
    }


    @Override
    public int getEloDiff() {
        return firebaseDraftMasterDao.getEloDiff();
    }

    @Override
    public int getEloRanking() {
        return firebaseDraftMasterDao.getEloRating();
    }

    @Override
    public int getMaxPoints() {
        // The maximum is the reward points for the player's current draft division.
        return PrizeGenerator.getRewardForDraftMaster(firebaseDraftMasterDao.getDraftDivision()).getPoints();
    }

    @Override
    public int getPoints() {
        return firebaseDraftMasterDao.getDraftPoints();
    }

    @Override
    public int getWaitingForScoreTime() {
        // The remaining draft time after the player's own finish, plus a margin of 10 in the same
        // unit as GAME_DURATION and myTime.
        return DraftMasterDraftPresenter.GAME_DURATION - myTime + 10;
    }

    /**
     * Leaves without waiting for the opponent and records 1 point, the same value getScore gives
     * for a loss.
     */
    @Override
    public void goBackAndScore() {
        //waiting and score
        firebaseDraftMasterDao.finalizeMatch(1);
        mainActivity.goBack();
    }

    /**
     * Each list index is a squad slot; an id of 0 leaves the slot empty but still advances the
     * index, e.g. [1234, 0, 5678] fills slots 0 and 2. An id missing from the card DAO throws a
     * RuntimeException.
     */
    private SquadBuilder getSquadBuilder(List<Integer> players, String formationName) {
        AppManager appManager = mainActivity.getAppManager();
        SBFormation formation = appManager.getFormationDao().get(formationName);
        SquadBuilder squadBuilder = new SquadBuilder(formation, true);
        int i = 0;
        for (int cardId : players) {
            if (cardId != 0) {
                Card card = appManager.getCardDao().findById(cardId);
                if (card == null) {
                    throw new RuntimeException("Card not found:" + cardId);
                }
                squadBuilder.putCard(i, CardUtils.cardToSBCard(appManager.getCardService(), card));
            }
            i++;
        }
        squadBuilder.setForDraft(true);
        squadBuilder.setWithBenchPenalty(true);
        return squadBuilder;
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
