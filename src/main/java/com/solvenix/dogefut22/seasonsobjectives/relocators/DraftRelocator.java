/*
 * Points an objective at a newly built DraftMenuPresenter and gives the goto_fut_draft string
 * resource as its label.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.squadbuilder.DraftMenuPresenter;

public class DraftRelocator implements ObjectiveRelocator {
    public DraftRelocator() {
    }

    /**
     * Creates a new presenter on each call rather than reusing one.
     */
    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new DraftMenuPresenter(mainActivity);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_fut_draft;
    }
}
