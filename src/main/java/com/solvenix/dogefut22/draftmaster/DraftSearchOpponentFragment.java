/*
 * Shows the opponent-search screen with a spinning indicator and starts matchmaking through the
 * interface as soon as the view is set up. The inProgress flag lets only the first final event
 * act: a match start, an upgrade prompt, a failure dialog, or the fragment stopping, which cancels
 * the search. Progress messages only update the status text and do not touch the flag.
 */
package com.solvenix.dogefut22.draftmaster;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.draftmaster.model.DraftMasterPlayer;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class DraftSearchOpponentFragment extends FiveDragonsFragment {

    private DraftSearchOpponentInterface activityInterface;
    private TextView connectingTextView;
    private boolean inProgress = true;

    /**
     * activityInterface is set only here, so the fragment must be created through this factory.
     */
    public static DraftSearchOpponentFragment newInstance(DraftSearchOpponentInterface context) {
        DraftSearchOpponentFragment fragment = new DraftSearchOpponentFragment();
        fragment.activityInterface = context;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(
                R.layout.fragment_draft_search_opponent, container, false);
    }

    @Override
    protected void initFragment() {

        // The status view must be bound before the search starts, since onProgress writes to it.
        connectingTextView = mainView.findViewById(R.id.connecting_text);

        ActivityUtils.startProgressIndicator((ImageView) mainView.findViewById(R.id.progress));

        searchForOpponent();
    }



    private void searchForOpponent() {
        activityInterface.searchForOpponent(new FirestoreDraftMasterDao.StartGameCallBack() {
            @Override
            public void onStartMatch(DraftMasterPlayer opponentPlayer, String formation, OneDraftDrawer oneDraftDrawer) {
                if (inProgress) {
                    inProgress = false;
                    activityInterface.startGame(opponentPlayer, formation, oneDraftDrawer);
                }
            }

            @Override
            public void onShouldUpgradeApp() {
                if (inProgress) {
                    inProgress = false;
                    ((MainActivity) activity).showUpgradeAppDialog(DraftSearchOpponentFragment.this, true);
                }
            }

            // The reason from the DAO is not shown; a fixed string resource is used instead.
            @Override
            public void onFailedToStartMatch(String reason) {
                if (inProgress) {
                    inProgress = false;
                    showInfoDialog(activity.getString(R.string.draftmaster_cant_login));
                }
            }

            @Override
            public void onProgress(String message) {
                // Not guarded by inProgress, so messages are still applied after the search has
                // ended.
                connectingTextView.setText(message);
            }
        });
    }

    /**
     * Stopping before any outcome cancels the search; once a start or error has cleared the flag,
     * no cancel is sent.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (inProgress) {
            inProgress = false;
            activityInterface.cancelSearchForOpponent();
        }
    }



    public interface DraftSearchOpponentInterface {
        void startGame(DraftMasterPlayer opponentPlayer, String formation, OneDraftDrawer oneDraftDrawer);
        void cancelSearchForOpponent();
        void goBack();
        void searchForOpponent(FirestoreDraftMasterDao.StartGameCallBack callBack);
    }


}
