/*
 * Supplies the reward tiers for the top-100 list screen and keeps its scroll state between
 * fragment instances.
 */
package com.solvenix.dogefut22.championssimulation;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.match.PrizeGenerator;

import java.util.ArrayList;
import java.util.List;

public class Top100RewardListPresenter implements StackablePresenter, Top100RewardListFragment.RewardListFragmentInterface {

    private MainActivity mainActivity;
    /**
     * Null until the fragment first stops; after that it holds the layout manager state for the
     * next fragment.
     */
    private Parcelable recyclerState = null;

    public Top100RewardListPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public List<RewardItems> getRewardList() {
        List<RewardItems> rewardItemsList = new ArrayList<>();
        RewardItems prize1 = PrizeGenerator.getRewardForFutTop100(mainActivity, 1);
        rewardItemsList.add(prize1);
        // Keep only places where the reward tier changes
        for(int i=2; i<=100; i++) {
            RewardItems prize2 = PrizeGenerator.getRewardForFutTop100(mainActivity, i);
            if(!prize2.name.equals(prize1.name)) {
                rewardItemsList.add(prize2);
            }
            prize1 = prize2;
        }

        return rewardItemsList;
    }

    @Override
    public Parcelable getRecyclerStateCurrentSubType() {
        return recyclerState;
    }

    @Override
    public void setRecyclerState(Parcelable recyclerState) {
        this.recyclerState = recyclerState;
    }

    @Override
    public Fragment createFragment() {
        return Top100RewardListFragment.newInstance(this);
    }
}
