/*
 * Builds the level list for LevelsFragment by combining the fixed levels from LevelManager with
 * two databases: unlocked levels from LevelDao and finished logos from LevelLogoDao. Each
 * getLevels call reads both stores again and returns new objects. It also opens a chosen level and
 * holds the fragment's scroll state, so the state outlives a replaced fragment.
 */
package com.solvenix.dogefut22.dbc;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dbc.db.DbLevelLogo;
import com.solvenix.dogefut22.dbc.db.LevelDao;
import com.solvenix.dogefut22.dbc.db.LevelLogoDao;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LevelsPresenter implements StackablePresenter,
        LevelsFragment.LevelsFragmentInterface {
    private MainActivity mainActivity;
    private Parcelable parcelable;

    public LevelsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return LevelsFragment.newInstance(this);
    }

    @Override
    public void gotoLevel(int position, GameLevel gameLevel) {
        // DraftChallengesPresenter works from the level number only; a GameLevel is no DBCGameLevel.
        mainActivity.gotoPresenter(
                new DraftChallengesPresenter(mainActivity, position, null));
    }

    @Override
    public List<GameLevel> getLevels() {
        List<GameLevel> gameLevels = LevelManager.getGameLevels();

        //integrate to get which levels are unlocked
        Set<Integer> levels = new LevelDao(mainActivity).getLevels();
        // Starts at index 1, so the first level keeps the unlock set by LevelManager; other levels
        // are unlocked only if their zero-based index is stored.
        for (int i = 1; i < gameLevels.size(); i++) {
            GameLevel gameLevel = gameLevels.get(i);
            gameLevel.levelUnlocked = levels.contains(i);
        }

        for (int i = 0; i < gameLevels.size(); i++) {
            GameLevel gameLevel = gameLevels.get(i);
            gameLevel.levelNumber = i + 1;
        }

        //integrate building
        List<DbLevelLogo> finishedLogos = new LevelLogoDao(mainActivity).getFinishedLogos();

        // Counts finished logos per stored level value; for example, rows for levels 0, 0 and 1
        // give {0=2, 1=1}.
        Map<Integer, Integer> counterMap = new HashMap<>();

        for (int i = 0; i < finishedLogos.size(); i++) {
            DbLevelLogo dbLevelLogo = finishedLogos.get(i);
            Integer counter = counterMap.get(dbLevelLogo.level);
            if (counter == null) {
                counter = 1;
            } else {
                counter++;
            }

            counterMap.put(dbLevelLogo.level, counter);
        }

        for (int i = 0; i < gameLevels.size(); i++) {
            GameLevel level = gameLevels.get(i);
            // Stored level values are matched to zero-based list indexes; levels with no finished
            // logos get 0.
            Integer counter = counterMap.get(i);
            if (counter == null) {
                counter = 0;
            }
            level.logosUnlocked = counter;
        }

        // Each threshold is reduced by the logos finished on all earlier levels. With 3 on level 1
        // and 4 on level 2, level 2 needs 5 - 3 = 2 and level 3 needs 14 - 7 = 7; a threshold that
        // is met becomes 0.
        int totalLogos = 0;
        for (int i = 0; i < gameLevels.size(); i++) {
            GameLevel gameLevel = gameLevels.get(i);
            if (gameLevel.logosToUnlock <= totalLogos) {
                gameLevel.logosToUnlock = 0;
            } else {
                gameLevel.logosToUnlock -= totalLogos;
            }

            totalLogos += gameLevel.logosUnlocked;
        }
        return gameLevels;
    }

    @Override
    public void setRecyclerState(Parcelable parcelable) {
        this.parcelable = parcelable;
    }

    @Override
    public Parcelable getRecyclerState() {
        return this.parcelable;
    }
}
