/*
 * Contract for a tabbed screen: it supplies the pager adapter built on a child fragment manager
 * and remembers the index of the last selected tab.
 */
package com.solvenix.dogefut22.app;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

public interface TabsFragmentInterface {
    PagerAdapter getPagerAdapter(FragmentManager childFragmentManager);

    void setLatestTabNum(int latestTabNum);

    int getLatestTabNum();
}
