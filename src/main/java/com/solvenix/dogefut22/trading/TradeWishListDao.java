/*
 * Reads and writes the local wish list of card ids in the table that TradeWishListDbHelper
 * defines. Each method opens the database, runs one statement and closes it again, so no
 * connection is held between calls.
 */
package com.solvenix.dogefut22.trading;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TradeWishListDao {

    private TradeWishListDbHelper mDbHelper;

    public TradeWishListDao(Context context) {
        mDbHelper = new TradeWishListDbHelper(context);
    }

    /**
     * Removes every row but keeps the table.
     */
    public void resetTable() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(TradeWishListDbHelper.WishListCardEntry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * card_id is UNIQUE, so inserting an id that is already present makes insertOrThrow throw
     * rather than return -1. On success, the new row id is returned narrowed to int.
     */
    public int insertCard(int id) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(TradeWishListDbHelper.WishListCardEntry.COLUMN_CARD_ID, id);
        Log.i(TradeService.TAG, "insert");
        long newRowId = db.insertOrThrow(TradeWishListDbHelper.WishListCardEntry.TABLE_NAME, null, values);
        db.close();
        return (int) newRowId;
    }


    /**
     * Ordered by _ID descending; because _ID is the rowid alias, auto-assigned ids put recent
     * inserts first. For example, inserting 5 and then 9 returns [9, 5]. An empty table gives an
     * empty list.
     */
    public List<Integer> getWishList() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.query(TradeWishListDbHelper.WishListCardEntry.TABLE_NAME, new String[]{TradeWishListDbHelper.WishListCardEntry.COLUMN_CARD_ID},
                null, null, null, null, "_ID DESC");

        List<Integer> wishList = new ArrayList<Integer>();

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                wishList.add(cursor.getInt(cursor.getColumnIndex(TradeWishListDbHelper.WishListCardEntry.COLUMN_CARD_ID)));
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return wishList;
    }


    /**
     * Deletes the row with this card id; since card_id is UNIQUE, at most one row matches, and an
     * absent id changes nothing.
     */
    public void deleteFromWishList(int id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        db.delete(TradeWishListDbHelper.WishListCardEntry.TABLE_NAME, TradeWishListDbHelper.WishListCardEntry.COLUMN_CARD_ID
                + " = ? ", new String[]{String.valueOf(id)});
        db.close();
    }

}
