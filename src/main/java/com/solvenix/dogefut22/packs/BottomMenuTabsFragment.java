/*
 * newInstance creates the fragment and sets its activity interface directly on the instance; the
 * layout with the pages above the menu bar goes to the base class through getLayoutResId.
 */
package com.solvenix.dogefut22.packs;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;

/**
 * Bottom menu tabs with the pages placed above the menu bar.
 */
public class BottomMenuTabsFragment extends BottomMenuTabsFragmentBase {

    public static Fragment newInstance(PacksMenuTabsFragmentInterface activityInterface) {
        BottomMenuTabsFragment fragment = new BottomMenuTabsFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bottom_menu_tabs;
    }
}
