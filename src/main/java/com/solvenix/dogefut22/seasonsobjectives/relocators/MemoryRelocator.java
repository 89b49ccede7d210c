/*
 * Points an objective at a newly built MemoryPresenter and gives the goto_memory_game string
 * resource as its label.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.memory.MemoryPresenter;

public class MemoryRelocator implements ObjectiveRelocator {
    public MemoryRelocator() {
    }

    /**
     * Creates a new presenter on each call rather than reusing one.
     */
    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new MemoryPresenter(mainActivity);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_memory_game;
    }
}
