/*
 * Defines the kinds of game code, the built-in codes that need no server, and the install-bound
 * code format. An install-bound code is a short code, a literal X, and the first five characters
 * of SimpleHash over the short code plus the upper-cased install number.
 */
package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.utils.SimpleHash;

import java.util.HashMap;
import java.util.Map;

public class CodesUtils {

    public enum GameCodeKind {
        REWARD, INSTALL, UID, VERSION, TESTUPDATE
    }

    public static class GameCode {
        public String code;
        public GameCodeKind gameCodeKind;
        public boolean isPrivate;
        public RewardItem rewardItem;

        GameCode(String code, GameCodeKind gameCodeKind, boolean isPrivate, RewardItem rewardItem) {
            this.code = code;
            this.gameCodeKind = gameCodeKind;
            this.isPrivate = isPrivate;
            this.rewardItem = rewardItem;
        }
    }

    public static String generateFutureCode(String shortCode, String installCode) {
        return shortCode + "X" + SimpleHash.calcHash(shortCode + installCode.toUpperCase()).substring(0, 5);
    }

    /**
     * Builds a fresh map on every call; the keys are the exact upper-case code strings.
     */
    public static Map<String, GameCode> getGameCodes() {
        Map<String, GameCode> map = new HashMap<>();

        GameCode uidCode = new GameCode("UID", GameCodeKind.UID, false, null);
        map.put(uidCode.code, uidCode);

        GameCode installCode = new GameCode("INST", GameCodeKind.INSTALL, false, null);
        map.put(installCode.code, installCode);

        GameCode version = new GameCode("VERSION", GameCodeKind.VERSION, false, null);
        map.put(version.code, version);

        GameCode updateCode = new GameCode("TESTUPDATE", GameCodeKind.TESTUPDATE, false, null);
        map.put(updateCode.code, updateCode);
        return map;
    }

    /**
     * The lookup is exact and case-sensitive. Unknown and private entries both give null, and
     * every built-in entry is public.
     */
    public static GameCode checkCode(String code) {
        GameCode gameCode = getGameCodes().get(code);

        if (gameCode == null) {
            return null;
        } else if (!gameCode.isPrivate) {
            return gameCode;
        } else {
            return null;
        }
    }

    public static String generateCode(String shortCode, String installCode) {
        // Upper-casing the whole result lets it be compared with the upper-cased input in
        // CodeManager. The hash must be at least five characters long.
        return (shortCode + "X" + SimpleHash.calcHash(shortCode + installCode.toUpperCase()).substring(0, 5)).toUpperCase();
    }
}
