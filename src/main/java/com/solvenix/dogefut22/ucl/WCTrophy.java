/*
 * Plain holder pairing a trophy's file and name with a count, all set once by the constructor and
 * publicly mutable.
 */
package com.solvenix.dogefut22.ucl;

public class WCTrophy {
    public int cnt;
    public String trophyFile, trophyName;

    public WCTrophy(String trophyFile, String trophyName, int cnt) {
        this.cnt = cnt;
        this.trophyFile = trophyFile;
        this.trophyName = trophyName;
    }
}
