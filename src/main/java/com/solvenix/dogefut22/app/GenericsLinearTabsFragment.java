package com.solvenix.dogefut22.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.trading.TabColorizer;
import com.solvenix.dogefut22.view.SlidingTabLinearLayout;

/**
 * Tabs over a pager whose pages and titles come from the TabsFragmentInterface; opens on the tab
 * chosen last and reports every tab change back.
 */
public class GenericsLinearTabsFragment extends FiveDragonsFragment {

    private TabsFragmentInterface activityInterface;

    public static Fragment newInstance(TabsFragmentInterface activityInterface) {
        GenericsLinearTabsFragment fragment = new GenericsLinearTabsFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_generics_linear_tabs, container, false);
    }

    @Override
    protected void initFragment() {
        ViewPager viewPager = (ViewPager) mainView.findViewById(R.id.viewpager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        viewPager.setAdapter(activityInterface.getPagerAdapter(getChildFragmentManager()));

        SlidingTabLinearLayout slidingTabLayout = (SlidingTabLinearLayout) mainView.findViewById(R.id.sliding_tabs);
        // Every tab gets the same width, whatever the length of its title.
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCustomTabColorizer(new TabColorizer(getResources()));

        // Runs after setViewPager so the tab strip follows the initial page.
        viewPager.setCurrentItem(activityInterface.getLatestTabNum());
        // The listener is added after the initial setCurrentItem, so that jump is not reported
        // back as a tab change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Called for every page change, whether it comes from a swipe or a tab tap.
                activityInterface.setLatestTabNum(position);
            }
        });
    }
}
