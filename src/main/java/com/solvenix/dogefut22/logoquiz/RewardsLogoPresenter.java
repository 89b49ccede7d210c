/*
 * Feeds RewardsLogoFragment with all game levels after the first.
 */
package com.solvenix.dogefut22.logoquiz;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.List;

public class RewardsLogoPresenter implements StackablePresenter, RewardsLogoFragment.ActivityInterface {

    @Override
    public Fragment createFragment() {
        return RewardsLogoFragment.newInstance(this);
    }

    @Override
    public List<GameLevel> getRewardsList() {
        List<GameLevel> gameLevels = LevelManager.getGameLevels();
        // subList returns a view of the manager's list starting at index 1, and it throws if that
        // list is empty.
        return gameLevels.subList(1, gameLevels.size());
    }
}
