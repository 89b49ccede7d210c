/*
 * Supplies the advent calendar screen to the presenter stack. createFragment builds a new fragment
 * and passes this presenter in as the fragment's empty callback interface.
 */
package com.solvenix.dogefut22.adventcalendar;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class AdventCalendarPresenter implements StackablePresenter, AdventCalendarFragment.AdventCalendarFragmentInterface {
    private MainActivity mainActivity;

    public AdventCalendarPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public Fragment createFragment() {
        return AdventCalendarFragment.newInstance(this);
    }

}
