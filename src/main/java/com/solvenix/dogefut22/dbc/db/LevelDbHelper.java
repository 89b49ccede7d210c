/*
 * Creates the single-table Levels.db database that LevelDao uses to record which level numbers are
 * stored.
 */
package com.solvenix.dogefut22.dbc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LevelDbHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;

    public static final String DATABASE_NAME = "Levels.db";

    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";
    /**
     * _ID is an INTEGER PRIMARY KEY, so SQLite assigns it when inserts omit it. The UNIQUE level
     * column lets each level appear once, so inserting a stored level again makes
     * LevelDao.insertLevel throw.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + LevelContract.InventoryEntry.TABLE_NAME + " (" +
                    LevelContract.InventoryEntry._ID + INT_TYPE + "PRIMARY KEY," +
                    LevelContract.InventoryEntry.COLUMN_NAME_LEVEL + INT_TYPE + COMMA_SEP +
                    " UNIQUE ( " + LevelContract.InventoryEntry.COLUMN_NAME_LEVEL + ") "
                    + " )";

    public LevelDbHelper(Context context) {
        // Passing no cursor factory gives default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
