/*
 * Holds one row of career stats. getStatsForDivision fills only the id, card and injury fields.
 */
package com.solvenix.dogefut22.career;

public class CareerSquadPlayer {

    public int division;
    public int inventoryId;
    public int position;
    public int yellows;
    public int red;
    public int injury;
    public int fatigue;
    public int morale;
    public int goals;
    public int assists;
}
