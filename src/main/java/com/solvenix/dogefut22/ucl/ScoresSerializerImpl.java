/*
 * Persists World Cup progress in the private preferences file "wc" and reads it back. It keeps
 * four trophy counters, three on/off flags and two integer lists: the match scores and the goal
 * scorers. Each flag counts as set only while its key exists, whatever value is stored. Each list
 * is stored as a count key plus one key per element, and reading returns null while the count key
 * is absent. Every write ends in a synchronous commit, so a read made right after a write sees the
 * new value.
 */
package com.solvenix.dogefut22.ucl;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScoresSerializerImpl implements ScoresSerializer {
    /**
     * Name of the preferences file that every method opens through getSharedPreferences.
     */
    private static final String PREF_NAME = "wc";
    /**
     * The is* methods test only whether this key exists, and the remove* methods delete it, so the
     * stored true is never read.
     */
    private static final String PREF_REWARDED = "rew";
    private static final String PREF_ABORTED = "aborted";
    private static final String PREF_SINGLE_PLAYER = "single_player";

    private static final String PREF_FIRST_PLACE = "fp";
    private static final String PREF_SECOND_PLACE = "sp";
    private static final String PREF_THIRD_PLACE = "tp";
    private static final String PREF_TOP_SCORER = "ts";

    /**
     * Holds the length of the scores list and marks that scores exist at all; hasScores and
     * deserializeList test for this key.
     */
    private static final String PREF_SCORES_COUNT = "scores_count";
    /**
     * Prefix for indexed elements: a list of two is stored under "scores_0" and "scores_1".
     */
    private static final String PREF_SCORES = "scores_";

    private static final String PREF_GOALS_COUNT = "goal_count";
    private static final String PREF_GOALS = "goals_";

    private Context context;

    public ScoresSerializerImpl(Context context) {
        this.context = context;
    }

    /**
     * Counters that were never incremented have no key and read as 0.
     */
    public WCTrophies getThropies() {
        SharedPreferences sharedPref = getSharedPreferences();
        WCTrophies trophies = new WCTrophies();
        trophies.firstPlace = sharedPref.getInt(PREF_FIRST_PLACE, 0);
        trophies.secondPlace = sharedPref.getInt(PREF_SECOND_PLACE, 0);
        trophies.thirdPlace = sharedPref.getInt(PREF_THIRD_PLACE, 0);
        trophies.topScorer = sharedPref.getInt(PREF_TOP_SCORER, 0);
        return trophies;
    }

    public void incFirstPlace() {
        incPref(PREF_FIRST_PLACE);
    }


    public void incSecondPlace() {
        incPref(PREF_SECOND_PLACE);
    }

    public void incThirdPlace() {
        incPref(PREF_THIRD_PLACE);
    }

    public void incTopScorer() {
        incPref(PREF_TOP_SCORER);
    }

    /**
     * Read-modify-write: a missing key counts as 0, so the first call stores 1 and a stored 2
     * becomes 3.
     */
    private void incPref(String pref) {
        SharedPreferences sharedPref = getSharedPreferences();
        int firstPlace = sharedPref.getInt(pref, 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(pref, firstPlace + 1);
        editor.commit();
    }

    @Override
    public void serializeScores(List<Integer> scores, List<Integer> goals) {
        SharedPreferences sharedPref = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPref.edit();

        saveList(scores, editor, PREF_SCORES_COUNT, PREF_SCORES);

        saveList(goals, editor, PREF_GOALS_COUNT, PREF_GOALS);

        editor.commit();
    }

    /**
     * Writes the size under the count key, then each element under prefix plus index; for example,
     * [3, 1] gives count 2, "scores_0"=3 and "scores_1"=1.
     */
    private void saveList(List<Integer> scores, SharedPreferences.Editor editor, String scoresCount, String scoresP) {
        editor.putInt(scoresCount, scores.size());
        int j = 0;
        for (int score : scores) {
            editor.putInt(scoresP + j, score);
            j++;
        }
    }

    /**
     * Clears the rewarded and aborted flags and sets or clears the single-player flag, each with
     * its own commit. It then stores a one-element scores list and an empty goals list, so
     * afterwards hasScores is true and deserializeGoalScorers returns an empty list instead of
     * null.
     */
    public void startOver(int singlePlayerScore, boolean singlePlayer) {
        removeRewarded();
        removeAborted();
        if (singlePlayer)
            setSinglePlayerTrue();
        else
            removeSinglePlayer();
        serializeScores(Arrays.asList(singlePlayerScore), new ArrayList<Integer>());
    }

    public boolean isRewarded() {
        return getSharedPreferences().contains(PREF_REWARDED);
    }

    public boolean isAborted() {
        return getSharedPreferences().contains(PREF_ABORTED);
    }

    public boolean isSinglePlayer() {
        return getSharedPreferences().contains(PREF_SINGLE_PLAYER);
    }

    public void setRewardedTrue() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(PREF_REWARDED, true);
        editor.commit();
    }

    @Override
    public void removeAborted() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(PREF_ABORTED);
        editor.commit();
    }

    public void setSinglePlayerTrue() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(PREF_SINGLE_PLAYER, true);
        editor.commit();
    }

    public void removeSinglePlayer() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(PREF_SINGLE_PLAYER);
        editor.commit();
    }

    public void setAbortedTrue() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(PREF_ABORTED, true);
        editor.commit();
    }

    public void removeRewarded() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(PREF_REWARDED);
        editor.commit();
    }

    public List<Integer> deserializeScores() {
        return deserializeList(PREF_SCORES_COUNT, PREF_SCORES);
    }

    public List<Integer> deserializeGoalScorers() {
        return deserializeList(PREF_GOALS_COUNT, PREF_GOALS);
    }

    /**
     * Returns null when the count key is missing, which separates a list that was never saved from
     * an empty one. An indexed key that is missing inside the count reads as 0.
     */
    private List<Integer> deserializeList(String scoresCount, String scoresP) {
        SharedPreferences sharedPref = getSharedPreferences();
        if (sharedPref.contains(scoresCount)) {
            List<Integer> scores = new ArrayList<>();
            int scoresCountValue = sharedPref.getInt(scoresCount, 0);
            for (int j = 0; j < scoresCountValue; ++j) {
                scores.add(sharedPref.getInt(scoresP + j, 0));
            }
            return scores;
        }
        return null;
    }

    /**
     * The file is looked up on every call, in MODE_PRIVATE.
     */
    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasScores() {
        return getSharedPreferences().contains(PREF_SCORES_COUNT);
    }

    /**
     * Plain holder for the four counters read by getThropies; the fields are package-private.
     */
    public static class WCTrophies {
        int firstPlace;
        int secondPlace;
        int thirdPlace;
        int topScorer;
    }


}
