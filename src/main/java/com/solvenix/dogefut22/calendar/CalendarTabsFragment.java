/*
 * Shows a connecting view while the host fetches the date. It then either shows a network error or
 * builds a twelve-page pager. The host's answer can arrive after the view is gone, so the callback
 * first checks that the fragment is still active. Each page is a month fragment derived from the
 * stored date and the page position.
 */
package com.solvenix.dogefut22.calendar;

import android.util.Log;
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
import com.solvenix.dogefut22.utils.ActivityUtils;

/**
 * Shows twelve monthly tabs, starting at the server's current month, and keeps them
 * hidden until that date arrives.
 */
public class CalendarTabsFragment extends FiveDragonsFragment {


    /**
     * Set in the callback before the adapter is created, so createFragmentAt, reached only through
     * the adapter, never sees it null.
     */
    private FiveDragonsDate today;
    private ViewGroup connectingLayoutView;
    private ActivityInterface activityInterface;

    public static Fragment newInstance(ActivityInterface activityInterface) {
        CalendarTabsFragment fragment = new CalendarTabsFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_calendar_tabs, container, false);
    }

    @Override
    protected void initFragment() {
        final ImageView progressBar = mainView.findViewById(R.id.progress);
        ActivityUtils.startProgressIndicator(progressBar);
        connectingLayoutView = mainView.findViewById(R.id.connecting_server_layout);
        // Starting state: progress spinning, connecting layout shown and pager hidden, until the
        // date callback swaps them.
        connectingLayoutView.setVisibility(View.VISIBLE);

        final ViewPager viewPager = mainView.findViewById(R.id.viewpager);
        viewPager.setVisibility(View.GONE);

        activityInterface.retrieveDate(new CalendarTabsPresenter.RetrieveDataCallback() {
            @Override
            public void onDateReceived(FiveDragonsDate today) {

                // Skips all view work if the fragment is no longer active, since the answer may
                // come after it left.
                if (isInActiveState()) {
                    // On failure the connecting layout stays up, its text is replaced by the error
                    // message and the spinner is hidden. No pager is built.
                    if (today == null) {
                        ((TextView)mainView.findViewById(R.id.waiting_text)).setText(R.string.network_error);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        viewPager.setVisibility(View.VISIBLE);
                        connectingLayoutView.setVisibility(View.GONE);
                        CalendarTabsFragment.this.today = today;
                        Log.i("smok", "onDateReceived");
                        // The month pages are held by the child fragment manager, so they belong
                        // to this fragment rather than to the activity.
                        FragmentManager fragmentManager = getChildFragmentManager();
                        FragmentPagerAdapter fragmentPagerAdapter = new TabsFragmentPagerAdapter(fragmentManager);
                        viewPager.setAdapter(fragmentPagerAdapter);
                    }
                }
            }
        });


    }

    /**
     * Position 0 is the current month. With a 1-based month in today: for month 1 (January) and
     * position 0, month becomes 0, giving month 1 of the same year. For month 12 and position 1,
     * month becomes 12, giving month 1 of year + 1.
     */
    private Fragment createFragmentAt(int position) {
        Log.i("smok", "createFragmentAt");
        int month = today.month;
        int year = today.year;
        OneMonthFragment oneMonthFragment = new OneMonthFragment();
        // Converts to a 0-based month offset so the remainder and division below roll over into
        // later years. For example, month 5 at position 11 becomes 15, giving month 4 of year + 1.
        month = month + position - 1;
        oneMonthFragment.setMonth(today, (month % 12) + 1, year + (month / 12));
        return oneMonthFragment;
    }

    class TabsFragmentPagerAdapter extends FragmentPagerAdapter {

        public TabsFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createFragmentAt(position);
        }

        @Override
        public int getCount() {
            // Twelve pages, positions 0 to 11, cover the current month and the next eleven.
            return 12;
        }
    }

    public interface ActivityInterface {
        void retrieveDate(CalendarTabsPresenter.RetrieveDataCallback callBack);
    }
}
