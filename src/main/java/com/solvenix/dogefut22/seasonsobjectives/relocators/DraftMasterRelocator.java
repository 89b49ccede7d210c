/*
 * Sends an objective's player to a newly built DraftMasterMenuPresenter, labelled with a
 * goto_draftmaster string resource id.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.draftmaster.DraftMasterMenuPresenter;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class DraftMasterRelocator implements ObjectiveRelocator {
    public DraftMasterRelocator() {
    }

    /**
     * Builds a new presenter on every call, bound to the given activity.
     */
    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new DraftMasterMenuPresenter(mainActivity);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_draftmaster;
    }
}
