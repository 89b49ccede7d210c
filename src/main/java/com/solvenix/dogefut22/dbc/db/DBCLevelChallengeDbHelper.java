/*
 * Creates and opens LogoLevels.db, whose single table holds at most one row per logo and level
 * because of its UNIQUE (logo, level) constraint. Every data column is INTEGER NOT NULL, so each
 * insert must supply level, logo, fails and pass. Empty upgrade and downgrade callbacks leave the
 * table as it was first created, and the empty onDowngrade also replaces SQLiteOpenHelper's
 * default behaviour, which throws on a downgrade.
 */
package com.solvenix.dogefut22.dbc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBCLevelChallengeDbHelper extends SQLiteOpenHelper {
    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "LogoLevels.db";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";
    /**
     * Builds the CREATE TABLE statement, with _ID as the integer primary key and the logo and
     * level pair declared unique.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + DBCLevelChallengeContract.InventoryEntry.TABLE_NAME + " (" +
                    DBCLevelChallengeContract.InventoryEntry._ID + " INTEGER NOT NULL PRIMARY KEY" + COMMA_SEP +
                    DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LEVEL + INT_TYPE + COMMA_SEP +
                    DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LOGO_NUM + INT_TYPE + COMMA_SEP +
                    DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_FAILS + INT_TYPE + COMMA_SEP +
                    DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_PASS + INT_TYPE + COMMA_SEP +
                    " UNIQUE ( " + DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LOGO_NUM + COMMA_SEP
                    + DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LEVEL + ") " +
                    " )";


    public DBCLevelChallengeDbHelper(Context context) {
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
