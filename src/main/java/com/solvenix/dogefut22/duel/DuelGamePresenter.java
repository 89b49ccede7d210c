/*
 * Connects the duel screen to a DuelGame model and to the best score saved in StateService. It
 * gives itself to the fragment as its ActivityInterface and passes the question, answer and lives
 * calls on to DuelGame. At game end it turns the score into a reward pack, stores the pack in the
 * inventory, and lets the fragment open it or start over with a new presenter.
 */
package com.solvenix.dogefut22.duel;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackOpenPresenter;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.mycases.MyPacksDao;

public class DuelGamePresenter implements StackablePresenter, DuelGameFragment.ActivityInterface {

    private DuelGame duelGame;
    private Pack pack;
    private Integer inventoryPackId;
    private MainActivity mainActivity;
    private boolean bestScore = false;
    private StateService stateService;

    public DuelGamePresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.duelGame = new DuelGame(mainActivity.getAppManager().getCardDao(), mainActivity.rand);
        stateService = mainActivity.getStateService();
    }

    @Override
    public Fragment createFragment() {
        return DuelGameFragment.newInstance(this);
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    @Override
    public DuelQuestion getNextQuestion() {
        return duelGame.getNextQuestion();
    }

    /**
     * After every answer the correct count is compared with the saved best. Once it is higher, it
     * is saved at once and bestScore stays true, so from then on getHighScore equals the current
     * score.
     */
    @Override
    public boolean addAnswer(int answerIndex) {
        boolean result = duelGame.addAnswer(answerIndex);
        int correctAnswers = duelGame.getCorrectAnswers();
        if (correctAnswers > getHighScore()) {
            bestScore = true;
            stateService.setBestScoreDuel(correctAnswers);
        }
        return result;
    }

    @Override
    public boolean isBestScore() {
        return bestScore;
    }

    @Override
    public int getLives() {
        return duelGame.getLives();
    }

    @Override
    public int getScore() {
        return duelGame.getCorrectAnswers();
    }

    @Override
    public int getHighScore() {
        return stateService.getBestScoreDuel();
    }

    @Override
    public void playAgain() {
        // A new presenter brings a new DuelGame, and bestScore starts as false again.
        mainActivity.replacePresenter(new DuelGamePresenter(mainActivity));
    }

    @Override
    public String getPackFileName() {
        // Null when no pack was earned, which is how the fragment tells that there is no reward.
        return pack != null ? this.mainActivity.getAppManager().getPackDao().findByKey(pack.code).fileName : null;
    }

    @Override
    public void openPack() {
        if (pack != null) {
            mainActivity.clearPopStack();
            mainActivity.gotoPresenter(new PackOpenPresenter(mainActivity, pack, inventoryPackId, false));
        }
    }

    /**
     * Score tiers: 5–10 gives GOLD, 11–20 PLUS_82, 21–35 PLUS_83, 36–50 PLUS_84, and above 50
     * PLUS_85; for example 23 gives PLUS_83. Below 5 the pack and inventory id are cleared. Each
     * qualifying call inserts one case into the inventory.
     */
    @Override
    public String addPack(int score) {
        if (score >= 5) {
            PackReward packReward;
            if (score <= 10) {
                packReward = PackReward.GOLD;
            } else if (score <= 20) {
                packReward = PackReward.PLUS_82;
            } else if (score <= 35) {
                packReward = PackReward.PLUS_83;
            } else if (score <= 50) {
                packReward = PackReward.PLUS_84;
            } else {
                packReward = PackReward.PLUS_85;
            }
            pack = mainActivity.getAppManager().getPackDao().findByKey(packReward.getPackCode());
            inventoryPackId = new MyPacksDao(mainActivity, mainActivity.getAppManager().getPackDao()).insertCase(packReward.getPackCode());
        } else {
            pack = null;
            inventoryPackId = null;
        }
        return getPackFileName();
    }

    @Override
    public void addWrongAnswer() {
        duelGame.addWrongAnswer();
    }

    @Override
    public boolean isAlive() {
        return this.getLives() > 0;
    }

    @Override
    public int getQuestionNum() {
        return duelGame.getQuestionNum();
    }

    @Override
    public void showLeaderboard() {
        mainActivity.showLeaderboards(R.string.leaderboard_fut_quiz_best_score);
    }

    /**
     * Saves the given value as the best score and sends the same value to the leaderboard.
     */
    @Override
    public void submitScore(int highScore) {
        StateService stateService = mainActivity.getStateService();
        stateService.setBestScoreDuel(highScore);
        mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_fut_quiz_best_score), highScore);
    }

    @Override
    public boolean isQuestionAnswered() {
        return duelGame.isQuestionAnswered();
    }
}
