/*
 * Contract for entries on NavigationManager's back stack. createFragment builds the screen, and
 * the defaults make presenters equal by runtime class, allow returning to them, leave back presses
 * unconsumed, and show both the top bar and the back chevron.
 */
package com.solvenix.dogefut22.framework;

import androidx.fragment.app.Fragment;

public interface StackablePresenter {
    public default boolean isEqual(StackablePresenter presenter) {
        return this.getClass() == presenter.getClass();
    }

    Fragment createFragment();

    default boolean canReturnToThisPresenter() {
        return true;
    }

    default boolean onBackPressed() {
        return false;
    }

    default boolean shouldHideBackChevron() {
        return false;
    }

    default boolean shouldHideTopBar() {
        return false;
    }

}
