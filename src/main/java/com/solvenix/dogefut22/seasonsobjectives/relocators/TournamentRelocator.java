package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.tournaments.ActiveTournamentsPresenter;

/**
 * Sends the player from a season objective to the list of active tournaments.
 */
public class TournamentRelocator implements ObjectiveRelocator {
    public TournamentRelocator() {

    }

    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new ActiveTournamentsPresenter(mainActivity);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_tournament;
    }
}
