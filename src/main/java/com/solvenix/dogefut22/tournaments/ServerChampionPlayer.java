/*
 * Plain public-field holder for a champion entry: name, overall, logo id, player lists and
 * formation.
 */
package com.solvenix.dogefut22.tournaments;

import java.util.List;

public class ServerChampionPlayer {

    public String name;
    public int overall;
    public int logoId;
    public List<Integer> players;
    public List<Boolean> playersLoyalty;
    public String formation;

}
