/*
 * Connects the 2048 game fragment to the main activity. It builds the draw service from the app's
 * card DAO, hands out cards and inventory additions through the app manager's card service, and
 * keeps the best score in the activity's state service. At game end the score goes both to the
 * activity and to local storage, and then an event is raised for the final board.
 */
package com.solvenix.dogefut22.game2048;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.game2048.logic.Board;
import com.solvenix.dogefut22.gamemodel.Card;

import java.util.List;

public class Game2048Presenter implements StackablePresenter, Game2048Fragment.Game2048FragmentInterface {

    private MainActivity mainActivity;
    private AppManager appManager;
    private Game2048DrawService drawService;

    public Game2048Presenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.appManager = mainActivity.getAppManager();
        drawService = new Game2048DrawService(appManager.getCardDao());
    }

    @Override
    public CardService getCardService() {
        return mainActivity.getAppManager().getCardService();
    }

    @Override
    public void addToInventory(List<Integer> cardsId) {
        appManager.getCardService().addToInventory(cardsId);
    }

    @Override
    public void onGetTile11() {
    }

    @Override
    public void onFinishGame(int best2048, Board board) {
        mainActivity.submitScore2048(best2048);
        // Also updates the locally stored best score, which getBestScore reads.
        submitScore(best2048);

        EventService eventService = new EventService(mainActivity);
        eventService.tile2048Reached(board);
    }

    @Override
    public void showBest2048Leaderboard() {
        mainActivity.showBest2048Leaderboard();
    }

    @Override
    public Card drawCardFor2048(int level) {
        // Uses the activity's shared Random, so these draws consume the same sequence as any other
        // code that uses that field.
        Card card = drawService.drawCardFor2048(mainActivity.rand, level);
        return card;
    }

    @Override
    public void goTo2048RewardsPresenter() {
        mainActivity.gotoPresenter(new Rewards2048Presenter());
    }

    @Override
    public Fragment createFragment() {
        return Game2048Fragment.newInstance(this);
    }

    @Override
    public int getBestScore() {
        int best2048 = mainActivity.getStateService().getBestScore2048();
        // A negative stored value is read as 0, so callers always get a score of at least zero.
        if (best2048 < 0) {
            best2048 = 0;
        }
        return best2048;
    }

    @Override
    public void submitScore(int score) {
        // A stored best of 0 is always overwritten, even by 0. Otherwise only a strictly higher
        // score replaces it: a best of 500 stays for a score of 500 and becomes 600 for a score of
        // 600.
        if (getBestScore() == 0 || score > getBestScore()) {
            mainActivity.getStateService().setBestScore2048(score);
        }
    }
}
