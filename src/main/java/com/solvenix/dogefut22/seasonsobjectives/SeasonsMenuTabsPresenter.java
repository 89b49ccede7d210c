/*
 * Drives the three-tab screen for one season: rewards progress, objectives and milestones. Tab
 * icons, titles and pages are parallel lists read by tab index, so positions 0, 1 and 2 must mean
 * the same tab in each list, and PAGES_COUNT must match their length. The selected tab is held in
 * a static field, so every instance shares it and it carries over when another season is opened.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.packs.BottomMenuPageItem;
import com.solvenix.dogefut22.packs.BottomMenuTabsFragment;
import com.solvenix.dogefut22.packs.BottomMenuTabsFragmentBase;

import java.util.Arrays;
import java.util.List;

public class SeasonsMenuTabsPresenter implements StackablePresenter, BottomMenuTabsFragmentBase.PacksMenuTabsFragmentInterface {
    MainActivity mainActivity;
    private int seasonNum;

    /**
     * Drawable ids per tab position; the selected icons, unselected icons and titles are indexed
     * alike.
     */
    List<Integer> unselectedIcons = Arrays.asList(R.drawable.icon_progress, R.drawable.icon_xp, R.drawable.icon_milestone);
    List<Integer> selectedIcons = Arrays.asList(R.drawable.icon_progress_filled, R.drawable.icon_xp_filled, R.drawable.icon_milestone_filled);
    List<Integer> titles = Arrays.asList(R.string.season_progress, R.string.season_objectives, R.string.milestones);

    public SeasonsMenuTabsPresenter(MainActivity mainActivity, int seasonNum) {
        this.mainActivity = mainActivity;
        this.seasonNum = seasonNum;

        if(seasonNum < 1 || seasonNum > SeasonsService.SEASONS_COUNT) {
            throw new IllegalArgumentException("season must be 1 - " + SeasonsService.SEASONS_COUNT);
        }
    }

    /**
     * Variant that also writes the shared tab index, opening the screen on a chosen tab; the
     * two-argument constructor leaves whatever tab was last stored.
     */
    public SeasonsMenuTabsPresenter(MainActivity mainActivity, int seasonNum, int currentTabIndex) {
        this.mainActivity = mainActivity;
        this.seasonNum = seasonNum;
        if(seasonNum < 1 || seasonNum > SeasonsService.SEASONS_COUNT) {
            throw new IllegalArgumentException("season must be 1 - " + SeasonsService.SEASONS_COUNT);
        }

        this.setTabIndex(currentTabIndex);
    }

    /**
     * Static, so a write from any instance changes what every instance returns from getTabIndex.
     */
    public static int tabIndex;

    @Override
    public void setTabIndex(int tabIndex) {
        SeasonsMenuTabsPresenter.tabIndex = tabIndex;
    }

    @Override
    public int getSelectedIconAt(int index) {
        return selectedIcons.get(index);
    }

    @Override
    public int getUnselectedIconAt(int index) {
        return unselectedIcons.get(index);
    }

    @Override
    public String getTitleAt(int index) {
        return mainActivity.getString(titles.get(index));
    }

    @Override
    public List<BottomMenuPageItem> getTabPagerItems() {
        // Fresh presenters are built on each call, in the same order as the icons and titles; only
        // the first two pages take this season number.
        return Arrays.asList(
                new BottomMenuPageItem( new SeasonRewardsListPresenter(mainActivity, this.seasonNum)),
                new BottomMenuPageItem( new SeasonObjectivesGroupPresenter(mainActivity, this.seasonNum)),
                new BottomMenuPageItem( new SeasonMilestonesPresenter(mainActivity)));
    }

    @Override
    public int getPagesCount() {
        return PAGES_COUNT;
    }

    @Override
    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public Fragment createFragment() {
        return BottomMenuTabsFragment.newInstance(this);
    }

    public final static int PAGES_COUNT = 3;

}
