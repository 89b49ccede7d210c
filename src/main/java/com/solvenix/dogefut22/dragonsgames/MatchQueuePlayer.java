/*
 * Player record written to the queue and read from room nodes, each field stored under the
 * one-letter key given by @PropertyName.
 */
package com.solvenix.dogefut22.dragonsgames;

import com.google.firebase.database.PropertyName;

import java.util.List;

public class MatchQueuePlayer {

    @PropertyName("v")
    public int variant;

    @PropertyName("u")
    public String uid;
    @PropertyName("n")
    public String teamName;

    @PropertyName("f")
    public String formation;

    /**
     * Squad position indexes in slot order, with -1 for an empty slot.
     */
    @PropertyName("s")
    public List<Integer> positions;

    @PropertyName("p")
    public List<Integer> players;

    @PropertyName("c")
    public int flag;

}
