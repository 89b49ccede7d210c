/*
 * Mutable per-level state: unlock flag, remaining logo requirement, progress, claim, number.
 */
package com.solvenix.dogefut22.dbc;

public class DBCGameLevel {
    public boolean levelUnlocked;
    int logosToUnlock;
    public int logosUnlocked;

    public boolean claimed;

    int levelNumber;

}
