package com.solvenix.dogefut22.packs;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.framework.StackablePresenter;

/**
 * One page of a bottom menu: built from its presenter, or a fragment made beforehand.
 */
public class BottomMenuPageItem {
    private StackablePresenter presenter;
    private Fragment fragment;

    /**
     * Exactly one of presenter and fragment is set, depending on the constructor.
     */
    public BottomMenuPageItem(StackablePresenter presenter) {
        this.presenter = presenter;
    }

    public BottomMenuPageItem(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A presenter page gets a new fragment on every call; a fragment page returns its fragment.
     */
    public Fragment createFragment() {
        if (presenter != null) {
            return presenter.createFragment();
        }
        // A fragment page returns the same instance on every call.
        return fragment;
    }
}
