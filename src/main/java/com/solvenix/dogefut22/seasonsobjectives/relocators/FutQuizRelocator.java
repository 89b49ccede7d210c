/*
 * Points an objective at a newly built DuelGamePresenter, labelled with the goto_memory_fut_quiz
 * string resource despite the class name.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.duel.DuelGamePresenter;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class FutQuizRelocator implements ObjectiveRelocator {
    public FutQuizRelocator() {
    }

    /**
     * Creates a new presenter on each call rather than reusing one.
     */
    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new DuelGamePresenter(mainActivity);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_memory_fut_quiz;
    }
}
