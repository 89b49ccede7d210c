/*
 * Plain holder for one logo's file number, letter choices, stars, mask id, name and finished flag.
 */
package com.solvenix.dogefut22.logoquiz;

import java.util.List;

public class LevelLogo {
    public int fileName;
    public List<String> letters;
    public int stars;
    public Integer maskResId;
    public String name;
    public boolean finished;
}
