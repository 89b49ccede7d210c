/*
 * Builds the fixed default list of three levels; every call returns fresh objects that callers may
 * change.
 */
package com.solvenix.dogefut22.dbc;

import java.util.ArrayList;
import java.util.List;

public class LevelManager {
    /**
     * Builds a whole new list just to count it.
     */
    public static int getLevelCount() {
        return getGameLevels().size();
    }

    public static List<GameLevel> getGameLevels() {
        List<GameLevel> list = new ArrayList<>();

        //1
        GameLevel gameLevel = new GameLevel();
        gameLevel.levelUnlocked = true;
        list.add(gameLevel);

        //2
        gameLevel = new GameLevel();
        // Thresholds are counted against logos finished on earlier levels.
        gameLevel.logosToUnlock = 5;
        list.add(gameLevel);

        //3
        gameLevel = new GameLevel();
        gameLevel.logosToUnlock = 14;
        list.add(gameLevel);

        return list;
    }
}
