/*
 * Points an objective at a newly built FutChampionsNewPresenter and gives the goto_fut_champions
 * string resource as its label.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.championssimulation.FutChampionsNewPresenter;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class FutChampionsRelocator implements ObjectiveRelocator {
    public FutChampionsRelocator() {
    }

    /**
     * Creates a new presenter on each call rather than reusing one.
     */
    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new FutChampionsNewPresenter(mainActivity);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_fut_champions;
    }
}
