/*
 * Holds one trophy's asset file name, display name and count, each filled by the constructor.
 */
package com.solvenix.dogefut22.adapter;

public class Trophy {
    public String trophyFile;
    public String trophyName;
    public int cnt;

    public Trophy(String trophyFile, String trophyName, int cnt) {
        this.cnt = cnt;
        this.trophyFile = trophyFile;
        this.trophyName = trophyName;
    }
}
