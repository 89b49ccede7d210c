/*
 * Shows the achievement list in a RecyclerView and lets the user claim a reward by tapping a row.
 * All data comes through ActivityInterface. initFragment pulls the sorted progress list and the
 * title from it. A tap passes a click gate, marks the achievement claimed in
 * AchievementProgressDao, grants the reward, shows a toast and redraws the list. onStop hands the
 * layout manager's scroll state back through the interface, and initFragment restores it, so the
 * position survives leaving and re-entering the screen.
 */
package com.solvenix.dogefut22.achievements;

import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;

public class AchievementsFragment extends FiveDragonsFragment {

    /**
     * Set by the presenter right after construction. initFragment and onStop use it without a null
     * check, so it must be assigned before the fragment runs.
     */
    ActivityInterface activityInterface;

    private RecyclerView recyclerView;

    private AchievementProgressDao achievementProgressDao;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_achievement_list, container, false);
    }

    @Override
    public void initFragment() {
        final TextView tv = mainView.findViewById(R.id.upper_name);

        recyclerView = mainView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);

        achievementProgressDao = new AchievementProgressDao(activity);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        Log.i("smok", "dataset start");

        List<AchievementProgress> myDataset = activityInterface.getAchievementProgress();

        Log.i("smok", "dataset end");

        tv.setText(activityInterface.getTitleText());

        adapter = new AchievementAdapter(myDataset, activity, new AchievementAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // The presenter closes this gate while a reward toast is showing, so taps during
                // the toast are ignored.
                if (activityInterface.isCanClickAchievement()) {
                    AchievementProgress ob = myDataset.get(pos);
                    Log.i("smok", "try to claim: " + ob.achievement.code);
                    // The stored claimed flag is checked, not the list entry, so a second tap on
                    // the same row cannot grant the reward twice.
                    boolean claimed = achievementProgressDao.getClaimed(ob.achievement.code);
                    if (!claimed) {
                        Log.i("smok", "not claimed: " + ob.achievement.code);
                        // The status is written before the title is rebuilt, because getTitleText
                        // reads the claimed count from storage.
                        achievementProgressDao.setStatusClaimed(ob.achievement.code);
                        tv.setText(activityInterface.getTitleText());
                        ob.achievement.rewardItem.insertReward((MainActivity) activity);
                        activityInterface.showToast(ob.achievement.rewardItem);
                        // Rows are redrawn but not re-sorted; the list keeps its order until
                        // getAchievementProgress runs again.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);

        ItemOffsetDecoration itemDecoration =
                new ItemOffsetDecoration(getStdSpacing(activity));
        recyclerView.addItemDecoration(itemDecoration);

        Parcelable parcelable = activityInterface.getRecyclerStateCurrentSubType();
        if (parcelable != null) {
            layoutManager.onRestoreInstanceState(parcelable);
        }


    }


    /**
     * Returns 1.5% of the screen width in pixels, truncated. For a 1080 px wide display, 1080/100
     * = 10.8, times 1.5 = 16.2, which gives 16.
     */
    public static int getStdSpacing(FragmentActivity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        float percent = (float) width / 100;
        float smallWidth = percent * 1.5f;
        return (int) smallWidth;
    }

    @Override
    public void onStop() {
        // recyclerView is only set in initFragment, so nothing is saved when the view was never
        // built.
        if (recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }

        super.onStop();
    }

    public interface ActivityInterface {

        public List<AchievementProgress> getAchievementProgress();

        public void setRecyclerState(Parcelable state);

        public Parcelable getRecyclerStateCurrentSubType();

        void showToast(RewardItem rewardItem);

        boolean isCanClickAchievement();

        String getTitleText();
    }
}
