/*
 * Defines the fixed ladder of 21 quiz levels, each with a pack reward and the total number of
 * solved logos needed to open it. A level's list position is the level index that
 * GameLevelsHelper, saved progress and navigation all use, so the order of the add calls matters.
 * Thresholds are running totals over all earlier levels; GameLevelsHelper subtracts the logos
 * already solved to get how many are still missing.
 */
package com.solvenix.dogefut22.logoquiz;

import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.ArrayList;
import java.util.List;

public class LevelManager {

    /**
     * Creates new GameLevel objects on every call, which matters because GameLevelsHelper
     * overwrites their fields with saved progress.
     */
    public static List<GameLevel> getGameLevels() {
        List<GameLevel> list = new ArrayList<>();

        // The first level is open from the start and keeps logosToUnlock at its default 0, so it
        // never shows as locked.
        GameLevel gl1 = new GameLevel();
        gl1.levelUnlocked = true;
        gl1.reward = new PackRewardItem(PackReward.PLUS_80);
        list.add(gl1);

        GameLevel gl2 = new GameLevel();
        // Example: 5 here means five logos solved in the first level open the second.
        gl2.logosToUnlock = 5;
        gl2.reward = new PackRewardItem(PackReward.PLUS_83);
        list.add(gl2);

        GameLevel gl3 = new GameLevel();
        gl3.logosToUnlock = 14;
        gl3.reward = new PackRewardItem(PackReward.PLUS_84);
        list.add(gl3);

        GameLevel gl4 = new GameLevel();
        gl4.logosToUnlock = 23;
        gl4.reward = new PackRewardItem(PackReward.PLUS_85);
        list.add(gl4);

        GameLevel gl5 = new GameLevel();
        gl5.logosToUnlock = 42;
        gl5.reward = new PackRewardItem(PackReward.PLUS_86);
        list.add(gl5);

        GameLevel gl6 = new GameLevel();
        gl6.logosToUnlock = 61;
        gl6.reward = new PackRewardItem(PackReward.PLUS_87);
        list.add(gl6);

        // Special reward levels sit between the numbered ones, so variable names do not match list
        // positions; glIcon is at index 6 and gl7 at index 7.
        GameLevel glIcon = new GameLevel();
        glIcon.logosToUnlock = 89;
        glIcon.reward = new PackRewardItem(PackReward.ICON_PACK);
        list.add(glIcon);

        GameLevel gl7 = new GameLevel();
        gl7.logosToUnlock = 106;
        gl7.reward = new PackRewardItem(PackReward.PLUS_88);
        list.add(gl7);

        // Shares its reward type with gl7 but is a separate level with its own, higher threshold.
        GameLevel gl8 = new GameLevel();
        gl8.logosToUnlock = 156;
        gl8.reward = new PackRewardItem(PackReward.PLUS_88);
        list.add(gl8);

        // Pick-reward levels are ordinary entries in the same ladder; only their reward differs.
        GameLevel glPick4 = new GameLevel();
        glPick4.logosToUnlock = 183;
        glPick4.reward = new PackRewardItem(PackReward.PICK_4);
        list.add(glPick4);

        GameLevel gl9 = new GameLevel();
        gl9.logosToUnlock = 210;
        gl9.reward = new PackRewardItem(PackReward.PLUS_89);
        list.add(gl9);

        GameLevel gl10 = new GameLevel();
        gl10.logosToUnlock = 235;
        gl10.reward = new PackRewardItem(PackReward.PLUS_89);
        list.add(gl10);

        GameLevel glPick5 = new GameLevel();
        glPick5.logosToUnlock = 259;
        glPick5.reward = new PackRewardItem(PackReward.PICK_5);
        list.add(glPick5);

        GameLevel gl11 = new GameLevel();
        gl11.logosToUnlock = 289;
        gl11.reward = new PackRewardItem(PackReward.PLUS_90);
        list.add(gl11);

        GameLevel gl12 = new GameLevel();
        gl12.logosToUnlock = 315;
        gl12.reward = new PackRewardItem(PackReward.PLUS_90);
        list.add(gl12);

        GameLevel gl13 = new GameLevel();
        gl13.logosToUnlock = 344;
        gl13.reward = new PackRewardItem(PackReward.PRIME_ICON_PACK);
        list.add(gl13);

        GameLevel gl14 = new GameLevel();
        gl14.logosToUnlock = 372;
        gl14.reward = new PackRewardItem(PackReward.PRIME_ICON_PACK);
        list.add(gl14);

        // From here on the gaps between thresholds stay between 25 and 30 logos.
        GameLevel glIconM = new GameLevel();
        glIconM.logosToUnlock = 397;
        glIconM.reward = new PackRewardItem(PackReward.ICON_MOMENTS_PACK);
        list.add(glIconM);

        GameLevel glToty = new GameLevel();
        glToty.logosToUnlock = 424;
        glToty.reward = new PackRewardItem(PackReward.TOTY);
        list.add(glToty);

        // Thresholds rise strictly from each level to the next, so levels can only open in list
        // order.
        GameLevel gl15 = new GameLevel();
        gl15.logosToUnlock = 450;
        gl15.reward = new PackRewardItem(PackReward.PLUS_91);
        list.add(gl15);

        GameLevel gl16 = new GameLevel();
        gl16.logosToUnlock = 478;
        gl16.reward = new PackRewardItem(PackReward.PLUS_91);
        list.add(gl16);

        // Adding, removing or reordering entries shifts the level indexes that saved progress is
        // keyed by.
        return list;
    }
}
