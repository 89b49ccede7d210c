/*
 * Creates and opens LogoStates.db with one table, entry, holding per-logo progress: level, logo
 * number, a data text and a finished flag stored as 0 or 1. The UNIQUE pair (logo, level) allows
 * at most one row per logo in a level, which LevelLogoDao relies on when it replaces rows and
 * reads a single one. All four value columns are NOT NULL, so inserting a null data string fails.
 */
package com.solvenix.dogefut22.logoquiz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class LevelLogoDbHelper extends SQLiteOpenHelper {
    private static final String COMMA_SEP = ",";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String STRING_TYPE = " TEXT NOT NULL ";


    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + LogoEntry.TABLE_NAME + " (" +
                    LogoEntry._ID + " INTEGER NOT NULL PRIMARY KEY," +
                    LogoEntry.COLUMN_NAME_LEVEL + INT_TYPE + COMMA_SEP +
                    LogoEntry.COLUMN_NAME_LOGO_NUM + INT_TYPE + COMMA_SEP +
                    LogoEntry.COLUMN_NAME_DATA + STRING_TYPE + COMMA_SEP +
                    LogoEntry.COLUMN_NAME_FINISHED + INT_TYPE + COMMA_SEP +
                    " UNIQUE ( " +  LogoEntry.COLUMN_NAME_LOGO_NUM + "," + LogoEntry.COLUMN_NAME_LEVEL  + ") " +
            " )";


    /* Inner class that defines the table contents */
    public static abstract class LogoEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_LEVEL = "level";
        public static final String COLUMN_NAME_LOGO_NUM = "logo";
        public static final String COLUMN_NAME_FINISHED = "finished";
        public static final String COLUMN_NAME_DATA = "data";

    }

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "LogoStates.db";

    public LevelLogoDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    /**
     * Empty, so a version bump keeps the old table and its rows.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Empty override; without it SQLiteOpenHelper throws when the stored version is higher than
     * DATABASE_VERSION.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
