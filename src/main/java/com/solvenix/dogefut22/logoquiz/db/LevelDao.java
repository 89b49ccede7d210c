package com.solvenix.dogefut22.logoquiz.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvenix.dogefut22.logoquiz.db.LevelDbHelper.InventoryEntry;

import java.util.HashSet;
import java.util.Set;

public class LevelDao {
    private LevelDbHelper mDbHelper;

    public LevelDao(Context context) {
        mDbHelper = new LevelDbHelper(context);
    }

    /**
     * Deletes every row but keeps the table, so the row-id sequence is not reset.
     */
    public void resetTable(){
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(InventoryEntry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * The level column is UNIQUE, so inserting a level twice throws SQLException instead of
     * returning -1. The row id is narrowed to int.
     */
    public int insertLevel(int level){
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(InventoryEntry.COLUMN_NAME_LEVEL, level);

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insertOrThrow(InventoryEntry.TABLE_NAME, null, values);
        db.close();
        return (int) newRowId;
    }

    /**
     * Returns each stored level once; the set is empty when the table has no rows and has no
     * particular order.
     */
    public Set<Integer> getLevels(){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.query(
                InventoryEntry.TABLE_NAME,   // The table to query
                new String[]{InventoryEntry.COLUMN_NAME_LEVEL},             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        Set<Integer> result = new HashSet<>();
        if (cursor.moveToFirst()) {
            // Loop guarded by moveToFirst so an empty cursor skips reading.
            while (cursor.isAfterLast() == false) {
                int level = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_NAME_LEVEL));
                result.add(level);
                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return result;
    }
}
