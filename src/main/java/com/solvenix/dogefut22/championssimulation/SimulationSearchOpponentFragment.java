/*
 * Shows a spinner while an online FUT Champions opponent is found, and hands each network step to
 * SimulationOpponentInterface. initFragment starts the spinner and a login; a successful login
 * starts the search. The search callbacks end in starting the game, an upgrade prompt, or an info
 * dialog that goes back. The inProgress flag lets only the first of these outcomes take effect,
 * and onStop cancels the search if none has come yet.
 */
package com.solvenix.dogefut22.championssimulation;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.simulationfirebase.FirestoreFutChampionsSimulationDao;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationPlayer;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class SimulationSearchOpponentFragment extends FiveDragonsFragment {

    private TextView connectingTextView;
    /**
     * Starts true and is cleared once, by whichever comes first of the four outcome callbacks or
     * onStop; onProgress is the only callback that does not check it.
     */
    private boolean inProgress = true;
    private SimulationOpponentInterface activityInterface;

    public static SimulationSearchOpponentFragment newInstance(SimulationOpponentInterface activityInterface) {
        SimulationSearchOpponentFragment fragment = new SimulationSearchOpponentFragment();
        // The interface is set straight on the field, so only fragments built here have one.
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

        ImageView imageView = mainView.findViewById(R.id.progress);
        ActivityUtils.startProgressIndicator(imageView);

        searchWithLogin();
    }

    private void searchWithLogin() {
        activityInterface.login(new FirestoreFutChampionsSimulationDao.LoginCallBack() {
            @Override
            public void onLogin(final boolean connected) {
                // The login answer can arrive after the fragment has left its active state; it is
                // then dropped.
                if (!isInActiveState()) {
                    return;
                }
                if (!connected) {
                    // A failed login shows a message, with goBack passed as the dialog's follow-up
                    // action.
                    showInfoDialog(activity.getString(R.string.draftmaster_cant_login), activityInterface::goBack);
                } else {
                    searchForOpponent();
                }
            }
        });

    }

    private void searchForOpponent() {
        activityInterface.searchForOpponent(new FirestoreFutChampionsSimulationDao.StartGameCallBack() {
            @Override
            public void onStartMatch(SimulationPlayer simulationPlayer) {
                if (inProgress) {
                    inProgress = false;
                    activityInterface.startGame(simulationPlayer);
                }
            }

            @Override
            public void onShouldUpgradeApp() {
                if (inProgress) {
                    inProgress = false;
                    ((MainActivity) activity).showUpgradeAppDialog(SimulationSearchOpponentFragment.this, true);
                }
            }

            @Override
            public void onShouldFinishChampions() {
                if (inProgress) {
                    inProgress = false;
                    showInfoDialog(activity.getString(R.string.fut_champions_ended), activityInterface::goBack);
                }
            }

            @Override
            public void onFailedToStartMatch(String reason) {
                if (inProgress) {
                    inProgress = false;
                    showInfoDialog(reason, activityInterface::goBack);
                }
            }

            @Override
            public void onProgress(String message) {
                connectingTextView.setText(message);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen before any outcome cancels the search; the flag is cleared first so a
        // late callback cannot start a game.
        if (inProgress) {
            inProgress = false;
            activityInterface.cancelSearchForOpponent();
        }
    }

    public interface SimulationOpponentInterface {
        void login(FirestoreFutChampionsSimulationDao.LoginCallBack loginCallBack);

        void searchForOpponent(FirestoreFutChampionsSimulationDao.StartGameCallBack startGameCallBack);

        void startGame(SimulationPlayer opponent);

        void goBack();

        void cancelSearchForOpponent();
    }
}
