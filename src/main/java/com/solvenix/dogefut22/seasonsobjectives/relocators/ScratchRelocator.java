/*
 * Points an objective at a pack list restricted by the SCRATCH pack subtype, rather than the
 * general packs menu, labelled with goto_scratch.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.packs.PackSubType;
import com.solvenix.dogefut22.packs.PacksListPresenter;

public class ScratchRelocator implements ObjectiveRelocator {
    public ScratchRelocator() {

    }

    /**
     * Passes the subtype and the menu_scratch_cards string resource into a new PacksListPresenter
     * on each call.
     */
    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new PacksListPresenter(mainActivity, PackSubType.SCRATCH, R.string.menu_scratch_cards);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_scratch;
    }
}
