/*
 * Holds one named statistic. The constructor used decides whether the text or the numeric value is
 * set, and the other keeps its default of null or 0.
 */
package com.solvenix.dogefut22.app;

public class PlayerOneStat {
    String name;
    int intStat;

    String stringStat;

    public PlayerOneStat(String name, String stringStat) {
        this.name = name;
        this.stringStat = stringStat;
    }

    public PlayerOneStat(String name, int count) {
        this.name = name;
        this.intStat = count;
    }

    @Override
    public String toString() {
        return "name='" + name + '\'' +
                ", stringStat='" + stringStat + '\'';
    }
}
