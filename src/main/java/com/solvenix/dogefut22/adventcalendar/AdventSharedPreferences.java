/*
 * Stores one flag per calendar day in the private file adv_file, under keys day0 to day23. A
 * missing key reads as true, which the adapter draws as closed. setDayRewardAvailable writes false
 * for a 1-based day, so day 3 writes day2.
 */
package com.solvenix.dogefut22.adventcalendar;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class AdventSharedPreferences {

    private static final String PREF_NAME = "adv_file";
    private static final String PREF_DAY = "day";

    private Context context;


    public AdventSharedPreferences(Context context) {
        this.context = context;
    }

    public List<Boolean> getDays() {
        List<Boolean> days = new ArrayList<Boolean>();

        SharedPreferences prefs = getSharedPreferences();

        // Always returns 24 entries, so the fragment's set(intDay-1) fits days 1 to 24.
        for(int i=0; i<24; i++){
            days.add(prefs.getBoolean(PREF_DAY+i, true));
        }

        return days;
    }

    public void setDayRewardAvailable(int day) {

        SharedPreferences.Editor preferencesEditor = getSharedPreferences().edit();
        preferencesEditor.putBoolean(PREF_DAY+(day-1), false);

        // commit writes synchronously; its boolean result is ignored.
        preferencesEditor.commit();
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
