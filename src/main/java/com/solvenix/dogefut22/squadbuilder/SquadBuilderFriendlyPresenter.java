/*
 * Presenter for the friendly squad screen: it creates the fragment bound to itself and, when Play
 * is pressed, moves on to the friendly opponent chooser.
 */
package com.solvenix.dogefut22.squadbuilder;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.simulationmatch.ChooseOpponentFriendlyPresenter;

public class SquadBuilderFriendlyPresenter extends SquadBuilderPresenter implements SquadBuilderFriendlyFragment.ActivityInterface {

    public SquadBuilderFriendlyPresenter(MainActivity mainActivity) {
        // Passes null as the second constructor argument.
        super(mainActivity, null);
    }

    @Override
    public Fragment createFragment() {
        return SquadBuilderFriendlyFragment.newInstance(this);
    }

    @Override
    public void gotoFriendlyMatchMultiplayer() {
        mainActivity.gotoPresenter(new ChooseOpponentFriendlyPresenter(mainActivity));
    }

    @Override
    public boolean isSBC() {
        // False gives the fragment the MY_SQUAD shield type.
        return false;
    }
}
