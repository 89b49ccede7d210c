/*
 * Tabbed view of the eight World Cup groups. Each page is a WCGroupsFragment that gets the shared
 * interface and its page index as the group number. The pager opens on the user's own group. The
 * static setupNextMatch binds the bottom button either to the next match or, once no opponent is
 * left, to the summary.
 */
package com.solvenix.dogefut22.ucl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.trading.TabColorizer;
import com.solvenix.dogefut22.ucl.simulation.WCSimulationMatchPresenter;
import com.solvenix.dogefut22.view.PagerItem;
import com.solvenix.dogefut22.view.SlidingTabLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class WCGroupTabsFragment extends FiveDragonsFragment {
    private SlidingTabLinearLayout mSlidingTabLayout;

    private ViewPager mViewPager;
    private WCGroupsFragment.ActivityInterface activityInterface;

    public static Fragment newInstance(WCGroupsFragment.ActivityInterface activityInterface) {
        Fragment fragment = new WCGroupTabsFragment();
        ((WCGroupTabsFragment) fragment).activityInterface = activityInterface;
        return fragment;
    }

    /**
     * Supplies only the titles and the page count; the adapter builds pages itself.
     */
    private List<PagerItem> mTabs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get all of our tabs
        for (char a = 'A'; a <= 'H'; a++) {
            // Eight tabs titled "A" to "H", so page 0 is group A.
            mTabs.add(new PagerItem(String.valueOf(a), WCGroupsFragment.class, this));
        }
    }

    class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        SampleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new page fragment receives the shared interface and its position as the group
            // index.
            WCGroupsFragment scoresFragment = new WCGroupsFragment();
            scoresFragment.setActivityInterface(activityInterface, position);
            return scoresFragment;
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).getTitle();
        }
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_wc_groups_tabs, container, false);
    }

    @Override
    protected void initFragment() {
        mViewPager = (ViewPager) mainView.findViewById(R.id.viewpager);
        mViewPager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager()));

        mSlidingTabLayout = (SlidingTabLinearLayout) mainView.findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mViewPager);

        // Set custom tab colorizing
        mSlidingTabLayout.setCustomTabColorizer(new TabColorizer(getResources()));

        // Starts on the user's group instead of on group A.
        mViewPager.setCurrentItem(activityInterface.getMyGroupNum());

        setupNextMatch(mainView, (MainActivity) activity);
    }

    /**
     * Static so that any view holding the ok-button, badge and colon ids can reuse it with the
     * activity's World Cup manager.
     */
    public static void setupNextMatch(ViewGroup groupView, MainActivity ma) {
        View okButton = groupView.findViewById(R.id.ok_button);
        TextView okButtonText = (TextView) groupView.findViewById(R.id.ok_button_text);
        View myBadge = groupView.findViewById(R.id.my_badge);
        View opponentBadge = groupView.findViewById(R.id.next_opponent);

        final WorldCupManager worldCupManager = ma.getWorldCupManager();

        final MainActivity mainActivity = ma;

        // An opponent id of -1 means no match is left, and the button leads to the summary
        // instead.
        if (worldCupManager.getNextOpponentNationId() != -1) {
            okButtonText.setText(R.string.play_next_match);
            myBadge.setBackground(worldCupManager.getMyFlag());
            opponentBadge.setBackground(worldCupManager.getNextOpponentFlag());

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ids and squads are read when the button is tapped, not when it is bound.
                    int myNationId = worldCupManager.getMyNationId();
                    int opponentNationId = worldCupManager.getOpponentNationId();

                    TeamSquad myTeam = worldCupManager.getTeamSquad(myNationId);
                    TeamSquad opponentTeam = worldCupManager.getTeamSquad(opponentNationId);

                    // A match counts as group stage until the manager reports the group stage
                    // finished.
                    boolean groupStageMatch = !worldCupManager.isGroupStageFinished();


                    // Single player starts the match at once; multiplayer needs a Google games
                    // sign-in and otherwise shows the connect dialog.
                    if (worldCupManager.isSinglePlayer()) {
                        mainActivity.gotoPresenter(new WCSimulationMatchPresenter(mainActivity, myTeam, opponentTeam, groupStageMatch, true));
                    } else {
                        if (mainActivity.isSignInToGoogleGame())
                            mainActivity.gotoPresenter(new WCSimulationMatchPresenter(mainActivity, myTeam, opponentTeam, groupStageMatch, false));
                        else
                            mainActivity.showGooglePlayConnectDialog();
                    }

                }
            });
        } else {
            // Summary mode hides both badges and the separating colon and makes sure the button is
            // visible.
            okButtonText.setText(R.string.summary);
            myBadge.setVisibility(View.GONE);
            opponentBadge.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            groupView.findViewById(R.id.colon_word).setVisibility(View.GONE);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replaces this presenter rather than pushing a new one on top.
                    mainActivity.replacePresenter(new WCSummaryPresenter(mainActivity));
                }
            });
        }
    }
}
