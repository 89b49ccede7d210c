/*
 * Builds the fixed catalogue of six levels from scratch on every call, so each caller gets its own
 * objects to change. The first level starts unlocked with no requirement. The rest carry
 * cumulative logo thresholds of 5, 14, 23, 32 and 41, which DBCLevelsPresenter later turns into
 * remaining counts.
 */
package com.solvenix.dogefut22.dbc;

import java.util.ArrayList;
import java.util.List;

public class DBCLevelManager {
    /**
     * Builds the whole list only to count it, giving 6.
     */
    public static int getLevelCount() {
        return getGameLevels().size();
    }

    public static List<DBCGameLevel> getGameLevels() {
        List<DBCGameLevel> dbcGameLevels = new ArrayList<>();
        DBCGameLevel level1 = new DBCGameLevel();
        level1.levelUnlocked = true;
        dbcGameLevels.add(level1);

        DBCGameLevel level2 = new DBCGameLevel();
        level2.logosToUnlock = 5;
        dbcGameLevels.add(level2);

        DBCGameLevel level3 = new DBCGameLevel();
        level3.logosToUnlock = 14;
        dbcGameLevels.add(level3);

        DBCGameLevel level4 = new DBCGameLevel();
        level4.logosToUnlock = 23;
        dbcGameLevels.add(level4);

        DBCGameLevel level5 = new DBCGameLevel();
        level5.logosToUnlock = 32;
        dbcGameLevels.add(level5);

        DBCGameLevel level6 = new DBCGameLevel();
        level6.logosToUnlock = 41;
        dbcGameLevels.add(level6);

        return dbcGameLevels;
    }

}
