/*
 * Mutable state of one level: lock, number, logo counts and claim flag.
 */
package com.solvenix.dogefut22.dbc;

public class GameLevel {

    public boolean levelUnlocked;
    int levelNumber;
    int logosToUnlock;
    public int logosUnlocked;
    public boolean claimed;
}
