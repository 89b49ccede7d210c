/*
 * Stores a set of level numbers in Levels.db. insertLevel adds one level, getLevels reads them all
 * into a set, and resetTable clears them. Each method opens and closes its own database.
 */
package com.solvenix.dogefut22.dbc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public class DBCLevelDao {

    private DBCLevelDbHelper mDbHelper;

    public DBCLevelDao(Context context) {
        mDbHelper = new DBCLevelDbHelper(context);
    }

    public void resetTable() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(DBCLevelContract.InventoryEntry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Throws if the level is already stored, because the table's level column is unique. Returns
     * the new row id cast to int.
     */
    public int insertLevel(int level) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DBCLevelContract.InventoryEntry.COLUMN_NAME_LEVEL, level);

        long newRowId = db.insertOrThrow(DBCLevelContract.InventoryEntry.TABLE_NAME, null, values);
        db.close();
        return (int) newRowId;
    }

    /**
     * Returns an empty set when no levels are stored, and the set does not keep any row order.
     */
    public Set<Integer> getLevels() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                DBCLevelContract.InventoryEntry.COLUMN_NAME_LEVEL,
        };

        Cursor cursor = db.query(
                DBCLevelContract.InventoryEntry.TABLE_NAME,
                projection,
                null,
                null,
                null,
                null,
                null);

        Set<Integer> levels = new HashSet<>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int levelNum = cursor.getInt(cursor.getColumnIndex(DBCLevelContract.InventoryEntry.COLUMN_NAME_LEVEL));
                levels.add(levelNum);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();

        return levels;
    }

}
