/*
 * Runs the timed squad build of a pack-and-play match, where the player fills slots from the drawn
 * cards within GAME_DURATION seconds. Clicking an empty slot opens a card picker filtered by
 * position and excluding players already placed; the picked card's id is stored for that slot
 * under PACK_AND_PLAY_PREFIX. The first onSquadStarted starts a countdown that updates the timer
 * on this fragment or on the picker. onSquadBuildingFinish runs on the finish button or on
 * timeout: it copies the squad, submits its score, stores it with the elapsed time and moves to
 * the wait-for-AI stage. The finished flag allows only one submission, and a confirmed back press
 * exits and records a loss.
 */
package com.solvenix.dogefut22.packandplay;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.squadbuilder.SavedSquad;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFragment;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderPresenter;
import com.solvenix.dogefut22.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PackAndPlaySquadBuilderPresenter extends SquadBuilderPresenter implements SquadBuilderFragment.ActivityInterface {
    private MainActivity mainActivity;
    /**
     * The cards supplied by the DAO, passed to each card picker.
     */
    private List<Card> cards;
    /**
     * Set by createFragment and cleared by exitMatch; timer and save callbacks read it.
     */
    private PackAndPlaySquadBuilderFragment fragment;
    public final static String PACK_AND_PLAY_PREFIX = "PACK_AND_PLAY";
    /**
     * In seconds.
     */
    public static final int GAME_DURATION = 90;


    private CountDownTimer countDownTimer;
    /**
     * Set once, by the finish or the exit; it blocks a second submission and a timer restart.
     */
    private boolean finished = false;
    /**
     * Keeps repeated onSquadStarted calls to a single countdown.
     */
    private boolean timerStared = false;
    /**
     * Elapsed seconds: 0 until the first tick and GAME_DURATION at timeout.
     */
    private int time = 0;

    public PackAndPlaySquadBuilderPresenter(MainActivity mainActivity, List<Card> cards) {
        super(mainActivity, getChallange());
        setUseCardId(true);
        this.mainActivity = mainActivity;
        this.cards = cards;
    }

    private static SquadBuilderChallange getChallange() {
        SquadBuilderChallange sbChallenge = new SquadBuilderChallange();
        sbChallenge.code = getPrefix();
        return sbChallenge;
    }

    private static String getPrefix() {
        return PACK_AND_PLAY_PREFIX;
    }

    @Override
    public void onEmptyCardClicked(SquadBuilder squadBuilder, int idx, String pos) {
        final PackAndPlayCardsPresenter presenter = new PackAndPlayCardsPresenter(mainActivity, cards);
        // Copied into an ArrayList so the clicked position can go at the front. If there are
        // alternates, the filter is pos followed by them; if there are none, a single-position
        // filter is used.
        List<String> positions = new ArrayList<>(SquadBuilder.getAlternatePositions(pos));
        if (positions.isEmpty()) {
            presenter.setPositionFilter(pos);
        } else {
            positions.add(0, pos);
            presenter.setPositionsFilter(positions);
        }
        // Players already in the squad are excluded, so the same player cannot fill two slots.
        presenter.setExcludedPlayerIds(squadBuilder.getPlayersIds());
        presenter.setForResult(new FiveDragonsResultReceiver<Card>() {
            @Override
            public void onResultReceive(Card card) {
                Log.i("smok", "Received: " + card);
                if (card != null) {
                    // A null result leaves the slot as it was; otherwise the card id is written to
                    // slot idx.
                    mainActivity.getStateService().setMySquadCard(PackAndPlaySquadBuilderPresenter.getPrefix(), idx, card.id);
                }
            }
        });
        mainActivity.gotoPresenter(presenter);
    }

    @Override
    public AppManager getAppManager() {
        return mainActivity.getAppManager();
    }

    @Override
    public boolean isFreeMode() {
        return false;
    }

    @Override
    public SquadBuilderChallange getChallenge() {
        return getChallange();
    }

    @Override
    public void takeScreenshot() {

    }

    @Override
    public void saveSquad(SquadBuilder squadBuilder) {
        super.saveSquad(squadBuilder);
        // This relies on createFragment having set fragment already.
        fragment.checkFinishButton();
    }


    @Override
    public void restoreSavedSquad(SavedSquad savedSquad) {

    }

    @Override
    public void submitAndShowBestSquadLeaderboard(SquadBuilder squadBuilder) {

    }

    @Override
    public void restartSquad() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public boolean isSlidingMenuVisible() {
        return false;
    }

    @Override
    public boolean isSBC() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        fragment = PackAndPlaySquadBuilderFragment.createInstance(this);
        return fragment;
    }

    public void runCounter() {
        timerStared = true;
        // 90 × 1000 = 90000 ms in total, with a tick about every 200 ms.
        countDownTimer = new CountDownTimer(GAME_DURATION * 1000, 200) {
            @Override
            public void onTick(long l) {
                Log.i("smok", "on Tick");

                // Elapsed seconds are stored in time, remaining ones are displayed
                int sec = Math.round(l / 1000.0f);
                time = GAME_DURATION - sec;
                String result = StringUtils.secondsToCounterTxt(sec);

                if (fragment != null && fragment.isInActiveState()) {
                    fragment.setTimerText(result);
                }

                // This local shadows the field: it checks the activity's current screen, so the
                // card picker also shows the countdown.
                Fragment fragment = mainActivity.getCurrentFragment();
                if (fragment != null && fragment instanceof PackAndPlayCardsFragment) {
                    PackAndPlayCardsFragment fragment1 = (PackAndPlayCardsFragment) fragment;
                    if (fragment1.isInActiveState()) {
                        fragment1.setTimerText(result);
                    }
                }
            }

            @Override
            public void onFinish() {
                time = GAME_DURATION;
                // After exitMatch fragment is null, so a timeout then submits nothing; otherwise
                // whatever squad exists is submitted.
                if (fragment != null) {
                    onSquadBuildingFinish(fragment.getSquadBuilder());
                    fragment.setTimerText("");
                }
            }
        };
        countDownTimer.start();
    }


    @Override
    public void onSquadStarted() {
        // After the finish or the exit, neither the timer nor the button check runs again.
        if (!finished) {
            if (!timerStared) {
                runCounter();
            }
            if (fragment != null) {
                fragment.checkFinishButton();
            }
        }
    }

    public void onSquadBuildingFinish(SquadBuilder squadBuilder) {
        if (!finished) {
            finished = true;
            // A fresh builder with the same formation receives only the non-null cards from slots
            // 0 to 10; it is what gets scored and stored.
            SquadBuilder squadBuilderNew = new SquadBuilder(squadBuilder.getFormation(), true);

            for (int i = 0; i < 11; i++) {
                SBCard card = squadBuilder.getCardAt(i);
                if (card != null) {
                    squadBuilderNew.putCard(i, card);
                }
            }

            mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_packplay_best_score), squadBuilderNew.getScore());
            // The squad is stored with the elapsed seconds; at timeout that value is
            // GAME_DURATION.
            mainActivity.firestorePackAndPlayDao.setMySquad(squadBuilderNew, time);
            // Cancelling the timer stops further ticks after the submission.
            finishCountDownTimer();
            mainActivity.replacePresenter(new PackAndPlayWaitForAIPresenter(mainActivity));
        }
    }

    public void exitMatch(SquadBuilder squadBuilder) {
        // The timer is cancelled first, so no tick or timeout runs after the exit.
        finishCountDownTimer();
        if (!finished) {
            finished = true;
        }
        // With fragment null, later timer and save paths skip this screen.
        fragment = null;
    }

    private void finishCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onStop(SquadBuilder squadBuilder) {

    }

    private void showConfirmationDialog() {

        fragment.showDecisionDialog(mainActivity.getString(R.string.draftmaster_exit_match), mainActivity.getString(R.string.yes), mainActivity.getString(R.string.cancel), () -> {
            SquadBuilder squadBuilder = new SquadBuilder(fragment.getSquadBuilder().getFormation(), true);
            // The loss is recorded before exitMatch marks the match finished and the activity goes
            // back.
            mainActivity.firestorePackAndPlayDao.addLose();
            exitMatch(squadBuilder);
            mainActivity.goBack();
        }, () -> {
        });
    }


    @Override
    public boolean onBackPressed() {
        // While the match is running, back is consumed and the exit confirmation is shown; once
        // finished, it falls through.
        if (!finished) {
            showConfirmationDialog();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean canReturnToThisPresenter() {
        // The screen can be returned to only until the match is finished or exited.
        return !finished;
    }

}
