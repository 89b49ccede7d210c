/*
 * Firebase-mapped record of one team entry. Each public field is stored under the short key named
 * by its PropertyName annotation, so renaming a field does not change the stored key.
 */
package com.solvenix.dogefut22.tournaments;

import com.google.firebase.database.PropertyName;

import java.util.List;

public class QueuePlayer {

    @PropertyName("t")
    public int tournamentNum;
    @PropertyName("c")
    public int flag;
    @PropertyName("k")
    public long kitId;
    @PropertyName("k2")
    public long kitCdId;
    @PropertyName("n")
    public String teamName;
    @PropertyName("s")
    public List<Integer> positions;
    @PropertyName("p")
    public List<Integer> players;
    @PropertyName("f")
    public String formation;
    @PropertyName("u")
    public String uid;
    @PropertyName("seed")
    public int seed;
    @PropertyName("i")
    public boolean iosPlayer;
}
