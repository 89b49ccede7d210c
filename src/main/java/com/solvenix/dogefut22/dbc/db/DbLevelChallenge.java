/*
 * Plain holder for one stored result row; pass is true when the stored pass column is 1.
 */
package com.solvenix.dogefut22.dbc.db;

public class DbLevelChallenge {
    public int logoNum;
    public int level;
    public int fails;
    public boolean pass;
}
