/*
 * Opens the cla.db SQLite database, version 1, which holds one table named entry with an _id key,
 * an integer status and a text code; AchievementProgressDao uses it to keep each achievement's
 * status.
 */
package com.solvenix.dogefut22.achievements;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class AchievementProgressDbHelper extends SQLiteOpenHelper {


    public AchievementProgressDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "cla.db";

    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";
    /**
     * The code column has no UNIQUE constraint, so there is one row per code only because the DAO
     * looks for an existing row before inserting.
     */
    private static final String SQL_CREATE_CARD_TABLE =
            "CREATE TABLE " + ObjectivesEntry.TABLE_NAME + " ("
                    + ObjectivesEntry._ID + INT_TYPE + "PRIMARY KEY,"
                    + ObjectivesEntry.COLUMN_NAME_STATUS + INT_TYPE + COMMA_SEP
                    + ObjectivesEntry.COLUMN_NAME_CODE + STRING_TYPE

                    + ")";

    public static abstract class ObjectivesEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_STATUS = "status";
        public static final String COLUMN_NAME_CODE = "code";
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);
    }

    /**
     * Upgrade and downgrade do nothing, so a version change leaves the existing table as it is.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Deletes every row, which puts every code back in the no-status state.
     */
    public void resetTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(AchievementProgressDbHelper.ObjectivesEntry.TABLE_NAME, null, null);
        db.close();
    }
}
