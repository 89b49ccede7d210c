/*
 * Splits a large pack's cards into pages of nine and shows each page as a tab in a ViewPager.
 * createFragment hands this presenter to GenericsLinearTabsFragment, which asks getPagerAdapter
 * for the inner adapter. For each position, that adapter builds a PackInfo holding one nine-card
 * slice plus the original isBest and price, and wraps it in a ShowPackPresenter whose fragment
 * becomes the page. The presenter reports that it cannot be returned to, and it keeps no tab
 * position.
 */
package com.solvenix.dogefut22.app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.ShowPackPresenter;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.ArrayList;

public class ShowJumboPackTabsPresenter implements StackablePresenter, TabsFragmentInterface {

    private MainActivity mainActivity;
    private PackInfo packInfo;
    private Pack pack;
    /**
     * Passed unchanged to every page's ShowPackPresenter.
     */
    boolean dontShowNextPack;

    public ShowJumboPackTabsPresenter(MainActivity mainActivity, PackInfo packInfo, Pack pack, boolean dontShowNextPack) {
        this.mainActivity = mainActivity;
        this.packInfo = packInfo;
        this.pack = pack;
        this.dontShowNextPack = dontShowNextPack;
    }


    @Override
    public Fragment createFragment() {
        return GenericsLinearTabsFragment.newInstance(this);
    }

    @Override
    public PagerAdapter getPagerAdapter(FragmentManager fragmentManager) {
        return new ShowJumboPackTabstPagerAdapter(fragmentManager);
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    @Override
    public int getLatestTabNum() {
        return 0;
    }

    @Override
    public void setLatestTabNum(int latestTabNum) {

    }

    class ShowJumboPackTabstPagerAdapter extends FragmentPagerAdapter {

        public ShowJumboPackTabstPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            PackInfo pi = new PackInfo();
            pi.isBest = packInfo.isBest;
            pi.price = packInfo.price;
            // The slice covers [position*9, min((position+1)*9, size)), so with 20 cards position
            // 2 takes indices 18 and 19. Copying into a new ArrayList gives each page its own list
            // instead of a subList view of packInfo.cards.
            pi.cards = new ArrayList<>(packInfo.cards.subList(position*9, Math.min((position+1)*9,packInfo.cards.size())));

            ShowPackPresenter p = new ShowPackPresenter(mainActivity, pi, pack, dontShowNextPack, false);
            return p.createFragment();
        }

        @Override
        public int getCount() {
            // Ceiling division: 20 cards give (20+8)/9 = 3 pages, 9 cards give 1 page, and 0 cards
            // give 0 pages.
            return (packInfo.cards.size()+9-1) / 9;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are numbered from 1 while positions start at 0.
            return mainActivity.getString(R.string.page_num, position+1);
        }
    }


}
