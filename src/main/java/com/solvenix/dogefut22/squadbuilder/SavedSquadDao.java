/*
 * Stores single saved squads as rows of an SQLite table named entry, reached through
 * SquadDbHelper. saveSquad writes a name, score, formation and 11 card ids, while getSavedSquads
 * reads 23 card columns back into each SavedSquad. Every call opens the database and closes it
 * before returning.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvenix.dogefut22.gamemodel.CardDao;

import java.util.ArrayList;
import java.util.List;

public class SavedSquadDao {
    private SquadDbHelper mDbHelper;
    private CardDao cardDao;

    public SavedSquadDao(Context context, CardDao cardDao) {
        mDbHelper = new SquadDbHelper(context);
        this.cardDao = cardDao;
    }

    /**
     * cardIds must have at least 11 elements; only the first 11 are written, to card_id1 to
     * card_id11, and any further elements are ignored. The row id is returned narrowed to int, and
     * a failed insert throws instead of returning -1.
     */
    public int saveSquad(String squadName, int squadScore, List<Integer> cardIds, String formation) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", squadName);
        values.put("score", squadScore);
        values.put("formation", formation);
        for (int i = 0; i < 11; i++) {
            values.put("card_id" + (i + 1), cardIds.get(i));
        }
        long entryId = db.insertOrThrow("entry", null, values);
        db.close();
        return (int) entryId;
    }

    public List<SavedSquad> getSavedSquads() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // 27 slots are the 4 fixed columns plus 23 card columns, so card_id1 sits at index 4 and
        // card_id23 at index 26.
        String[] projection = new String[27];
        projection[0] = ("_id");
        projection[1] = ("name");
        projection[2] = ("score");
        projection[3] = ("formation");

        for (int i = 0; i < 23; i++) {
            projection[i + 4] = ("card_id" + (i + 1));
        }

        Cursor c = db.query("entry", projection,
                null, null,
                null, null,
                "_id DESC");
        List<SavedSquad> savedSquads = new ArrayList<>();
        // Rows come newest first because of the _id DESC order; an empty table gives an empty
        // list.
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                int id = c.getInt(c.getColumnIndex("_id"));
                String name = c.getString(c.getColumnIndex("name"));
                String formation = c.getString(c.getColumnIndex("formation"));
                int score = c.getInt(c.getColumnIndex("score"));
                SavedSquad savedSquad = new SavedSquad();

                List<Integer> cards = new ArrayList<>();

                // Each squad gets 23 card entries, taken from card_id1 to card_id23 in order,
                // although saveSquad fills only the first 11 of these columns.
                for (int i = 0; i < 23; i++) {
                    int cardId = c.getInt(c.getColumnIndex("card_id" + (i + 1)));
                    cards.add(cardId);
                }


                savedSquad.cards = cards;
                savedSquad.name = name;
                savedSquad.score = score;
                savedSquad.id = id;
                savedSquad.formation = formation;

                savedSquads.add(savedSquad);
                c.moveToNext();
            }

        }
        c.close();
        db.close();
        return savedSquads;
    }

    /**
     * True only when exactly one row with this _id was removed; an unknown id returns false.
     */
    public boolean removeSavedSquad(int id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        int rowsDeleted = db.delete("entry", "_id = ? ", new String[]{String.valueOf(id)});
        db.close();
        if (rowsDeleted == 1) {
            return true;
        }
        return false;
    }
}
