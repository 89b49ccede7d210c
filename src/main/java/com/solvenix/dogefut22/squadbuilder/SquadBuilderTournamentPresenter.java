/*
 * Reuses the squad builder presenter for a tournament challenge. It creates the tournament
 * fragment with itself as the activity interface and reports that it is not an SBC.
 */
package com.solvenix.dogefut22.squadbuilder;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;

public class SquadBuilderTournamentPresenter extends SquadBuilderPresenter implements SquadBuilderTournamentFragment.ActivityInterface {
    public SquadBuilderTournamentPresenter(MainActivity mainActivity, SquadBuilderChallange squadBuilderChallange) {
        super(mainActivity, squadBuilderChallange);
    }

    @Override
    public Fragment createFragment() {
        return SquadBuilderTournamentFragment.newInstance(this);
    }

    @Override
    public boolean isSBC() {
        // Always false for this presenter, which separates the tournament flow from the squad
        // building challenge flow.
        return false;
    }
}
