/*
 * One stored match score; a draw is not counted as a win.
 */
package com.solvenix.dogefut22.career;

public class SeasonMatch {
    public int scored;
    public int lost;

    public boolean isWin(){
        return scored > lost;
    }
}
