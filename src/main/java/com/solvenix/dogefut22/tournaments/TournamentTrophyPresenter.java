/*
 * Supplies TournamentTrophyFragment with trophy data by forwarding its request to the activity's
 * firebaseTournamentDao. The callback then builds the fragment's grid.
 */
package com.solvenix.dogefut22.tournaments;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class TournamentTrophyPresenter implements StackablePresenter, TournamentTrophyFragment.TournamentTrophyFragmentInterface {
    private MainActivity mainActivity;

    public TournamentTrophyPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return TournamentTrophyFragment.newInstance(this);
    }


    @Override
    public void retrieveTrophies(FirebaseTournamentDao.RetrieveTrophiesCallBack callBack) {
        mainActivity.firebaseTournamentDao.retrieveTrophies(callBack);
    }
}
