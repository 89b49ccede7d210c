/*
 * Presenter that shows a fragment of a given class, built by reflection, and counts as equal to
 * another SimplePresenter for the same class.
 */
package com.solvenix.dogefut22.framework;

import androidx.fragment.app.Fragment;

public class SimplePresenter implements StackablePresenter {
    private Class<? extends Fragment> fragmentClass;

    public SimplePresenter(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    /**
     * Two simple presenters are equal when they build the same fragment class.
     */
    @Override
    public boolean isEqual(StackablePresenter presenter) {
        return presenter instanceof SimplePresenter && ((SimplePresenter) presenter).fragmentClass == fragmentClass;
    }

    @Override
    public Fragment createFragment() {
        try {
            // Needs a public no-argument constructor; any reflective failure becomes a
            // RuntimeException that names the class.
            return fragmentClass.getConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Error during create fragment by Simple Presenter. Fragment class:" + fragmentClass.getName());
        }
    }
}
