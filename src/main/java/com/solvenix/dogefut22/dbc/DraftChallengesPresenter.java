/*
 * Backs a DraftChallengesFragment for one level and passes itself to the fragment as its host. It
 * builds the challenge list by marking drafts as finished from the stored passed-logo numbers. A
 * tap opens a DraftChallengeDraftPresenter, and the presenter keeps the list's scroll state across
 * fragment instances.
 */
package com.solvenix.dogefut22.dbc;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dbc.db.DBCLevelChallengeDao;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.List;
import java.util.Set;

public class DraftChallengesPresenter implements StackablePresenter, DraftChallengesFragment.DraftChallengesFragmentInterface {
    private MainActivity mainActivity;
    /**
     * Holds the list's layout state from onStop until the next initAdapter, and is null until the
     * first save.
     */
    private Parcelable parcelable;
    private int level;
    private DBCGameLevel gameLevel;

    public DraftChallengesPresenter(MainActivity mainActivity, int level, DBCGameLevel gameLevel) {
        this.mainActivity = mainActivity;
        this.level = level;
        this.gameLevel = gameLevel;
    }

    @Override
    public Fragment createFragment() {
        return DraftChallengesFragment.newInstance(this);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void gotoDraft(int position, DraftChallenge draftChallenge) {
        mainActivity.gotoPresenter(new DraftChallengeDraftPresenter(mainActivity, level, draftChallenge));
    }

    @Override
    public List<DraftChallenge> getDrafts() {

        // Holds the passed logo numbers for this level only, so a logo that has only recorded
        // failures is absent.
        Set<Integer> finishedLogos = new DBCLevelChallengeDao(mainActivity).getLevelLogos(level);

        List<DraftChallenge> draftChallenges = DBCLevelDraftDao.getDrafts(level);

        // Each draft's list index doubles as its logo number. For example, with passed logos {0,
        // 2} and three drafts, drafts 0 and 2 are finished and draft 1 is not.
        for (int i = 0; i < draftChallenges.size(); i++) {
            DraftChallenge draftChallenge = draftChallenges.get(i);
            draftChallenge.number = i;
            draftChallenge.finished = finishedLogos.contains(i);
        }
        return draftChallenges;
    }

    @Override
    public void setRecyclerState(Parcelable recyclerState) {
        this.parcelable = recyclerState;
    }

    @Override
    public Parcelable getRecyclerState() {
        return parcelable;
    }
}
