/*
 * Builds a two-page tab screen that shows the card DAO's two squads as read-only drafts. The
 * presenter creates the tabs fragment and passes itself in as the tab source. The fragment then
 * asks it for a pager adapter. That adapter builds one draft presenter per page and takes each
 * page title from the matching caption.
 */
package com.solvenix.dogefut22.app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.squadbuilder.DraftPresenter;

public class TwoSquadTabsPresenter implements StackablePresenter, TabsFragmentInterface {
    private MainActivity mainActivity;
    private CardDao cardDao;

    public TwoSquadTabsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // The DAO is fetched once here, so both pages and both titles read from the same instance.
        cardDao = mainActivity.getAppManager().getCardDao();
    }


    @Override
    public Fragment createFragment() {
        return GenericsLinearTabsFragment.newInstance(this);
    }

    @Override
    public PagerAdapter getPagerAdapter(FragmentManager fragmentManager) {
        return this.new SeasonsFragmentPagerAdapter(fragmentManager);
    }

    /**
     * Always reports tab 0 and ignores updates, so this presenter keeps no tab choice.
     */
    @Override
    public int getLatestTabNum() {
        return 0;
    }

    @Override
    public void setLatestTabNum(int i) {

    }

    class SeasonsFragmentPagerAdapter extends FragmentPagerAdapter {

        SeasonsFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            DraftPresenter draftPresenter;
            // Position 0 maps to squad 1 and position 1 to squad 2, both with the "3-5-2"
            // formation. Any other position throws, which matches the count of 2 below.
            if (position == 0) {
                draftPresenter = new DraftPresenter(mainActivity, DraftPresenter.DraftType.READ_ONLY_DRAFT, SquadShieldType.MY_SQUAD);
                draftPresenter.setData("3-5-2", cardDao.getSquad1(), 0);
            } else if (position == 1) {
                draftPresenter = new DraftPresenter(mainActivity, DraftPresenter.DraftType.READ_ONLY_DRAFT, SquadShieldType.MY_SQUAD);
                draftPresenter.setData("3-5-2", cardDao.getSquad2(), 0);
            } else {
                throw new RuntimeException("Position > 1");
            }
            Fragment result = draftPresenter.getFragmentReadOnlyDraft();
            return result;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the second caption; getCount limits positions to 0
            // and 1.
            return position == 0 ? cardDao.getCaption1() : cardDao.getCaption2();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
