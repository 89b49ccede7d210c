/*
 * Creates Levels.db with one table whose level column is unique, so each level number is stored at
 * most once. The upgrade and downgrade callbacks are empty, which leaves the table as it was first
 * created.
 */
package com.solvenix.dogefut22.dbc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBCLevelDbHelper extends SQLiteOpenHelper {
    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Levels.db";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + DBCLevelContract.InventoryEntry.TABLE_NAME+ " (" +
                    DBCLevelContract.InventoryEntry._ID + " INTEGER NOT NULL PRIMARY KEY" + COMMA_SEP +
                    DBCLevelContract.InventoryEntry.COLUMN_NAME_LEVEL + INT_TYPE + COMMA_SEP +
                    " UNIQUE ( " + DBCLevelContract.InventoryEntry.COLUMN_NAME_LEVEL+ ") " +
                    " )";


    public DBCLevelDbHelper(Context context) {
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
