/*
 * Per-player physical data, keyed by player id: birthday, height and weight.
 */
package com.solvenix.dogefut22.gamemodel;

import java.util.Calendar;

public class PlayerStat {
    public int playerId;
    public Calendar birthday;
    public int height;
    public int weight;
}
