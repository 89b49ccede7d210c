/*
 * Gives GenericsLinearTabsFragment its pages: createFragment hands this presenter to the fragment,
 * which asks getPagerAdapter for the adapter. The adapter builds page 0 from my cards and manager
 * and page 1 from the opponent's, each as a fresh read-only DraftPresenter set up with the one
 * formation name. The selected tab is not remembered: getLatestTabNum always returns 0 and
 * setLatestTabNum ignores its argument, so the view opens on my squad.
 */
package com.solvenix.dogefut22.draftmaster;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.GenericsLinearTabsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.app.TabsFragmentInterface;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.squadbuilder.DraftPresenter;

import java.util.List;

/**
 * Shows my and the opponent's draft squads of one draft master match as two read-only tabs, both in
 * my formation.
 */
public class TwoTeamsTabsPresenter implements StackablePresenter, TabsFragmentInterface {
    private MainActivity mainActivity;
    private String formationName;
    /**
     * Card id lists passed to DraftPresenter.setData as given, in the formation's position order
     * the draft screen expects.
     */
    private List<Integer> myCards;
    private List<Integer> oppCards;
    private int myManagerId;
    private int oppManagerId;

    public TwoTeamsTabsPresenter(MainActivity mainActivity, String formationName, List<Integer> myCards,
                                 List<Integer> oppCards, int myManagerId, int oppManagerId) {
        this.mainActivity = mainActivity;
        this.formationName = formationName;
        this.myCards = myCards;
        this.oppCards = oppCards;
        this.myManagerId = myManagerId;
        this.oppManagerId = oppManagerId;
    }

    @Override
    public Fragment createFragment() {
        return GenericsLinearTabsFragment.newInstance(this);
    }

    @Override
    public PagerAdapter getPagerAdapter(FragmentManager fragmentManager) {
        // The adapter is an inner class so each page can reach mainActivity and this presenter's
        // squad data.
        return this.new TeamsFragmentPagerAdapter(fragmentManager);
    }

    @Override
    public int getLatestTabNum() {
        // Always 0, so the tabs open on my squad.
        return 0;
    }

    @Override
    public void setLatestTabNum(int i) {

    }

    class TeamsFragmentPagerAdapter extends FragmentPagerAdapter {

        TeamsFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when a page's fragment has to be created,
            // and each call builds a new presenter for it.
            DraftPresenter draftPresenter = new DraftPresenter(mainActivity, DraftPresenter.DraftType.READ_ONLY_DRAFT, SquadShieldType.DRAFT);
            if (position == 0) {
                draftPresenter.setData(formationName, myCards, myManagerId);
            } else if (position == 1) {
                draftPresenter.setData(formationName, oppCards, oppManagerId);
            } else {
                // Only positions 0 and 1 exist, matching getCount.
                throw new RuntimeException("Position > 1");
            }
            return draftPresenter.getFragmentReadOnlyDraft();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every position other than 0 gets the opponent's title.
            return position == 0 ? mainActivity.getString(R.string.draftmaster_my_squad)
                    : mainActivity.getString(R.string.draftmaster_opponent_squad);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
