/*
 * Plain data holder for one team entry: player ids with positions and formation, seed, name, logo,
 * flag, kit ids, and own-team and iOS flags.
 */
package com.solvenix.dogefut22.tournaments;

import android.graphics.drawable.Drawable;

import java.util.List;

public class ChampionPlayer {
    public List<Integer> players;
    public List<String> positions;
    public String formation;
    public int seed;
    public String name;
    public Drawable logo;
    public boolean myTeam;
    public String uid;
    public String flagImg;
    public boolean iosPlayer;
    public long kitId;
    public long kitCdId;
}
