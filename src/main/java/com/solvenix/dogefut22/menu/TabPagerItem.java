/*
 * Stores a Fragment class so a tab pager can create fresh instances through its no-argument
 * constructor; any reflection failure is rethrown unchecked.
 */
package com.solvenix.dogefut22.menu;

import androidx.fragment.app.Fragment;

public class TabPagerItem {

    private final Class<? extends Fragment> fragmentClass;

    TabPagerItem(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    Fragment createFragment() {
        try {
            return fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
