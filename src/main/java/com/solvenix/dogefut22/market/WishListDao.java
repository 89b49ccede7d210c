/*
 * Reads and writes wish list card ids in the SQLite table defined by WishListDbHelper. Each method
 * opens the database, runs one statement or query and closes it, so nothing stays open between
 * calls.
 */
package com.solvenix.dogefut22.market;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solvenix.dogefut22.market.WishListDbHelper.WishListCardEntry;

import java.util.ArrayList;
import java.util.List;

public class WishListDao {

    private WishListDbHelper mDbHelper;

    public WishListDao(Context context) {
        mDbHelper = new WishListDbHelper(context);
    }

    public void resetTable() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // A null where clause deletes every row, leaving an empty wish list.
        db.delete(WishListCardEntry.TABLE_NAME,
                null,
                null);
        db.close();
    }

    public int insertCard(int cardId) {

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(WishListCardEntry.COLUMN_CARD_ID, cardId);

        Log.i("smok", "insert");
        // card_id is UNIQUE, so adding an id already listed throws SQLException instead of
        // returning -1.
        long newRowId = db.insertOrThrow(
                WishListCardEntry.TABLE_NAME,
                null,
                values);
        db.close();
        // The row id is narrowed to int, so a value above Integer.MAX_VALUE would wrap.
        return (int) newRowId;
    }

    public List<Integer> getWishList() {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Sorts by _ID descending, and _ID is the integer primary key, so newer rows come first:
        // inserting 5 then 9 returns [9, 5].
        Cursor c = db.query(
                WishListCardEntry.TABLE_NAME,
                new String[]{WishListCardEntry.COLUMN_CARD_ID},
                null,
                null,
                null,
                null,
                WishListCardEntry._ID + " DESC"
        );

        List<Integer> res = new ArrayList<Integer>();
        // An empty table makes moveToFirst return false and yields an empty list.
        if (c.moveToFirst()) {

            while (!c.isAfterLast()) {

                int cardId = c.getInt(c.getColumnIndex(WishListCardEntry.COLUMN_CARD_ID));
                res.add(cardId);

                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return res;
    }

    public void deleteFromWishList(int id) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Matches on card_id, not _ID; card_id is unique, so at most one row goes, and an absent
        // id deletes nothing.
        db.delete(WishListCardEntry.TABLE_NAME, WishListCardEntry.COLUMN_CARD_ID + " = ? ", new String[]{String.valueOf(id)});
        db.close();
    }
}
