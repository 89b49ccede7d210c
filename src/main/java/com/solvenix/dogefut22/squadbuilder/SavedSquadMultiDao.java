/*
 * Stores saved squads in an SQLite table named entry, reached through SquadDbMultiHelper, where
 * each row carries a squad_prefix label. Rows with different prefixes can share the one table:
 * saveSquad tags each row with its prefix, and getSavedSquads returns only the rows whose prefix
 * matches. Deletion goes by row id alone. Each method opens and closes the database within the
 * call.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvenix.dogefut22.gamemodel.CardDao;

import java.util.ArrayList;
import java.util.List;

public class SavedSquadMultiDao {
    private SquadDbMultiHelper mDbHelper;
    private CardDao cardDao;

    public SavedSquadMultiDao(Context context, CardDao cardDao) {
        mDbHelper = new SquadDbMultiHelper(context);
        this.cardDao = cardDao;
    }

    /**
     * One column is written per card id, so a list of 15 ids fills card_id1 to card_id15 and
     * leaves the other card columns unset. A failed insert throws, and the returned row id is
     * narrowed to int.
     */
    public int saveSquad(String squadPrefix, String squadName, int squadScore, List<Integer> cardIds, String formation) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("squad_prefix", squadPrefix);
        values.put("name", squadName);
        values.put("score", squadScore);
        values.put("formation", formation);
        for (int i = 0; i < cardIds.size(); i++) {
            values.put("card_id" + (i + 1), cardIds.get(i));
        }
        long entryId = db.insertOrThrow("entry", null, values);
        db.close();
        return (int) entryId;
    }

    public List<SavedSquad> getSavedSquads(String squadPrefix) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // 28 slots are the 5 fixed columns, squad_prefix included, plus 23 card columns starting
        // at index 5.
        String[] projection = new String[28];
        projection[0] = ("_id");
        projection[1] = ("squad_prefix");
        projection[2] = ("name");
        projection[3] = ("score");
        projection[4] = ("formation");

        for (int i = 0; i < 23; i++) {
            projection[i + 5] = ("card_id" + (i + 1));
        }

        // The prefix is bound as a selection argument rather than joined into the SQL, and rows
        // come newest first by _id DESC.
        Cursor c = db.query("entry", projection,
                "squad_prefix = ? ", new String[]{squadPrefix},
                null, null,
                "_id DESC");
        List<SavedSquad> savedSquads = new ArrayList<>();
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                int id = c.getInt(c.getColumnIndex("_id"));
                String name = c.getString(c.getColumnIndex("name"));
                String formation = c.getString(c.getColumnIndex("formation"));
                int score = c.getInt(c.getColumnIndex("score"));
                SavedSquad savedSquad = new SavedSquad();

                List<Integer> cards = new ArrayList<>();

                // Always reads 23 card columns, whatever number of ids the row was saved with, so
                // each cards list has 23 entries in column order.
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
     * The id alone selects the row, so a row is removed whatever its squad_prefix; true only when
     * exactly one row was deleted.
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
