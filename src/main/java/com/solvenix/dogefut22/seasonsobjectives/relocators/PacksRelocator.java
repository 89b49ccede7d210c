/*
 * Points an objective at a newly built PacksMenuTabsPresenter and gives the goto_packs string
 * resource as its label.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.packs.PacksMenuTabsPresenter;

public class PacksRelocator implements ObjectiveRelocator {
    public PacksRelocator() {

    }

    /**
     * Creates a new presenter on each call rather than reusing one.
     */
    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new PacksMenuTabsPresenter(mainActivity);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_packs;
    }
}
