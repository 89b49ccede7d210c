/*
 * Hosts the match playback: it holds the match setup and its precomputed result, builds the
 * fragment, and feeds data to it through SimulationMatchFragmentInterface. prepareToStart shows at
 * most one toast when an opponent card is named "NEW CARD", then runs the start runnable
 * synchronously. onFinishMatch marks finished and passes the result to the listener; onStop also
 * marks finished but clears the listener first, so a stopped match never reports a result. The
 * finished flag then controls how back presses are handled.
 */
package com.solvenix.dogefut22.simulation;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.kitcreator.CustomKit;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.match.MatchSimulation;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;

public class SimulationMatchPresenter implements StackablePresenter, SimulationMatchFragment.SimulationMatchFragmentInterface {
    private MatchSimulation matchSimulation;
    private MatchSimulationResult matchSimulationResult;
    private MainActivity mainActivity;
    private OnFinishMatchListener onFinishMatchListener;
    private boolean showAd;


    public void setOnFinishMatchListener(OnFinishMatchListener onFinishMatchListener) {
        this.onFinishMatchListener = onFinishMatchListener;
    }

    public interface OnFinishMatchListener {
        void onFinishMatch(MatchSimulationResult simulationMatchResult);
    }

    /**
     * Set by both onFinishMatch and onStop; onBackPressed reads it.
     */
    private boolean finished = false;

    @Override
    public void prepareToStart(Fragment fragment, Runnable runnable) {
        Log.i("smok", "simulation!");

        for (SBCard sbCard : matchSimulation.opponentTeam.squadBuilder.getNotNullCards()) {
            if ("NEW CARD".equals(sbCard.getPlayerName())) {
                if (fragment.getActivity() != null) {
                    ToastDialog.makeText(fragment.getActivity(), R.string.new_card_please_update_the_app, Toast.LENGTH_LONG).show();
                }
                // Stops at the first match so a squad with several such cards still shows one
                // toast.
                break;
            }
        }

        // Runs whether or not the toast was shown, so the fragment always starts.
        runnable.run();
    }

    public SimulationMatchPresenter(MainActivity mainActivity, MatchSimulation matchSimulation, MatchSimulationResult matchSimulationResult, boolean showAd, String matchTitle) {
        this.matchSimulation = matchSimulation;
        this.mainActivity = mainActivity;
        this.matchSimulationResult = matchSimulationResult;
        this.showAd = showAd;

        this.matchTitle = matchTitle;
    }

    private String matchTitle;


    @Override
    public MatchSimulationResult getScore() {
        return matchSimulationResult;
    }

    @Override
    public MatchSimulation getMatchSimulation() {
        return matchSimulation;
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    @Override
    public boolean shouldHideBackChevron() {
        return true;
    }

    @Override
    public Fragment createFragment() {
        return SimulationMatchFragment.newInstance(this);
    }

    @Override
    public String getMatchTitle() {
        return matchTitle;
    }

    @Override
    public void onFinishMatch() {
        finished = true;
        if (onFinishMatchListener != null) {
            onFinishMatchListener.onFinishMatch(matchSimulationResult);
        }
    }

    /**
     * Returns true for every press while the match is unfinished. After it finishes, it returns
     * true only if showAd is set and showInterstitialAd returns true; showAd is then cleared, so
     * this happens at most once. Otherwise it returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (finished) {
            if (showAd) {
                if (mainActivity.showInterstitialAd()) {
                    showAd = false;
                    return true;
                }
            }
        } else {
            return true;
        }

        return false;
    }

    @Override
    public void onStop() {
        // The listener is cleared before finished is set, so a later onFinishMatch cannot deliver
        // the result.
        onFinishMatchListener = null;
        finished = true;
    }

    @Override
    public CustomKit getKit() {
        // Loads the player's kit from the kit id saved in the state service.
        int kitId = mainActivity.getStateService().getKit();
        return CustomKitHelper.findCustomKit(mainActivity, kitId);
    }

    @Override
    public CustomKit getOpponentKit() {
        // Builds the opponent kit from the opponent team's two kit fields.
        return CustomKitHelper.deserializeKit(matchSimulation.opponentTeam.kitId, matchSimulation.opponentTeam.kitCdId);
    }
}
