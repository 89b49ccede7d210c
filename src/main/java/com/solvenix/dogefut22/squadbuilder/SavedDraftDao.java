/*
 * Stores saved drafts as rows of an SQLite table named entry, reached through DraftDbHelper. Each
 * row holds a name, score, formation, manager id and 23 card ids in the columns card_id1 to
 * card_id23. Each public method opens the database, does one insert, query or delete, and closes
 * it again before returning, so no connection is held between calls.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvenix.dogefut22.gamemodel.CardDao;

import java.util.ArrayList;
import java.util.List;

public class SavedDraftDao {
    private DraftDbHelper mDbHelper;
    private CardDao cardDao;

    public SavedDraftDao(Context context, CardDao cardDao) {
        mDbHelper = new DraftDbHelper(context);
        this.cardDao = cardDao;
    }

    /**
     * cardIds must hold at least 23 elements: element i goes into column card_id(i+1), so
     * cardIds.get(0) fills card_id1 and cardIds.get(22) fills card_id23. A shorter list throws
     * IndexOutOfBoundsException before anything is inserted, and elements past index 22 are
     * ignored.
     */
    public int saveDraft(String squadName, int squadScore, List<Integer> cardIds, String formation, int managerId) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", squadName);
        values.put("score", squadScore);
        values.put("formation", formation);
        values.put("manager_id", managerId);
        for (int i = 0; i < 23; i++) {
            values.put("card_id" + (i + 1), cardIds.get(i));
        }
        // insertOrThrow throws an SQLException on a failed insert instead of returning -1, so a
        // returned id always belongs to a stored row.
        long entryId = db.insertOrThrow("entry", null, values);
        db.close();
        // The row id SQLite returns is a long and is narrowed to int here, matching the int id
        // that removeSavedDraft takes.
        return (int) entryId;
    }

    public List<SavedDraft> getSavedDrafts() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // 28 slots are the 5 fixed columns plus the 23 card columns, which therefore start at
        // index 5 (card_id1 at 5, card_id23 at 27).
        String[] projection = new String[28];
        projection[0] = ("_id");
        projection[1] = ("name");
        projection[2] = ("score");
        projection[3] = ("formation");
        projection[4] = ("manager_id");

        for (int i = 0; i < 23; i++) {
            projection[i + 5] = ("card_id" + (i + 1));
        }

        // Ordering by _id DESC lists the most recently saved draft first.
        Cursor c = db.query("entry", projection,
                null, null,
                null, null,
                "_id DESC");
        List<SavedDraft> savedSquads = new ArrayList<>();
        // On an empty table moveToFirst returns false, and the method returns an empty list rather
        // than null.
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                int id = c.getInt(c.getColumnIndex("_id"));
                String name = c.getString(c.getColumnIndex("name"));
                String formation = c.getString(c.getColumnIndex("formation"));
                int score = c.getInt(c.getColumnIndex("score"));
                int managerId = c.getInt(c.getColumnIndex("manager_id"));
                SavedDraft savedSquad = new SavedDraft();

                List<Integer> cards = new ArrayList<>();

                // The ids are added in column order, so cards.get(0) comes from card_id1, matching
                // the slot order used by saveDraft.
                for (int i = 0; i < 23; i++) {
                    int cardId = c.getInt(c.getColumnIndex("card_id" + (i + 1)));
                    cards.add(cardId);
                }


                savedSquad.cards = cards;
                savedSquad.name = name;
                savedSquad.score = score;
                savedSquad.id = id;
                savedSquad.formation = formation;
                savedSquad.managerId = managerId;

                savedSquads.add(savedSquad);
                c.moveToNext();
            }

        }
        c.close();
        db.close();
        return savedSquads;
    }

    /**
     * Returns true only when exactly one row with this _id was deleted; an id that matches no row
     * gives false.
     */
    public boolean removeSavedDraft(int id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        int rowsDeleted = db.delete("entry", "_id = ? ", new String[]{String.valueOf(id)});
        db.close();
        if (rowsDeleted == 1) {
            return true;
        }
        return false;
    }

    /**
     * Plain holder filled by getSavedDrafts; id is the row's _id, the value removeSavedDraft
     * expects.
     */
    public static class SavedDraft {
        public String name;
        public int score;
        public List<Integer> cards;
        public int id;
        public String formation;
        public int managerId;
    }
}
