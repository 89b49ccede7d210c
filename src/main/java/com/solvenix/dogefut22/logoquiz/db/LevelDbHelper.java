/*
 * Creates and opens QuizLevels.db, whose levels table holds one row per level number. The UNIQUE
 * constraint on level makes LevelDao.insertLevel throw when the same level is inserted twice. The
 * schema exists only at version 1, and onCreate runs just when the database file does not yet
 * exist.
 */
package com.solvenix.dogefut22.logoquiz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class LevelDbHelper  extends SQLiteOpenHelper {
    private static final String COMMA_SEP = ",";
    private static final String INT_TYPE = " INTEGER NOT NULL ";


    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + InventoryEntry.TABLE_NAME + " (" +
                    InventoryEntry._ID + " INTEGER NOT NULL PRIMARY KEY," +
                    InventoryEntry.COLUMN_NAME_LEVEL + INT_TYPE + COMMA_SEP +
                    " UNIQUE ( " +  InventoryEntry.COLUMN_NAME_LEVEL + ") " +
            " )";


    public static abstract class InventoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "levels";
        public static final String COLUMN_NAME_LEVEL = "level";

    }

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "QuizLevels.db";

    public LevelDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    /**
     * Empty, so raising DATABASE_VERSION leaves the existing table and rows as they are.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * This empty override replaces SQLiteOpenHelper's default, which throws on a downgrade, so a
     * file from a higher version opens unchanged.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
