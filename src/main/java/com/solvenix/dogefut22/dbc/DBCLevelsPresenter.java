/*
 * Presents the level list and acts as the fragment's data source. getLevels rebuilds the catalogue
 * from DBCLevelManager and overlays stored progress. It takes unlock flags from DBCLevelDao and
 * per-level finished-logo counts from DBCLevelChallengeDao, then turns each cumulative threshold
 * into the number of logos still needed. The presenter also holds the list's scroll state across
 * fragment instances and opens DraftChallengesPresenter for a chosen level.
 */
package com.solvenix.dogefut22.dbc;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dbc.db.DBCLevelChallengeDao;
import com.solvenix.dogefut22.dbc.db.DBCLevelDao;
import com.solvenix.dogefut22.dbc.db.DbLevelChallenge;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DBCLevelsPresenter implements StackablePresenter, DBCLevelsFragment.LevelsFragmentInterface {

    private MainActivity mainActivity;

    private Parcelable parcelable;

    public DBCLevelsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        DBCLevelsFragment dbcLevelsFragment = DBCLevelsFragment.newInstance(this);
        return dbcLevelsFragment;
    }

    @Override
    public void gotoLevel(int levelNumber, DBCGameLevel dbcGameLevel) {
        // The fragment passes its zero-based list position as levelNumber, so the first row
        // arrives here as 0.
        mainActivity.gotoPresenter(new DraftChallengesPresenter(mainActivity, levelNumber, dbcGameLevel));
    }

    @Override
    public List<DBCGameLevel> getLevels() {
        List<DBCGameLevel> gameLevels = DBCLevelManager.getGameLevels();

        DBCLevelDao dbcLevelDao = new DBCLevelDao(mainActivity);
        Set<Integer> levels = dbcLevelDao.getLevels();
        // Starts at index 1 so the first level keeps the unlocked flag DBCLevelManager set. Every
        // other level is unlocked only if its zero-based index is in the stored set.
        for (int i = 1; i < gameLevels.size(); i++) {
            DBCGameLevel dbcGameLevel = gameLevels.get(i);
            dbcGameLevel.levelUnlocked = levels.contains(i);
        }

        for (int i = 0; i < gameLevels.size(); i++) {
            DBCGameLevel dbcGameLevel = gameLevels.get(i);
            // Display numbers are one-based, so index 0 becomes level 1.
            dbcGameLevel.levelNumber = i + 1;
        }

        DBCLevelChallengeDao dbcLevelChallengeDao = new DBCLevelChallengeDao(mainActivity);
        List<DbLevelChallenge> finishedLogos = dbcLevelChallengeDao.getFinishedLogos();

        Map<Integer, Integer> logosOnLevel = new HashMap<>();
        // Tallies finished logos per stored level value. A missing key means no logos yet, so the
        // first occurrence stores 1.
        for (int i = 0; i < finishedLogos.size(); i++) {
            DbLevelChallenge finishedLogo = finishedLogos.get(i);
            Integer count = logosOnLevel.get(finishedLogo.level);
            count = count == null ? 1 : count + 1;
            logosOnLevel.put(finishedLogo.level, count);
        }

        for (int i = 0; i < gameLevels.size(); i++) {
            DBCGameLevel dbcGameLevel = gameLevels.get(i);
            // Counts are looked up by the zero-based list index i, and levels with no finished
            // logos get 0.
            Integer count = logosOnLevel.get(i);
            dbcGameLevel.logosUnlocked = count == null ? 0 : count;
        }

        int logosPreviously = 0;
        // Turns cumulative thresholds into remaining counts, using the logos finished on all
        // earlier levels. With 6 logos on level 1, level 2 needs 5 <= 6, so it drops to 0 and
        // opens. If level 2 then has 4 logos, level 3 needs 14 - 10 = 4 more. The comparison runs
        // before the current level's own logos are added, so a level's progress never unlocks
        // itself.
        for (int i = 0; i < gameLevels.size(); i++) {
            DBCGameLevel dbcGameLevel = gameLevels.get(i);
            if (dbcGameLevel.logosToUnlock <= logosPreviously) {
                dbcGameLevel.logosToUnlock = 0;
            } else {
                dbcGameLevel.logosToUnlock = dbcGameLevel.logosToUnlock - logosPreviously;
            }
            logosPreviously += dbcGameLevel.logosUnlocked;
        }

        return gameLevels;
    }


    @Override
    public void setRecyclerState(Parcelable parcelable) {
        this.parcelable = parcelable;
    }

    @Override
    public Parcelable getRecyclerState() {
        return parcelable;
    }
}
