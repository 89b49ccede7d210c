/*
 * Keeps the hint balance, the used-hint total, a vibration switch and a last-day string in the
 * private SharedPreferences file logo_state. readState copies the first three into fields that the
 * getters return, so it must run before any getter or they report 0 and false. Each setter updates
 * its field and then writes that key, keeping memory and file in step. The last-day string has no
 * field and is read from the file on every call.
 */
package com.solvenix.dogefut22.logoquiz;

import android.content.Context;
import android.content.SharedPreferences;

public class StateServiceLogo {
    private static final String PREF_NAME = "logo_state";
    private static final String PREF_HINTS = "hints";
    private static final String PREF_USED_HINTS = "used_hints";
    private static final String PREF_VIBRATIONS = "vibrations";
    private static final String PREF_LAST_DATE = "dont_hack";

    private Context context;

    private int hintsCount;
    private int usedHints;
    private boolean vibrations;

    public StateServiceLogo(Context context) {
        this.context = context;
    }

    public void readState(){
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Defaults apply only when a key is absent, so a fresh install starts with 10 hints, 0
        // used and vibrations on.
        hintsCount = sharedPreferences.getInt(PREF_HINTS, 10);
        usedHints = sharedPreferences.getInt(PREF_USED_HINTS, 0);
        vibrations = sharedPreferences.getBoolean(PREF_VIBRATIONS, true);
    }

    private void saveStringParameter(String prefIds, String val){
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(prefIds, val);
        // commit writes synchronously before returning, so a read straight after sees the new
        // value.
        edit.commit();
    }


    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void saveBooleanParameter(String prefIds, boolean val){
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(prefIds, val);
        edit.commit();
    }

    private void saveIntParameter(String prefIds, int val){
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putInt(prefIds, val);
        edit.commit();
    }

    /**
     * Removes only the two hint keys and then reloads, so hintsCount returns to 10 and usedHints
     * to 0, while the vibration and last-day keys are kept.
     */
    public void reset(){
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.remove(PREF_HINTS);
        edit.remove(PREF_USED_HINTS);
        edit.commit();
        readState();
    }

    public int getHints() {
        return hintsCount;
    }

    public void addHints(int count){
        hintsCount += count;
        saveIntParameter(PREF_HINTS, hintsCount);
    }

    /**
     * Moves count from the balance to the used total, e.g. 10 and 0 become 7 and 3 for count 3;
     * the balance is not clamped at zero.
     */
    public void useHints(int count){
        hintsCount -= count;
        usedHints+= count;
        saveIntParameter(PREF_HINTS, hintsCount);
        saveIntParameter(PREF_USED_HINTS, usedHints);
    }



    public int getUsedHints() {
        return usedHints;
    }

    public boolean getVibrations() {
        return vibrations;
    }

    public void setVibrations(boolean vibrations) {
        this.vibrations = vibrations;
        saveBooleanParameter(PREF_VIBRATIONS, vibrations);
    }

    public String getLastDay() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Returns null when nothing has been saved under the key.
        return sharedPreferences.getString(PREF_LAST_DATE, null);
    }

    public void setLastDay(String lastDay) {
        saveStringParameter(PREF_LAST_DATE, lastDay);
    }




}
