/*
 * Opens the predictor rewards screen. createFragment passes this presenter to the fragment as its
 * data source, and getRewards loads the rewards from PredictorManager with the held MainActivity.
 */
package com.solvenix.dogefut22.predictor;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.List;

public class PredictorRewardsPresenter implements StackablePresenter, PredictorRewardsFragment.ActivityInterface {

    private MainActivity mainActivity;


    public PredictorRewardsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return PredictorRewardsFragment.newInstance(this);
    }

    @Override
    public List<PredictorReward> getRewards() {
        return PredictorManager.getRewards(mainActivity);
    }
}
