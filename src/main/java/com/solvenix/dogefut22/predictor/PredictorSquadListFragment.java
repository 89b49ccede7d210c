/*
 * Shows the list of predictor squads and routes taps on them. initFragment starts in a loading
 * state, sets up the RecyclerView and asks the ActivityInterface for the squads. initSquadList
 * then either shows an error panel or shows the list and builds the adapter. Row taps go back
 * through the interface to the squad builder or the leaderboard, or show a toast, depending on the
 * squad's state. The scroll position is handed to the interface in onStop and read back once the
 * adapter is attached, so a later instance can restore it.
 */
package com.solvenix.dogefut22.predictor;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.achievements.AchievementsFragment;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class PredictorSquadListFragment extends FiveDragonsFragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private View headerView;
    private View progressLayoutView;
    private View errorInfoLayout;
    private TextView errorTextView;
    private View rewardsButton;

    /**
     * Set only by newInstance; every data request, navigation and scroll-state call goes through
     * it.
     */
    private ActivityInterface activityInterface;

    public static PredictorSquadListFragment newInstance(ActivityInterface activityInterface) {
        PredictorSquadListFragment predictorSquadListFragment = new PredictorSquadListFragment();
        predictorSquadListFragment.activityInterface = activityInterface;
        return predictorSquadListFragment;
    }


    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_predictor_squads, container, false);
    }

    @Override
    public void initFragment() {

        recyclerView = mainView.findViewById(R.id.list);
        headerView = mainView.findViewById(R.id.title_container);
        progressLayoutView = mainView.findViewById(R.id.progress_layout);
        errorInfoLayout = mainView.findViewById(R.id.error_layout);
        errorTextView = mainView.findViewById(R.id.error_text);

        ImageView progress = progressLayoutView.findViewById(R.id.progress);
        ActivityUtils.startProgressIndicator(progress);

        // Loading state: only the progress layout shows until initSquadList picks the list or the
        // error panel.
        headerView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressLayoutView.setVisibility(View.VISIBLE);
        errorInfoLayout.setVisibility(View.GONE);

        recyclerView = (RecyclerView) mainView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Rows get the same standard spacing as the achievements list, applied as item offsets.
        int space = AchievementsFragment.getStdSpacing(activity);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(space);
        recyclerView.addItemDecoration(itemDecoration);

        rewardsButton = mainView.findViewById(R.id.rewards_button);
        rewardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityInterface.goToPredictorRewards();
            }
        });
        // Hidden until a good result reaches initSquadList, so rewards cannot be opened while
        // loading or after an error from the first call.
        rewardsButton.setVisibility(View.GONE);

        // With PredictorSquadListPresenter as the interface, this callback can run twice: first at
        // once with a cached list, then with the fresh result. So initSquadList and initAdapter
        // may run more than once per view.
        activityInterface.requestSquadsList((result) -> {
            PredictorSquadListFragment.this.initSquadList(result);
        });
    }


    private void initAdapter(PredictorSquadsResult predictorSquadsResult) {
        // The adapter gets the server's currentTime along with the squads, not the device clock.
        adapter = new PredictorSquadAdapter(predictorSquadsResult.squads, predictorSquadsResult.currentTime,
                activity, new PredictorSquadAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View v, PredictorSquad predictorSquad) {
                // Order of checks matters. An opened squad always goes to the builder. Otherwise a
                // squad without a score goes to the builder only if a squad was added, else a
                // toast. A scored squad goes to the leaderboard. E.g. closed and scored →
                // leaderboard; closed, unscored and not added → toast.
                if (predictorSquad.isOpened()) {
                    activityInterface.gotoMyPredictionSquad(predictorSquad);
                } else if (!predictorSquad.hasScore()) {
                    if (predictorSquad.squadAdded()) {
                        activityInterface.gotoMyPredictionSquad(predictorSquad);
                    } else {
                        ToastDialog.makeText(activity, activity.getString(R.string.didnt_send_squad), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activityInterface.gotoPredictionLeaderboard(predictorSquad);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The scroll state saved in onStop is restored only after the adapter is attached, so the
        // layout manager has items to place. On a first open it is null and the list starts at the
        // top.
        Parcelable parcelable = activityInterface.getRecyclerState();
        if (parcelable != null) {
            layoutManager.onRestoreInstanceState(parcelable);
        }
    }


    /**
     * Checks run in order null, maintenance, wrong version, and the first match picks the message.
     * So a result flagged both maintenance and wrongVersion shows the maintenance text.
     */
    private void initSquadList(PredictorSquadsResult result) {
        if (result == null) {
            showError(R.string.request_error);
        } else if (result.maintenance) {
            showError(R.string.draftmaster_maintenance);
        } else if (result.wrongVersion) {
            showError(R.string.please_update);
        } else {
            rewardsButton.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            progressLayoutView.setVisibility(View.GONE);
            initAdapter(result);
        }
    }

    /**
     * Hides the list, header and progress panels and shows the message; the rewards button is left
     * as it was.
     */
    private void showError(int errorId) {
        errorTextView.setText(errorId);
        headerView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressLayoutView.setVisibility(View.GONE);
        errorInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        // recyclerView is null if initFragment never ran. The state goes to the interface, which
        // keeps it for the next initAdapter.
        if (recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    /**
     * Contract the hosting presenter fulfils: data loading, navigation, and keeping the list's
     * scroll state across fragment instances.
     */
    public interface ActivityInterface {
        void requestSquadsList(PredictorSquadListPresenter.RequestPackListCallBack requestPackListCallBack);

        void gotoMyPredictionSquad(PredictorSquad predictorSquad);

        void gotoPredictionLeaderboard(PredictorSquad predictorSquad);

        Parcelable getRecyclerState();

        void setRecyclerState(Parcelable recyclerState);

        void goToPredictorRewards();
    }
}
