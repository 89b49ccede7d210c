/*
 * Plain holder for one progress row, filled by LevelLogoDao.
 */
package com.solvenix.dogefut22.logoquiz.db;

public class DbLevelLogo {
    public int logoNum;
    public int level;
    public String data;
    public boolean finished;
}
