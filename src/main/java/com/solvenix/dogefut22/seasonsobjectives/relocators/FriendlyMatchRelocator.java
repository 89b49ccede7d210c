/*
 * Points an objective at a newly built SquadBuilderFriendlyPresenter and gives the
 * goto_friendly_match string resource as its label.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFriendlyPresenter;

public class FriendlyMatchRelocator implements ObjectiveRelocator {
    public FriendlyMatchRelocator() {
    }

    /**
     * Creates a new presenter on each call rather than reusing one.
     */
    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new SquadBuilderFriendlyPresenter(mainActivity);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_friendly_match;
    }
}
