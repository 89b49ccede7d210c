/*
 * Presents a pack's cards as bottom-menu tabs of nine cards each, shown by
 * BottomMenuTabsFragmentNoSpace. The fragment reads the page count, titles, icons and the page
 * items built by getTabPagerItems. Each item wraps a ShowPackPresenter over one nine-card slice of
 * packInfo.cards, carrying the original isBest and price. The selected tab is kept in a static
 * field, so it is shared by every instance and outlives any single one.
 */
package com.solvenix.dogefut22.app;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.ShowPackPresenter;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.packs.BottomMenuPageItem;
import com.solvenix.dogefut22.packs.BottomMenuTabsFragmentBase;
import com.solvenix.dogefut22.packs.BottomMenuTabsFragmentNoSpace;

import java.util.ArrayList;
import java.util.List;

public class ShowJumboTabsPresenter implements StackablePresenter, BottomMenuTabsFragmentBase.PacksMenuTabsFragmentInterface {

    public static int tabIndex;
    private MainActivity mainActivity;
    private PackInfo packInfo;
    private Pack pack;
    boolean dontShowNextPack;

    public ShowJumboTabsPresenter(MainActivity mainActivity, PackInfo packInfo, Pack pack, boolean dontShowNextPack) {
        this.mainActivity = mainActivity;
        this.packInfo = packInfo;
        this.pack = pack;
        this.dontShowNextPack = dontShowNextPack;
    }


    @Override
    public void setTabIndex(int tabIndex) {
        ShowJumboTabsPresenter.tabIndex = tabIndex;
    }

    @Override
    public int getSelectedIconAt(int index) {
        // Every tab uses the same icon pair whatever its index.
        return R.drawable.menu_icon_1_filled;
    }

    @Override
    public int getUnselectedIconAt(int index) {
        return R.drawable.menu_icon_1;
    }

    @Override
    public int getPagesCount() {
        // Rounds up so a partial last page gets its own tab: a cardCount of 20 gives 3 pages.
        return (pack.cardCount + 8) /9;
    }

    @Override
    public String getTitleAt(int index) {
        // Page titles are numbered from 1.
        return mainActivity.getString(R.string.page_num, index+1);
    }

    @Override
    public List<BottomMenuPageItem> getTabPagerItems() {
        List<BottomMenuPageItem> items = new ArrayList<>();

        // i is advanced inside the subList bounds
        for (int i = 0; i < getPagesCount(); ) {
            PackInfo pi = new PackInfo();
            pi.isBest = packInfo.isBest;
            pi.price = packInfo.price;
            // ++i*9 increments i before multiplying, so it equals the old i plus one, times nine.
            // Entering with i = 1 gives the slice [9, 18) and leaves i at 2 for the loop test.
            pi.cards = new ArrayList<>(packInfo.cards.subList(i*9, Math.min(++i*9,packInfo.cards.size())));

            ShowPackPresenter p = new ShowPackPresenter(mainActivity, pi, pack, dontShowNextPack, false);
            items.add( new BottomMenuPageItem(p));
        }

        return items;
    }

    @Override
    public int getTabIndex() {
        return tabIndex;
    }



    @Override
    public Fragment createFragment() {
        return BottomMenuTabsFragmentNoSpace.newInstance(this);
    }

}
