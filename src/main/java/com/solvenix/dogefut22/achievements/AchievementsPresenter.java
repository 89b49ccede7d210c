/*
 * Backs the achievements screen. It creates the fragment and wires itself in as its
 * ActivityInterface, computes and sorts every achievement's progress, and builds the title. It
 * also keeps two pieces of screen state that outlive the fragment: the saved scroll position,
 * which the fragment stores on stop and reads back on init, and a click gate that closes while a
 * reward toast is shown and reopens from the toast's callback.
 */
package com.solvenix.dogefut22.achievements;

import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchievementsPresenter implements AchievementsFragment.ActivityInterface, StackablePresenter {

    private MainActivity mainActivity;
    private AchievementTypeProgressDao achievementTypeProgressDao;
    private boolean canClickAchievement = true;
    private Parcelable recyclerState;

    public AchievementsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        achievementTypeProgressDao = new AchievementTypeProgressDao(mainActivity);
    }

    @Override
    public Fragment createFragment() {
        AchievementsFragment achievementsFragment = new AchievementsFragment();
        achievementsFragment.activityInterface = this;
        return achievementsFragment;
    }

    @Override
    public List<AchievementProgress> getAchievementProgress() {
        List<Achievement> achievementsList = AchievementDao.getInstance().getAchievementsList();
        // Count and total go into side maps keyed by the progress object, so the comparator reuses
        // the values computed here instead of asking each provider again.
        final Map<AchievementProgress, Long> countMap = new HashMap<>();
        final Map<AchievementProgress, Long> totalMap = new HashMap<>();
        List<AchievementProgress> achievementProgressList = new ArrayList<>();
        for (Achievement achievement : achievementsList) {
            long count = achievement.getCount(mainActivity);
            long total = achievement.getTotal(mainActivity);
            AchievementProgress achievementProgress = new AchievementProgress(achievement, count, total);
            countMap.put(achievementProgress, count);
            totalMap.put(achievementProgress, total);
            achievementProgressList.add(achievementProgress);
        }
        AchievementProgressDao achievementProgressDao = new AchievementProgressDao(mainActivity);
        // Maps achievement code to a stored status. Codes absent from this map are ranked by
        // comparing count with total below.
        final Map<String, Integer> achievementStatuses = achievementProgressDao.getAchievementStatuses();

        Log.i("smok", "mapStatuses:" + achievementStatuses);

        Collections.sort(achievementProgressList, new Comparator<AchievementProgress>() {
            // Ranks 0 for an unrecorded achievement that has reached its total, or one whose
            // stored status is 0. Ranks 1 for an unrecorded one still short of its total, and 2
            // for any other stored status. Example: count 5, total 5 and no status gives 0; count
            // 3, total 5 gives 1.
            private int getSortValueForAchievement(AchievementProgress achievementProgress) {
                if (!achievementStatuses.containsKey(achievementProgress.achievement.code)) {
                    long count = countMap.get(achievementProgress);
                    long total = totalMap.get(achievementProgress);
                    if (count >= total) {
                        return 0;
                    } else {
                        return 1;
                    }
                } else if (achievementStatuses.get(achievementProgress.achievement.code) == 0) {
                    return 0;
                } else {
                    return 2;
                }
            }
            @Override
            public int compare(AchievementProgress a1, AchievementProgress a2) {
                //if notClaimed first then claimed



                int value1 = getSortValueForAchievement(a1);
                int value2 = getSortValueForAchievement(a2);
                // Collections.sort is stable, so achievements with the same rank keep the order
                // AchievementDao returned.
                return CollectionUtils.compareInts(value1, value2);
            }
        });

        return achievementProgressList;
    }

    @Override
    public void setRecyclerState(Parcelable state) {
        this.recyclerState = state;
    }

    @Override
    public Parcelable getRecyclerStateCurrentSubType() {
        return recyclerState;
    }

    @Override
    public void showToast(RewardItem rewardItem) {
        // The gate closes before the toast appears and reopens only in the callback passed to
        // showRewardToast, so no claim can start while a toast is up.
        canClickAchievement = false;
        mainActivity.showRewardToast(rewardItem, () -> canClickAchievement = true);
    }

    @Override
    public boolean isCanClickAchievement() {
        return canClickAchievement;
    }

    @Override
    public String getTitleText() {
        AchievementProgressDao achievementProgressDao = new AchievementProgressDao(mainActivity);
    // Builds the localised label, a space, then claimed/total, for example label 3/20 with 3
    // claimed out of 20 defined achievements.
    return mainActivity.getString(R.string.achievements)+" "  +achievementProgressDao.getClaimedCount()+"/" +AchievementDao.getInstance().getAchievementsList().size();
    }
}
