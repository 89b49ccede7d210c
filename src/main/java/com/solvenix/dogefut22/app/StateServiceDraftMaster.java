/*
 * Persists two integers, draft points and division, each wrapped in an IntPreferenceValue with its
 * own key and default. readState loads both, and the setters and getters only delegate to the
 * wrappers.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvenix.dogefut22.framework.SharedPrefBase;

public class StateServiceDraftMaster extends SharedPrefBase {

    /**
     * Defaults apply when nothing is stored: 0 points and division 10.
     */
    private SharedPrefBase.IntPreferenceValue points = new SharedPrefBase.IntPreferenceValue("ppp", 0);
    private SharedPrefBase.IntPreferenceValue division = new SharedPrefBase.IntPreferenceValue("ddd", 10);


    public StateServiceDraftMaster(Context context) {
        super(context);
    }

    @Override
    public void readState() {
        SharedPreferences prefs = getSharedPreferences();
        points.readValue(prefs);
        division.readValue(prefs);
    }

    public void setPoints(int _points) {
        points.setValue(_points);
    }

    public int getPoints() {
        return points.getValue();
    }


    public void setDivision(int division1) {
        division.setValue(division1);
    }

    public int getDivision() {
        return division.getValue();
    }

}
