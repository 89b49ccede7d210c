/*
 * Builds the level list for the level screen by taking the fixed level definitions from
 * LevelManager and overlaying saved progress. Unlock flags come from the level set stored by
 * LevelDao. Solved counts and star points are tallied per level index from LevelLogoDao's finished
 * logos. Each level's cumulative unlock threshold is then turned into the number of logos still
 * missing. LevelManager creates new objects on each call, so every call reflects progress as of
 * that moment.
 */
package com.solvenix.dogefut22.logoquiz;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.logoquiz.db.DbLevelLogo;
import com.solvenix.dogefut22.logoquiz.db.LevelDao;
import com.solvenix.dogefut22.logoquiz.db.LevelLogoDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameLevelsHelper {
    public static List<GameLevel> getGameLevels(MainActivity mainActivity) {
        List<GameLevel> gameLevels = LevelManager.getGameLevels();

        LevelDao levelDao = new LevelDao(mainActivity);
        Set<Integer> levels = levelDao.getLevels();
        // Starts at 1 so the first level keeps the unlocked flag LevelManager gives it, whatever
        // the database holds.
        for (int i = 1; i < gameLevels.size(); i++) {
            GameLevel gameLevel = gameLevels.get(i);

            gameLevel.levelUnlocked = levels.contains(i);
        }
        List<DbLevelLogo> finishedLogos = new LevelLogoDao(mainActivity).getFinishedLogos();


        Map<Integer, Integer> levelToLogosUnlocked = new HashMap<>();

        // Counts finished logos per level index; a level with no entry is given 0 in the next
        // loop.
        for (int i = 0; i < finishedLogos.size(); i++) {
            DbLevelLogo logo = finishedLogos.get(i);
            Integer count = levelToLogosUnlocked.get(logo.level);
            count = count == null ? 1 : count + 1;
            levelToLogosUnlocked.put(logo.level, count);
        }

        Map<Integer, Integer> levelsIntegerMap = getPointsForLevels(finishedLogos);

        for (int i = 0; i < gameLevels.size(); i++) {
            GameLevel gameLevel = gameLevels.get(i);

            Integer count = levelToLogosUnlocked.get(i);
            gameLevel.logosUnlocked = count == null ? 0 : count;

            Integer points = levelsIntegerMap.get(i);
            gameLevel.levelPoints = points == null ? 0 : points;
        }

        // Each level's requirement is reduced by the logos already solved in earlier levels
        int unlocked = 0;
        // Example: with thresholds 0, 5 and 14, and 3 logos solved in level 0 and 4 in level 1,
        // level 1 needs 5 − 3 = 2 and level 2 needs 14 − 7 = 7. A threshold already met is clamped
        // to 0 instead of going negative.
        for (int i = 0; i < gameLevels.size(); i++) {
            GameLevel gameLevel = gameLevels.get(i);
            if(gameLevel.logosToUnlock <= unlocked) {
                gameLevel.logosToUnlock = 0;
            } else {
                gameLevel.logosToUnlock -= unlocked;
            }

            // Added after the subtraction, so a level's own solved logos never count toward its
            // own threshold.
            unlocked += gameLevel.logosUnlocked;
        }

        return gameLevels;
    }


    /**
     * Sums the star value of every finished logo per level, looking each one up in LogoManager by
     * its level and logo number. Example: finished logos worth 2 and 3 stars in level 4 give the
     * entry 4 → 5.
     */
    public static Map<Integer, Integer> getPointsForLevels(List<DbLevelLogo> finishedLogos) {
        Map<Integer, Integer> levelsIntegerMap = new HashMap<>();
        for (int i = 0; i < finishedLogos.size(); i++) {
            DbLevelLogo logo = finishedLogos.get(i);

            LevelLogo levelLogo = LogoManager.getLogos(logo.level).get(logo.logoNum);

            Integer points = levelsIntegerMap.get(logo.level);
            points = points == null ? levelLogo.stars : points + levelLogo.stars;
            levelsIntegerMap.put(logo.level, points);
        }

        return levelsIntegerMap;
    }
}
