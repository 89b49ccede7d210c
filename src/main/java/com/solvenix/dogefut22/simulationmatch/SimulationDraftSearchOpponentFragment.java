/*
 * Drives the waiting screen while a draft-mode opponent is searched for. On init it starts a
 * progress animation and asks the presenter to log in; only after a successful login does it ask
 * the presenter to search. The search can end in a started match, an upgrade prompt, a failure
 * dialog or an unknown-card update prompt. The inProgress flag lets only the first of the match,
 * upgrade, failure and stop outcomes act, and a stop while still searching cancels the search
 * through the presenter.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationPlayer;
import com.solvenix.dogefut22.updatechecker.UpdateCheckerService;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class SimulationDraftSearchOpponentFragment extends FiveDragonsFragment {

    /**
     * Set only by newInstance; the empty constructor leaves it null.
     */
    private SimulationOpponentInterface activityInterface;
    /**
     * Starts true and is only ever set to false, so one fragment instance handles a single search
     * outcome.
     */
    private boolean inProgress = true;
    private TextView connectingTextView;

    public SimulationDraftSearchOpponentFragment() {
    }

    public static SimulationDraftSearchOpponentFragment newInstance(SimulationOpponentInterface activityInterface) {
        SimulationDraftSearchOpponentFragment fragment = new SimulationDraftSearchOpponentFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_draft_search_opponent, container, false);
    }

    @Override
    protected void initFragment() {
        connectingTextView = mainView.findViewById(R.id.connecting_text);
        ActivityUtils.startProgressIndicator((ImageView) mainView.findViewById(R.id.progress));
        searchWithLogin();
    }

    private void searchWithLogin() {
        activityInterface.login(new FirestoreMatchSimulationDao.LoginCallBack() {
            @Override
            public void onLogin(boolean success) {
                // The login may finish after the fragment has left its active state; in that case
                // nothing is shown or started.
                if (!isInActiveState()){
                    return;
                }
                if (!success) {
                    // A failed login shows a message and passes goBack as the dialog's follow-up
                    // action.
                    showInfoDialog(activity.getString(R.string.draftmaster_cant_login), activityInterface::goBack);
                } else {
                    searchForOpponent();
                }
            }
        });
    }

    private void searchForOpponent() {
        activityInterface.searchForOpponent(new FirestoreMatchSimulationDao.StartGameCallBack() {
            @Override
            public void onStartMatch(SimulationPlayer simulationPlayer) {
                // For example, if onStop has already cleared the flag and cancelled the search, a
                // late match start is ignored here.
                if (inProgress) {
                    inProgress = false;
                    activityInterface.startGame(simulationPlayer);
                }
            }

            @Override
            public void onShouldUpgradeApp() {
                if (inProgress) {
                    inProgress = false;
                    ((MainActivity) activity).showUpgradeAppDialog(SimulationDraftSearchOpponentFragment.this, true);
                }
            }

            @Override
            public void onFailedToStartMatch(String error, String message) {
                if (inProgress) {
                    inProgress = false;
                    showInfoDialog(message, activityInterface::goBack);
                }
            }

            // Not gated by inProgress, so progress text keeps updating regardless of the flag.
            @Override
            public void onProgress(String text) {
                connectingTextView.setText(text);
            }

            // Neither checks nor clears inProgress. It leaves the screen through the presenter and
            // then shows the update dialog.
            @Override
            public void onUnknownCard() {
                activityInterface.goBack();
                new UpdateCheckerService((MainActivity) activity, true, false).showUpdateDialog();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only while no outcome has been handled yet, and clears the flag so later
        // callbacks are ignored.
        if (inProgress) {
            inProgress = false;
            activityInterface.cancelSearchForOpponent();
        }
    }

    /**
     * Implemented by SimulationDraftSearchOpponentPresenter, which forwards these calls to the
     * draft DAO.
     */
    public interface SimulationOpponentInterface {
        void startGame(SimulationPlayer simulationPlayer);

        void searchForOpponent(FirestoreMatchSimulationDao.StartGameCallBack startGameCallBack);

        void login(FirestoreMatchSimulationDao.LoginCallBack loginCallBack);

        void goBack();

        void cancelSearchForOpponent();
    }
}
