/*
 * Plain data for one league; LeagueDao filters on png.
 */
package com.solvenix.dogefut22.gamemodel;

public class League {

    public int id;
    public String name;
    public String code;
    public int flagId;
    public boolean png;
}
