/*
 * Describes a three-page bottom tab screen: the store menu, the user's packs and the ads packs,
 * each with an icon pair and a title. The icon lists, the title list and the pages from
 * getTabPagerItems share one index order, and PAGES_COUNT matches their size. The selected tab
 * index is static, so every instance shares it and it persists from one instance to the next.
 */
package com.solvenix.dogefut22.packs;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.MyPacksPresenter;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.Arrays;
import java.util.List;

public class PacksMenuTabsPresenter implements StackablePresenter, BottomMenuTabsFragmentBase.PacksMenuTabsFragmentInterface
{
    public static final int PAGES_COUNT = 3;
    /**
     * Index of the my-packs page in getTabPagerItems and in the icon and title lists.
     */
    public static final int TAB_MY_PACKS = 1;
    /**
     * Static, so the one-argument constructor keeps whatever tab was last set by any instance.
     */
    public static int tabIndex = 0;
    MainActivity mainActivity;

    List<Integer> unselectedIcons = Arrays.asList(R.drawable.icon_shop,
            R.drawable.menu_icon_1,
            R.drawable.icon_ads);
    List<Integer> selectedIcons = Arrays.asList(R.drawable.icon_shop_filled,
            R.drawable.menu_icon_1_filled,
            R.drawable.icon_ads_filled);

    List<Integer> titles = Arrays.asList(R.string.store,
            R.string.my_packs,
            R.string.menu_ads_npacks);

    public PacksMenuTabsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public PacksMenuTabsPresenter(MainActivity mainActivity, int tabIndex) {
        this.mainActivity = mainActivity;
        setTabIndex(tabIndex);
    }

    @Override
    public void setTabIndex(int tabIndex) {
        PacksMenuTabsPresenter.tabIndex = tabIndex;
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
        // Builds new presenters on each call; position 2 is a pack list fixed to the ads subtype
        // with the ads title.
        return Arrays.asList(
                new BottomMenuPageItem(new PacksMenuPresenter(mainActivity)),
                new BottomMenuPageItem(new MyPacksPresenter(mainActivity)),
                new BottomMenuPageItem(new PacksListPresenter(mainActivity, PackSubType.ADS_PACK, R.string.menu_ads_npacks))
        );
    }

    @Override
    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public Fragment createFragment() {
        return BottomMenuTabsFragment.newInstance(this);
    }

    @Override
    public int getPagesCount() {
        return PAGES_COUNT;
    }
}
