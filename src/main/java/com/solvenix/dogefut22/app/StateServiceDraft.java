/*
 * Keeps the progress of one draft run in shared preferences and mirrors it in fields: a state
 * code, per-match goal pairs, a squad of card ids, the formation, manager id, seed, bot flag and a
 * ticket string. readState loads everything into memory. The setters write the field and its
 * preference key together, so after the load, callers read through the getters without touching
 * preferences. Goal pairs and squad slots are stored under indexed keys built by the private code
 * helpers. addScore appends the next goal pair and moves the state to prizes when the opponent
 * outscores the player or after the fourth match, and getWins and getPlayedMatches derive results
 * from the goal lists.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.solvenix.dogefut22.framework.SharedPrefBase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StateServiceDraft extends SharedPrefBase {

    /**
     * Preference keys; the goal and squad keys are prefixes that get "_" and an index appended by
     * the code helpers.
     */
    private static final String PREF_DRAFT_STATE = "draftState";
    private static final String PREF_DRAFT_MY_GOAL = "draftList1";
    private static final String PREF_DRAFT_OPPONENT_GOAL = "draftList2";
    private static final String PREF_DRAFT_SQUAD = "draftSquad";
    private static final String PREF_DRAFT_FORMATION = "draftFormation";
    private static final String PREF_DRAFT_MANAGER_ID = "draftManager";
    private static final String PREF_DRAFT_SEED = "draftSeed";
    private static final String PREF_BOT_DRAFT = "draft_bot";
    private static final String PREF_DRAFT_TICKET = "ticket";

    public List<Integer> draftMyGoals = new ArrayList<>();
    public List<Integer> draftOpponentGoals = new ArrayList<>();
    public List<Integer> draftSquad = new ArrayList<>();
    private String draftSquadFormation;
    private int draftManagerId;

    private String ticket;

    /**
     * Values for draftState, in the order a run moves through them.
     */
    public static final int DRAFT_NOT_STARTED = 0;
    public static final int DRAFT_STARTED_BUILDING_SQUAD = 1;
    public static final int DRAFT_STARTED_MATCHES = 2;
    public static final int DRAFT_STARTED_PRIZES = 3;
    public static final int DRAFT_PRIZES_GIVEN = 4;

    private int draftState;

    private int draftSeed;

    private boolean botDraft;

    public StateServiceDraft(Context context) {
        super(context);
    }

    @Override
    public void readState() {
        SharedPreferences prefs = getSharedPreferences();
        botDraft = prefs.getBoolean(PREF_BOT_DRAFT, false);
        draftState = prefs.getInt(PREF_DRAFT_STATE, DRAFT_NOT_STARTED);
        // Without a stored ticket a fresh random UUID is used; it is not written back here, so
        // each read yields a new one until setTicket stores one.
        ticket = prefs.getString(PREF_DRAFT_TICKET,
                UUID.randomUUID().toString()
        );

        draftMyGoals = new ArrayList<>();
        draftOpponentGoals = new ArrayList<>();
        // Reads goal pairs in index order and stops at the first index where either side is
        // missing, so keys for 0 and 1 with 2 missing give two matches even if index 3 exists.
        for (int i = 0; i < 4; i++) {
            String myCode = getDraftMyGoalsCode(i);
            String opponentCode = getDraftOpponentGoalsCode(i);
            int myGoals = prefs.getInt(myCode, -1);
            int opponentGoals = prefs.getInt(opponentCode, -1);
            if (myGoals != -1 && opponentGoals != -1) {
                draftMyGoals.add(myGoals);
                // draftOpponentGoals is reset with draftMyGoals before this loop, so the two
                // lists stay in step.
                draftOpponentGoals.add(opponentGoals);
            } else {
                break;
            }
        }
        draftSquad = new ArrayList<>();
        // Key 0 decides whether a squad was ever saved: if so, all 23 slots are read with 0 for
        // any missing key, otherwise an 11-slot list of zeros is used.
        if (prefs.contains(getDraftSquadPlayerCode(0))) {
            for (int i = 0; i < 23; i++) {
                int cardId = prefs.getInt(getDraftSquadPlayerCode(i), 0);
                this.draftSquad.add(cardId);
            }
        } else {
            for (int i = 0; i < 11; i++) {
                this.draftSquad.add(0);
            }
        }
        Log.i("smok", "Draft squad:" + this.draftSquad);

        draftSquadFormation = prefs.getString(PREF_DRAFT_FORMATION, null);

        // -1 means no seed; clearDraft sets it back to -1.
        draftSeed = prefs.getInt(PREF_DRAFT_SEED, -1);

        draftManagerId = prefs.getInt(PREF_DRAFT_MANAGER_ID, 0);
    }

    /**
     * Resets the run to not started and removes all four goal pairs, the formation, manager id,
     * squad and seed, each persisted by its own setter or key removal.
     */
    public void clearDraft() {
        setDraftState(DRAFT_NOT_STARTED);
        removeKey(getDraftMyGoalsCode(0));
        removeKey(getDraftMyGoalsCode(1));
        removeKey(getDraftMyGoalsCode(2));
        removeKey(getDraftMyGoalsCode(3));
        draftMyGoals.clear();

        removeKey(getDraftOpponentGoalsCode(0));
        removeKey(getDraftOpponentGoalsCode(2));
        removeKey(getDraftOpponentGoalsCode(1));
        removeKey(getDraftOpponentGoalsCode(3));
        draftOpponentGoals.clear();

        setDraftSquadFormation(null);
        setDraftManagerId(0);
        clearDraftSquad();
        setDraftSeed(- 1);
    }

    /**
     * Drops only the match results, leaving the state, squad and other draft settings as they are.
     */
    public void clearDraftMatches() {
        removeKey(getDraftMyGoalsCode(0));
        removeKey(getDraftMyGoalsCode(1));
        removeKey(getDraftMyGoalsCode(2));
        removeKey(getDraftMyGoalsCode(3));
        draftMyGoals.clear();

        removeKey(getDraftOpponentGoalsCode(0));
        removeKey(getDraftOpponentGoalsCode(2));
        removeKey(getDraftOpponentGoalsCode(1));
        removeKey(getDraftOpponentGoalsCode(3));
        draftOpponentGoals.clear();
    }

    /**
     * The new pair's index is the number of matches already recorded, so the first call writes
     * index 0. With three matches recorded, match is 3 and match + 1 reaches 4, so the state
     * becomes prizes whatever the score; before that only a loss moves it. All writes go out in
     * one commit.
     */
    public void addScore(int myScore, int opponentScore) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        int match = draftMyGoals.size();
        editor.putInt(getDraftMyGoalsCode(match), myScore);
        editor.putInt(getDraftOpponentGoalsCode(match), opponentScore);

        draftMyGoals.add(myScore);
        draftOpponentGoals.add(opponentScore);
        if (opponentScore > myScore || match + 1 >= 4) {
            draftState = DRAFT_STARTED_PRIZES;
            editor.putInt(PREF_DRAFT_STATE, draftState);
        }
        editor.commit();
    }

    /**
     * Returns the live list, so a caller's edits change the in-memory state but not preferences.
     */
    public List<Integer> getDraftMyGoals() {
        return draftMyGoals;
    }

    public List<Integer> getDraftOpponentGoals() {
        return draftOpponentGoals;
    }

    public void setDraftSquadFormation(String draftSquadFormation) {
        this.draftSquadFormation = draftSquadFormation;
        saveStringParameter(PREF_DRAFT_FORMATION, draftSquadFormation);
    }

    public void setDraftManagerId(int id) {
        this.draftManagerId = id;
        saveIntParameter(PREF_DRAFT_MANAGER_ID, id);
    }

    public int getDraftManagerId() {
        return draftManagerId;
    }

    public String getDraftSquadFormation() {
        return draftSquadFormation;
    }

    public void setDraftSeed(int draftSeed) {
        this.draftSeed = draftSeed;
        saveIntParameter(PREF_DRAFT_SEED, draftSeed);
    }

    public int getDraftSeed() {
        return draftSeed;
    }

    public void setBotDraft(boolean botDraft) {
        this.botDraft = botDraft;
        saveBooleanParameter(PREF_BOT_DRAFT, botDraft);
    }

    public boolean getBotDraft() {
        return botDraft;
    }

    public List<Integer> getDraftSquad() {
        return draftSquad;
    }

    /**
     * Replaces the list with 23 zeros and writes a zero under every squad key in one commit, so a
     * later readState finds key 0 and reads all 23 slots.
     */
    public void clearDraftSquad() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        this.draftSquad = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            this.draftSquad.add(0);
            editor.putInt(getDraftSquadPlayerCode(i), 0);
        }
        editor.commit();
    }


    /**
     * Writes the first 23 ids of the given list to preferences only; the in-memory draftSquad
     * stays as it was until the next readState. The list needs at least 23 entries.
     */
    public void createTestDraft(List<Integer> draftSquad) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        for (int i = 0; i < 23; i++) {
            int cardId = draftSquad.get(i);
            editor.putInt(getDraftSquadPlayerCode(i), cardId);
        }
        editor.commit();
    }

    /**
     * Copies the list so the caller's later changes don't reach the field, then persists the first
     * 23 ids; with fewer than 23 entries get throws.
     */
    public void setDraftSquad(List<Integer> draftSquad) {
        Log.i("smok", "setDraftSquad: " + draftSquad);

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        this.draftSquad = new ArrayList<>(draftSquad);
        for (int i = 0; i < 23; i++) {
            int cardId = draftSquad.get(i);
            editor.putInt(getDraftSquadPlayerCode(i), cardId);
        }
        editor.commit();
    }


    /**
     * Updates one slot in memory and its key; idx must lie within the current list, which holds 23
     * slots after clearDraftSquad or setDraftSquad.
     */
    public void setDraftCard(int idx, int cardId) {
        this.draftSquad.set(idx, cardId);
        saveIntParameter(getDraftSquadPlayerCode(idx), cardId);
    }

    public void setDraftState(int draftState) {
        this.draftState = draftState;
        saveIntParameter(PREF_DRAFT_STATE, draftState);
    }

    public int getDraftState() {
        return draftState;
    }

    private String getDraftSquadPlayerCode(int number) {
        return PREF_DRAFT_SQUAD + "_" + number;
    }

    private String getDraftMyGoalsCode(int number) {
        return PREF_DRAFT_MY_GOAL + "_" + number;
    }

    private String getDraftOpponentGoalsCode(int number) {
        return PREF_DRAFT_OPPONENT_GOAL + "_" + number;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
        saveStringParameter(PREF_DRAFT_TICKET, ticket);
    }

    /**
     * Counts every match before the last as a win, since addScore moves to prizes after a loss,
     * then adds the last one if it was won. Example: scores 2-1, 3-0, 1-2 give 3 matches and 2
     * wins; a final draw also counts as not won.
     */
    public int getWins() {
        int matches = getPlayedMatches();
        if (matches != 0) {
            List<Integer> myGoals = getDraftMyGoals();
            List<Integer> oponnentGoals = getDraftOpponentGoals();
            int lastMatch = matches - 1;
            if (myGoals.get(lastMatch) > oponnentGoals.get(lastMatch)) {
                return matches;
            } else {
                return lastMatch;
            }
        }
        return 0;
    }

    public int getPlayedMatches() {
        return getDraftMyGoals().size();
    }

    public String getTicket() {
        return ticket;
    }
}
