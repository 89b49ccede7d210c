/*
 * Supplies a two-tab bottom menu for the player's market listings: tab 0 shows cards and tab 1
 * shows clubs, each with its own fragment. Building the pages starts a MarketCloudFunDao request,
 * and its result is handed to both fragments, which each keep only their own kind of item.
 * createFragment wraps this presenter in a BottomMenuTabsFragment, which reads the icons, titles,
 * pages and selected tab through the interface methods.
 */
package com.solvenix.dogefut22.market;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.market.model.MySaleItem;
import com.solvenix.dogefut22.packs.BottomMenuPageItem;
import com.solvenix.dogefut22.packs.BottomMenuTabsFragment;
import com.solvenix.dogefut22.packs.BottomMenuTabsFragmentBase;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MySaleMenuTabsPresenter implements StackablePresenter, BottomMenuTabsFragmentBase.PacksMenuTabsFragmentInterface {


    /**
     * Static, so the selected tab is shared by every instance of this presenter and is still there
     * when a new one is made.
     */
    public static int tabIndex;
    /**
     * The icon and title lists are parallel and indexed by tab position, so each needs exactly one
     * entry per page returned by getTabPagerItems.
     */
    private List<Integer> unselectedIcons = Arrays.asList(
            R.drawable.menu_icon_2, R.drawable.icon_club);
    private List<Integer> selectedIcons = Arrays.asList(
            R.drawable.menu_icon_2_filled, R.drawable.icon_club_filled);
    private List<Integer> titles = Arrays.asList(R.string.cards, R.string.badges);

    private MainActivity mainActivity;

    private MySaleFragment mySaleFragment;
    private MySaleClubFragment mySaleClubFragment;

    /**
     * Both fragments are created once here, so every call to getTabPagerItems hands out the same
     * two instances.
     */
    public MySaleMenuTabsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        mySaleFragment = new MySaleFragment();
        mySaleClubFragment = new MySaleClubFragment();
    }


    @Override
    public void setTabIndex(int tabIndex) {
        MySaleMenuTabsPresenter.tabIndex = tabIndex;
    }


    @Override
    public int getSelectedIconAt(int pos) {
        return selectedIcons.get(pos);
    }

    @Override
    public int getUnselectedIconAt(int pos) {
        return unselectedIcons.get(pos);
    }

    public int getPagesCount() {
        return titles.size();
    }

    public String getTitleAt(int position) {
        return mainActivity.getString(titles.get(position));
    }

    @Override
    public List<BottomMenuPageItem> getTabPagerItems() {
        // Each call issues a new listings request. Its result reaches the fragments through
        // setItemList, which draws at once or waits until each fragment has its views.
        MarketCloudFunDao marketCloudFunDao = new MarketCloudFunDao(mainActivity, mainActivity.getStateService());
        marketCloudFunDao.getPlayersItems(new MarketCloudFunDao.OnItemOnSaleResultListener() {
            @Override
            public void onPostExecute(Collection<MySaleItem> marketItemList) {
                mySaleFragment.setItemList(marketItemList);
                mySaleClubFragment.setItemList(marketItemList);
            }
        });

        // The page order must match the titles and icons: the cards fragment first, then the clubs
        // fragment.
        return Arrays.asList(
                new BottomMenuPageItem(mySaleFragment),
                new BottomMenuPageItem(mySaleClubFragment));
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
