/*
 * Shows a titled vertical list of reward rows supplied by a RewardListFragmentInterface.
 * initFragment reads the title, builds a RewardAdapter from the interface's reward list and pack
 * DAO, adds item spacing and restores any scroll position the interface has stored. onStop writes
 * the current position back to the interface, so the interface, not the fragment, carries the
 * position across instances.
 */
package com.solvenix.dogefut22.champions;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.cards.PackDao;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.packs.ChooseFormationFragment;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;

import java.util.List;

public class RewardListFragment extends FiveDragonsFragment {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Assigned only in newInstance rather than through fragment arguments.
     */
    protected RewardListFragmentInterface activityInterface;

    public static RewardListFragment newInstance(RewardListFragmentInterface activityInterface) {
        RewardListFragment fragment1 = new RewardListFragment();
        fragment1.activityInterface = activityInterface;
        return fragment1;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_reward_list, viewGroup, false);
    }

    @Override
    public void initFragment() {
        recyclerView = (RecyclerView) mainView.findViewById(R.id.list);

        String title = activityInterface.getTitle();
        // A null title hides the whole title container; the presenters that implement this
        // interface always return a string.
        if (title == null) {
            mainView.findViewById(R.id.title_container).setVisibility(View.GONE);
        } else {
            TextView upperName = (TextView) mainView.findViewById(R.id.upper_name);
            upperName.setText(title);
        }

        // A fixed size lets RecyclerView skip re-measuring itself when item contents change.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        List<PrizeGenerator.Reward> cardBackEntities = activityInterface.getRewardList();
        adapter = new RewardAdapter(cardBackEntities,
                activity, activityInterface.getCaseDao());
        recyclerView.setAdapter(adapter);

        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(ChooseFormationFragment.getStdSpacing(activity));

        recyclerView.addItemDecoration(itemDecoration);

        // Restoring after the adapter is set lets the layout manager apply the saved position when
        // it lays out the rows.
        Parcelable recyclerState = activityInterface.getRecyclerStateCurrentSubType();
        if (recyclerState != null) {
            layoutManager.onRestoreInstanceState(recyclerState);
        }
    }

    @Override
    public void onStop() {
        // recyclerView is null if initFragment never ran, and layoutManager would be null then
        // too, so nothing is saved in that case.
        if (recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    public interface RewardListFragmentInterface {

        String getTitle();

        PackDao getCaseDao();

        List<PrizeGenerator.Reward> getRewardList();

        /**
         * Returns what was last passed to setRecyclerState, or null when nothing has been saved
         * yet.
         */
        Parcelable getRecyclerStateCurrentSubType();

        void setRecyclerState(Parcelable recyclerState);
    }
}
