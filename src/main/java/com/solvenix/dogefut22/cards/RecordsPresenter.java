/*
 * Connects RecordsFragment to the app: data calls go to the card service, taken once from the app
 * manager, and leaderboard calls go to MainActivity. bestScoreMode is passed to the fragment when
 * it is created and picks which record screen it shows.
 */
package com.solvenix.dogefut22.cards;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class RecordsPresenter implements StackablePresenter, RecordsFragment.RecordsFragmentInterface {

    private MainActivity mainActivity;
    private CardService cardService;
    private boolean bestScoreMode;

    public RecordsPresenter(MainActivity mainActivity, boolean bestScoreMode) {
        this.mainActivity = mainActivity;
        // Cached at construction, so every later call uses this one service instance.
        this.cardService = mainActivity.getAppManager().getCardService();
        this.bestScoreMode = bestScoreMode;
    }

    /**
     * The fragment gets this presenter and the mode together, so a fragment from here always has
     * both set.
     */
    @Override
    public Fragment createFragment() {
        return RecordsFragment.newInstance(this, bestScoreMode);
    }

    @Override
    public CardService getCardService() {
        return cardService;
    }

    @Override
    public PackInfo getTop9Players() {
        return cardService.getTop9Players();
    }

    @Override
    public int getBestPackScore() {
        return cardService.getBestPackScore();
    }

    @Override
    public PackInfo getBestPack() {
        return cardService.getBestPack();
    }

    @Override
    public void showBestPackLeaderboard() {
        mainActivity.showBestPackLeaderboard();
    }

    /**
     * RecordsFragment calls this just before showTop9Leaderboard.
     */
    @Override
    public void submitScoreTop9() {
        mainActivity.submitScoreTop9();
    }

    @Override
    public void showTop9Leaderboard() {
        mainActivity.showTop9Leaderboard();
    }
}
