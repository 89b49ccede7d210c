/*
 * Shows a waiting screen with a spinning progress image while a friendly-match opponent is found.
 * All login, matchmaking and navigation go through the SimulationOpponentInterface supplied to
 * newInstance. The order is fixed: initFragment starts login, and only a successful login leads to
 * searchForOpponent. The search callbacks then report progress text, a start, a failure or an
 * upgrade request. The inProgress flag lets only the first of start, upgrade, failure or onStop
 * act, and onStop cancels a search that is still pending.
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

public class SimulationFriendlySearchOpponentFragment extends FiveDragonsFragment {

    /**
     * Assigned only in newInstance; the empty constructor leaves it null, so creating the fragment
     * any other way leaves every call through it without a target.
     */
    private SimulationOpponentInterface activityInterface;
    /**
     * Starts true and is cleared by whichever of onStartMatch, onShouldUpgradeApp,
     * onFailedToStartMatch or onStop runs first, so a later one of these does nothing.
     */
    private boolean inProgress = true;
    private TextView connectingTextView;

    public SimulationFriendlySearchOpponentFragment() {

    }

    public static SimulationFriendlySearchOpponentFragment newInstance(SimulationOpponentInterface activityInterface) {
        SimulationFriendlySearchOpponentFragment fragment = new SimulationFriendlySearchOpponentFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(
                R.layout.fragment_draft_search_opponent, container, false);
    }

    @Override
    protected void initFragment() {


        // The label is kept in a field so onProgress can replace its text while the search runs.
        connectingTextView = mainView.findViewById(R.id.connecting_text);
        ImageView progressImageView = mainView.findViewById(R.id.progress);
        ActivityUtils.startProgressIndicator(progressImageView);

        // Login must succeed before any search is started; see searchWithLogin.
        searchWithLogin();
    }

    private void searchWithLogin() {
        activityInterface.login(new FirestoreMatchSimulationDao.LoginCallBack() {
            @Override
            public void onLogin(boolean success) {
                if(!isInActiveState()) return;
                if(!success) {
                    // The dialog's dismiss action is the interface's goBack, so a failed login
                    // leaves this screen.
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
            public void onStartMatch(SimulationPlayer playerGame) {
                // Only the first outcome is passed on; for example, a start that arrives after
                // onStop has already cancelled the search is ignored.
                if(inProgress) {
                    inProgress = false;
                    activityInterface.startGame(playerGame);
                }
            }

            @Override
            public void onShouldUpgradeApp() {
                if(inProgress) {
                    inProgress = false;
                    ((MainActivity)activity).showUpgradeAppDialog(SimulationFriendlySearchOpponentFragment.this,true);
                }
            }

            @Override
            public void onFailedToStartMatch(String title, String message) {
                if(inProgress) {
                    inProgress = false;
                    showInfoDialog(message, activityInterface::goBack);
                }
            }

            // Not guarded by inProgress, so it can run many times and only changes the label text.
            @Override
            public void onProgress(String text) {
                connectingTextView.setText(text);
            }

            @Override
            public void onUnknownCard() {
                // Leaves the screen through the interface first, then shows the update dialog on
                // the activity.
                activityInterface.goBack();
                new UpdateCheckerService((MainActivity)activity, true, false).showUpdateDialog();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // After a start, failure or upgrade request the flag is already false, so
        // cancelSearchForOpponent runs only when the screen stops mid-search.
        if(inProgress) {
            inProgress = false;
            activityInterface.cancelSearchForOpponent();
        }
    }


    /**
     * Callbacks the fragment depends on: login is called once at start, searchForOpponent only
     * after a successful login, cancelSearchForOpponent on stop, startGame with the matched
     * opponent, and goBack to leave.
     */
    public interface SimulationOpponentInterface {
        void login(FirestoreMatchSimulationDao.LoginCallBack loginCallBack);
        void searchForOpponent(FirestoreMatchSimulationDao.StartGameCallBack startGameCallBack);
        void cancelSearchForOpponent();
        void startGame(SimulationPlayer playerGame);
        void goBack();
    }

}
