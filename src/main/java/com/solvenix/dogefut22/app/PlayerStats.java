/*
 * Mutable counter record for one inventory card, passed between the stats service and the DAO.
 */
package com.solvenix.dogefut22.app;

public class PlayerStats {

    public int inventoryId;
    public int yellows;
    public int reds;
    public int appearances;
    public int goals;
    public int assists;
    public int goalsLost;

}
