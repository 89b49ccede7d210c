/*
 * Holds the battle mode's division, year and XP as three preference values from SharedPrefBase,
 * which readState loads from the shared preferences. Every change goes through setValue. Only
 * setDivision clamps to 1 to 10; for example, 0 becomes 1 and 12 becomes 10.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvenix.dogefut22.framework.SharedPrefBase;

public class StateServiceBattles extends SharedPrefBase {

    private SharedPrefBase.IntPreferenceValue division = new SharedPrefBase.IntPreferenceValue("division", 10);
    private SharedPrefBase.IntPreferenceValue year = new SharedPrefBase.IntPreferenceValue("year", 1);
    private SharedPrefBase.IntPreferenceValue xp = new SharedPrefBase.IntPreferenceValue("xp", 0);

    public StateServiceBattles(Context context) {
        super(context);
    }

    @Override
    public void readState() {
        SharedPreferences pref = getSharedPreferences();
        division.readValue(pref);
        year.readValue(pref);
        xp.readValue(pref);
    }

    /**
     * Adds one without the 1 to 10 clamp that setDivision applies, and decreaseDivision likewise
     * subtracts one unclamped.
     */
    public void increaseDivision() {
        division.setValue(getDivision() + 1);
    }

    public void decreaseDivision() {
        division.setValue(getDivision() - 1);
    }

    public int getDivision() {
        return division.getValue();
    }

    public void setDivision(int newDivision) {
        if(newDivision < 1) {
            newDivision = 1;
        } else if(newDivision > 10) {
            newDivision = 10;
        }
        division.setValue(newDivision);
    }

    public void increaseYear() {
        year.setValue(getYear() + 1);
    }

    public int getYear() {
        return year.getValue();
    }

    public int getXP() {
        return xp.getValue();
    }

    /**
     * Adds value to the current XP, so a negative value lowers it.
     */
    public void addXP(int value) {
        xp.setValue(getXP() + value);
    }

}
