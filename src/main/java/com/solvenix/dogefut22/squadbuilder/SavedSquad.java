/*
 * Plain holder for one saved squad row: name, score, card ids, row id, formation.
 */
package com.solvenix.dogefut22.squadbuilder;

import java.util.List;

public class SavedSquad {
    public String name;
    public int score;
    public List<Integer> cards;
    public int id;
    public String formation;
}
