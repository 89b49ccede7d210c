/*
 * Drives a two-tab bottom menu whose pages are draft reward lists: tab 0 shows bot rewards and tab
 * 1 shows online rewards. The icon, title and page lists run in parallel by tab position, so they
 * must keep the same length and order. The selected tab is kept in a static field, so every
 * presenter instance shares it and it outlives any single one.
 */
package com.solvenix.dogefut22.champions;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.packs.BottomMenuPageItem;
import com.solvenix.dogefut22.packs.BottomMenuTabsFragment;
import com.solvenix.dogefut22.packs.BottomMenuTabsFragmentBase;

import java.util.Arrays;
import java.util.List;

public class DraftRewardMenuTabsPresenter implements StackablePresenter,
        BottomMenuTabsFragmentBase.PacksMenuTabsFragmentInterface {

    private List<Integer> unselectedIcons;
    private List<Integer> selectedIcons;
    private List<Integer> titles;

    private MainActivity mainActivity;
    /**
     * Static, so a newly created presenter reports the tab last chosen through setTabIndex.
     */
    public static int tabIndex = 0;

    public DraftRewardMenuTabsPresenter(MainActivity mainActivity) {
        // Both tabs use the same ball icon, whether selected or not.
        unselectedIcons = Arrays.asList(R.drawable.ball, R.drawable.ball);
        selectedIcons = Arrays.asList(R.drawable.ball, R.drawable.ball);
        titles = Arrays.asList(R.string.bot_rewards, R.string.online_rewards);
        this.mainActivity = mainActivity;
    }

    @Override
    public void setTabIndex(int index) {
        tabIndex = index;
    }

    @Override
    public int getSelectedIconAt(int idx) {
        return selectedIcons.get(idx);
    }

    @Override
    public int getUnselectedIconAt(int idx) {
        return unselectedIcons.get(idx);
    }

    @Override
    public int getPagesCount() {
        // The page count comes from titles, so the icon lists and getTabPagerItems must also hold
        // exactly two entries.
        return titles.size();
    }

    @Override
    public String getTitleAt(int idx) {
        return mainActivity.getString(titles.get(idx));
    }

    @Override
    public List<BottomMenuPageItem> getTabPagerItems() {
        // Creates new list presenters on each call, so their saved scroll state starts out null;
        // the bot page comes first to match the bot_rewards title.
        return Arrays.asList(new BottomMenuPageItem(new DraftRewardListPresenter(mainActivity, true)),
                new BottomMenuPageItem(new DraftRewardListPresenter(mainActivity, false)));
    }

    @Override
    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public Fragment createFragment() {
        return BottomMenuTabsFragment.newInstance(this);
    }
}
