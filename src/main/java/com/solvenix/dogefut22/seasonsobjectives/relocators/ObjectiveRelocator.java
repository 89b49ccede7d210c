/*
 * Contract pairing a presenter factory, given the main activity, with a string resource id that
 * labels that destination.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public interface ObjectiveRelocator {
    StackablePresenter getRelocatePresenter(MainActivity mainActivity);

    int getRelocateTextResId();
}
