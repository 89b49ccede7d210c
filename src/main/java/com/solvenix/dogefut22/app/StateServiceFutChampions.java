/*
 * Stores a champions-mode record in shared preferences: win and loss counts, goals scored, goal
 * difference, a form value, a bot-match flag, a locked flag and a last-reward day. Each value sits
 * in a preference wrapper with its own key and default, and readState loads all eight. Every
 * getter and setter only delegates to its wrapper, so callers compute each figure and nothing here
 * checks or derives them.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvenix.dogefut22.framework.SharedPrefBase;

public class StateServiceFutChampions extends SharedPrefBase {

    private IntPreferenceValue wins = new IntPreferenceValue("w", 0);
    private IntPreferenceValue loses = new IntPreferenceValue("l", 0);
    private IntPreferenceValue scored = new IntPreferenceValue("scr", 0);
    private IntPreferenceValue diff = new IntPreferenceValue("dif", 0);
    private IntPreferenceValue form = new IntPreferenceValue("form", 0);
    private BoolPreferenceValue botMatch = new BoolPreferenceValue("bo", false);
    /**
     * Defaults to true when nothing is stored, so the mode counts as locked until
     * setChampionsLocked(false) is saved.
     */
    private BoolPreferenceValue championsLocked = new BoolPreferenceValue("cl", true);
    /**
     * Reads as 0 until a reward day has been saved.
     */
    private IntPreferenceValue lastRewardDay = new IntPreferenceValue("lrd2", 0);


    public StateServiceFutChampions(Context context) {
        super(context);
    }

    /**
     * Each wrapper reads its own key from the same preferences, so the order of these calls does
     * not matter.
     */
    @Override
    public void readState() {
        SharedPreferences prefs = getSharedPreferences();
        wins.readValue(prefs);
        loses.readValue(prefs);
        scored.readValue(prefs);
        diff.readValue(prefs);
        form.readValue(prefs);
        botMatch.readValue(prefs);
        lastRewardDay.readValue(prefs);
        championsLocked.readValue(prefs);
    }

    public int getWins() {
        return wins.getValue();
    }

    public int getLoses() {
        return loses.getValue();
    }

    public int getDiff() {
        return diff.getValue();
    }

    public int getScored() {
        return scored.getValue();
    }

    public void setWins(int _wins) {
        wins.setValue(_wins);
    }

    public void setLoses(int _loses) {
        loses.setValue(_loses);
    }

    public void setDiff(int _diff) {
        diff.setValue(_diff);
    }

    public void setScored(int _scored) {
        scored.setValue(_scored);
    }

    public int getForm() {
        return form.getValue();
    }

    public void setForm(int _form) {
        form.setValue(_form);
    }

    public boolean isBotMatch() {
        return botMatch.getValue();
    }

    public void setBotMatch(boolean _botMatch) {
        botMatch.setValue(_botMatch);
    }

    public int getLastRewardDay() {
        return lastRewardDay.getValue();
    }

    public void setLastRewardDay(int _lastRewardDay) {
        lastRewardDay.setValue(_lastRewardDay);
    }

    public boolean isChampionsLocked() {
        return championsLocked.getValue();
    }

    public void setChampionsLocked(boolean _championsLocked) {
        championsLocked.setValue(_championsLocked);
    }

}
