/*
 * Hosts a swipeable pager of single-logo pages for one level. TabsFragmentPagerAdapter gets the
 * page count from the interface and builds each page through createFragment(position).
 * initFragment opens the pager at the interface's start position and fills the hint counter in the
 * top bar. setHintsText is public, so the count can be redrawn later by passing in the same bar
 * view.
 */
package com.solvenix.dogefut22.logoquiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;

public class LogosPagerFragment extends FiveDragonsFragment {

    /**
     * Set only through newInstance; a system-recreated instance has it null, but skips
     * initFragment.
     */
    protected LogosPagerFragmentInterface activityInterface;
    private ViewPager viewPager;

    public static LogosPagerFragment newInstance(LogosPagerFragmentInterface activityInterface) {
        LogosPagerFragment fragment = new LogosPagerFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    public interface LogosPagerFragmentInterface {
        Fragment createFragment(int position);

        int getStartPosition();

        int getPagesCount();

        int getHints();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.fragment_logos_tabs, container, false);
        return mainView;
    }

    @Override
    protected void initFragment() {
        // Get the ViewPager and set its PagerAdapter so that it can display items
        viewPager = (ViewPager) mainView.findViewById(R.id.viewpager);
        // Uses the child fragment manager because the pages are nested inside this fragment and
        // must follow its lifecycle.
        TabsFragmentPagerAdapter tabsFragmentPagerAdapter = new TabsFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(tabsFragmentPagerAdapter);

        // Must come after setAdapter; until then the pager has no pages to select.
        viewPager.setCurrentItem(activityInterface.getStartPosition());

        View suchCoins = mainView.findViewById(R.id.hint_top_bar);

        ImageView imageView = (ImageView) suchCoins.findViewById(R.id.suchCoinsIco);
        imageView.setImageResource(R.drawable.hint_icon);
        setHintsText(suchCoins);
    }

    /**
     * Looks up the count view inside the given view, so the caller must pass a view that contains
     * suchCoinsCount.
     */
    public void setHintsText(View suchCoins) {
        TextView textView = (TextView) suchCoins.findViewById(R.id.suchCoinsCount);
        textView.setText(String.valueOf(activityInterface.getHints()));
    }

    class TabsFragmentPagerAdapter extends FragmentPagerAdapter {

        public TabsFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // Queried whenever the adapter is asked for its count; the pager pages across this
            // whole range.
            return activityInterface.getPagesCount();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is already in
            // the manager, so each page is created once and then reused.
            return activityInterface.createFragment(position);
        }

    }


}
