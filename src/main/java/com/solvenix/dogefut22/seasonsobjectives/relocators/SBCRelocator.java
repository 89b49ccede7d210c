/*
 * Points an objective at a newly built SBCGridPresenter and gives the goto_sbc string resource as
 * its label.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.sbc.SBCGridPresenter;

public class SBCRelocator implements ObjectiveRelocator {
    public SBCRelocator() {
    }

    /**
     * Creates a new presenter on each call rather than reusing one.
     */
    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new SBCGridPresenter(mainActivity);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_sbc;
    }
}
