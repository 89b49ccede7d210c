/*
 * Creates LogoLevels.db, a database file separate from Levels.db, holding the table that
 * LevelLogoDao reads and writes.
 */
package com.solvenix.dogefut22.dbc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LevelLogoDbHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;

    public static final String DATABASE_NAME = "LogoLevels.db";

    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";
    /**
     * Every column is NOT NULL, and UNIQUE(logo, level) keeps one row per logo on each level,
     * which is why LevelLogoDao updates an existing row instead of inserting a second. _ID, an
     * INTEGER PRIMARY KEY, is filled by SQLite since inserts leave it out.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + LevelLogoContract.InventoryEntry.TABLE_NAME + " (" +
                    LevelLogoContract.InventoryEntry._ID + INT_TYPE + "PRIMARY KEY," +
                    LevelLogoContract.InventoryEntry.COLUMN_NAME_LEVEL + INT_TYPE + COMMA_SEP +
                    LevelLogoContract.InventoryEntry.COLUMN_NAME_LOGO_NUM + INT_TYPE + COMMA_SEP +
                    LevelLogoContract.InventoryEntry.COLUMN_NAME_FAILS + INT_TYPE + COMMA_SEP +
                    LevelLogoContract.InventoryEntry.COLUMN_NAME_PASS + INT_TYPE + COMMA_SEP +
                    " UNIQUE ( "
                    + LevelLogoContract.InventoryEntry.COLUMN_NAME_LOGO_NUM +
                    "," + LevelLogoContract.InventoryEntry.COLUMN_NAME_LEVEL
                    + ") " + " )";

    public LevelLogoDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not yet exist.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
