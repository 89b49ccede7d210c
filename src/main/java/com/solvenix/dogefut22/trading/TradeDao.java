package com.solvenix.dogefut22.trading;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps locally chosen and wanted card ids; each method opens and closes its own database.
 */
public class TradeDao {
    private TradeDbHelper mDbHelper;

    public TradeDao(Context context) {
        this.mDbHelper = new TradeDbHelper(context);
    }

    public void resetTable() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Clears both tables, ending any stored trade selection.
        db.delete(TradeDbHelper.ChosenCardEntry.TABLE_NAME, null, null);
        db.delete(TradeDbHelper.WantedCardEntry.TABLE_NAME, null, null);
        db.close();
    }

    public int insertChosenCard(int inventoryId) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(TradeDbHelper.ChosenCardEntry.COLUMN_INVENTORY_ID, inventoryId);
        // Throws on a duplicate id because the column is UNIQUE.
        long newRowId = db.insertOrThrow(TradeDbHelper.ChosenCardEntry.TABLE_NAME, null, values);

        db.close();

        // Row id narrowed to int; it is -1 on a failed insert, though insertOrThrow throws first.
        return (int) newRowId;
    }

    public int insertWantedCard(int cardId) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(TradeDbHelper.WantedCardEntry.COLUMN_CARD_ID, cardId);
        long newRowId = db.insertOrThrow(TradeDbHelper.WantedCardEntry.TABLE_NAME, null, values);

        db.close();
        return (int) newRowId;
    }

    public List<Integer> getChosenCards() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        Cursor cursor = db.query(
                TradeDbHelper.ChosenCardEntry.TABLE_NAME,  // The table to query
                new String[]{TradeDbHelper.ChosenCardEntry.COLUMN_INVENTORY_ID},             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        List<Integer> inventoryIds = new ArrayList<Integer>();
        // An empty table gives an empty list.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int hostId = cursor.getInt(
                        cursor.getColumnIndex(TradeDbHelper.ChosenCardEntry.COLUMN_INVENTORY_ID)
                );
                inventoryIds.add(hostId);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();

        return inventoryIds;
    }

    public List<Integer> getWantedCards() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        Cursor cursor = db.query(
                TradeDbHelper.WantedCardEntry.TABLE_NAME,  // The table to query
                new String[]{TradeDbHelper.WantedCardEntry.COLUMN_CARD_ID},             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        List<Integer> cardIds = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int hostId = cursor.getInt(
                        cursor.getColumnIndex(TradeDbHelper.WantedCardEntry.COLUMN_CARD_ID)
                );
                cardIds.add(hostId);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();

        return cardIds;
    }

    public void deleteFromChosen(int inventoryId) {
        // SQLite returns the same writable connection here, so deleting works.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Define 'where' part of query.
        String selection = TradeDbHelper.ChosenCardEntry.COLUMN_INVENTORY_ID + " = ? ";

        // Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(inventoryId)};
        // Issue SQL statement.
        db.delete(TradeDbHelper.ChosenCardEntry.TABLE_NAME, selection, selectionArgs);
        db.close();

    }

    public void deleteFromWanted(int cardId) {
        // As above, the delete runs on the connection returned here.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Define 'where' part of query.
        String selection = TradeDbHelper.WantedCardEntry.COLUMN_CARD_ID + " = ? ";

        // Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(cardId)};
        // Issue SQL statement.
        db.delete(TradeDbHelper.WantedCardEntry.TABLE_NAME, selection, selectionArgs);
        db.close();

    }
}
