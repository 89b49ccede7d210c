/*
 * Presenter behind the mini-games menu. It creates MiniGameMenuFragment with itself as the
 * callback, and each callback builds the chosen game's presenter and passes it to
 * MainActivity.gotoPresenter. Any state the games need comes from the MainActivity passed in.
 */
package com.solvenix.dogefut22.squadbuilder;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.duel.DuelGamePresenter;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.game2048.Game2048Presenter;
import com.solvenix.dogefut22.logoquiz.LogoLevelsPresenter;
import com.solvenix.dogefut22.memory.MemoryPresenter;
import com.solvenix.dogefut22.packandplay.PackAndPlayPresenter;
import com.solvenix.dogefut22.predictor.PredictorSquadListPresenter;

public class MiniGamesMenuPresenter implements StackablePresenter, MiniGameMenuFragment.MiniGameFragmentInterface {

    private MainActivity mainActivity;

    public MiniGamesMenuPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void gotoClubQuiz() {
        mainActivity.gotoPresenter(new LogoLevelsPresenter(mainActivity));
    }

    @Override
    public Fragment createFragment() {
        // Passes itself, so the fragment's button clicks arrive at the goto methods here.
        return MiniGameMenuFragment.newInstance(this);
    }

    @Override
    public void gotoFutQuizDuel() {
        mainActivity.gotoPresenter(new DuelGamePresenter(mainActivity));
    }

    @Override
    public void goto2048() {
        mainActivity.gotoPresenter(new Game2048Presenter(mainActivity));
    }

    @Override
    public void gotoPredictor() {
        mainActivity.gotoPresenter(new PredictorSquadListPresenter(mainActivity));
    }

    @Override
    public void gotoMemory() {
        mainActivity.gotoPresenter(new MemoryPresenter(mainActivity));
    }

    /**
     * Opponent search is the entry into pack-and-play, so it opens PackAndPlayPresenter.
     */
    @Override
    public void gotoSearchOpponent() {
        mainActivity.gotoPresenter(new PackAndPlayPresenter(mainActivity));
    }
}
