package com.solvenix.dogefut22.packs;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;

/**
 * Bottom menu tabs with the pages filling the whole screen and the menu bar over their bottom
 * edge.
 */
public class BottomMenuTabsFragmentNoSpace extends BottomMenuTabsFragmentBase {

    /**
     * The interface lives only in this field and not in the arguments, so it does not survive the
     * system re-creating the fragment.
     */
    public static Fragment newInstance(PacksMenuTabsFragmentInterface activityInterface) {
        BottomMenuTabsFragmentNoSpace fragment = new BottomMenuTabsFragmentNoSpace();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bottom_menu_tabs_no_space;
    }
}
