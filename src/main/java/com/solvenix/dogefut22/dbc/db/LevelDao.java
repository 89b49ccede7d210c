package com.solvenix.dogefut22.dbc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public class LevelDao {

    private LevelDbHelper mDbHelper;

    public LevelDao(Context context) {
        mDbHelper = new LevelDbHelper(context);
    }

    /**
     * Deletes every row but keeps the table.
     */
    public void resetTable() {
        // Gets the data repository in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        db.delete(LevelContract.InventoryEntry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * @return newRowId
     */
    public int insertLevel(int level) {
        // Gets the data repository in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(LevelContract.InventoryEntry.COLUMN_NAME_LEVEL, level);
        // Throws on a duplicate level because of the UNIQUE constraint.
        long newRowId = db.insertOrThrow(LevelContract.InventoryEntry.TABLE_NAME, null, values);
        db.close();

        // The row id is narrowed to int.
        return (int) newRowId;
    }

    /**
     * Returns every stored level, or an empty set when none is stored.
     */
    public Set<Integer> getLevels() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {LevelContract.InventoryEntry.COLUMN_NAME_LEVEL};

        String selection = null;

        String[] selectionArgs = null;

        // How you want the results sorted in the resulting Cursor
        String sortOrder = null;

        Cursor c = db.query(LevelContract.InventoryEntry.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
        Set<Integer> levels = new HashSet<>();
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                // The column index is looked up again for every row.
                int level = c.getInt(c.getColumnIndex(LevelContract.InventoryEntry.COLUMN_NAME_LEVEL));
                levels.add(level);
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return levels;
    }
}
