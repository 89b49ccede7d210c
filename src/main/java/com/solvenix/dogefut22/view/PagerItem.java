package com.solvenix.dogefut22.view;

import androidx.fragment.app.Fragment;

/**
 * One tab of a pager: its title, the fragment class it shows and the object that owns the tabs.
 */
public class PagerItem {

    private final CharSequence title;
    private final Class<? extends Fragment> fragmentClass;
    private final Object owner;

    /**
     * Nothing is checked: a null title or fragment class is stored as given.
     */
    public PagerItem(CharSequence title, Class<? extends Fragment> fragmentClass, Object owner) {
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.owner = owner;
    }

    public CharSequence getTitle() {
        return title;
    }
}
