/*
 * One logo result row: level, logo number, fail count and passed flag.
 */
package com.solvenix.dogefut22.dbc.db;

public class DbLevelLogo {
    public int level;
    public int logoNum;
    public int fails;
    public boolean pass;
}
