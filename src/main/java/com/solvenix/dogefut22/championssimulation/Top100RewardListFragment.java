/*
 * Lists the top-100 reward tiers in a vertical RecyclerView, taking the tiers from its host
 * interface. The host keeps the scroll position: onStop saves the layout manager's state there,
 * and the next initFragment restores it after the adapter is set, so a new fragment instance
 * reopens where the user left off.
 */
package com.solvenix.dogefut22.championssimulation;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.packs.ChooseFormationFragment;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;

import java.util.List;

public class Top100RewardListFragment extends FiveDragonsFragment {

    /**
     * Assigned only by newInstance, and used by both initFragment and onStop.
     */
    protected RewardListFragmentInterface activityInterface;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;

    public static Top100RewardListFragment newInstance(RewardListFragmentInterface activityInterface) {
        Top100RewardListFragment fragment = new Top100RewardListFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_reward_list, container, false);
    }

    @Override
    public void initFragment() {
        recyclerView = (RecyclerView) mainView.findViewById(R.id.list);

        TextView upperNameView = mainView.findViewById(R.id.upper_name);
        upperNameView.setText(R.string.fc_top100_rewards);

        // Use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // The host builds the list on each init, and the fragment does not store it.
        List<RewardItems> rewardList = activityInterface.getRewardList();
        // specify an adapter
        adapter = new RewardItemsAdapter(rewardList, (MainActivity) activity);
        recyclerView.setAdapter(adapter);

        // Spacing between items comes from the same standard spacing that ChooseFormationFragment
        // provides.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(ChooseFormationFragment.getStdSpacing(activity));
        recyclerView.addItemDecoration(itemDecoration);

        //restore state
        Parcelable recyclerStateCurrentSubType = activityInterface.getRecyclerStateCurrentSubType();
        // The state is null on the first open, and the list then simply starts at the top.
        if(recyclerStateCurrentSubType != null) {
            layoutManager.onRestoreInstanceState(recyclerStateCurrentSubType);
        }
    }

    @Override
    public void onStop() {
        // recyclerView is set only in initFragment, so this check skips saving when the view was
        // never built.
        if(recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    /**
     * Implemented by Top100RewardListPresenter, which keeps the saved scroll state in a field
     * between fragment instances.
     */
    public interface RewardListFragmentInterface {
        Parcelable getRecyclerStateCurrentSubType();
        void setRecyclerState(Parcelable recyclerState);
        List<RewardItems> getRewardList();
    }

}
