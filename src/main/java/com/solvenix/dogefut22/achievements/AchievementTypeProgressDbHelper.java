/*
 * Opens the AchPrg.db SQLite database, version 1, whose entry table holds a text code and an
 * integer count in each row, with each code allowed only once; AchievementTypeProgressDao reads
 * and writes it.
 */
package com.solvenix.dogefut22.achievements;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class AchievementTypeProgressDbHelper extends SQLiteOpenHelper {


    public AchievementTypeProgressDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "AchPrg.db";

    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";
    /**
     * The UNIQUE(code) clause makes a second insert for the same code fail, so the DAO updates
     * rows that already exist.
     */
    private static final String SQL_CREATE_CARD_TABLE =
            "CREATE TABLE " + Entry.TABLE_NAME + " ("
                    + Entry._ID + INT_TYPE + "PRIMARY KEY,"
                    + Entry.COLUMN_NAME_CODE + STRING_TYPE + COMMA_SEP
                    + Entry.COLUMN_NAME_COUNT + INT_TYPE + COMMA_SEP

                    + " UNIQUE(" + Entry.COLUMN_NAME_CODE + ") "

                    + ")";

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_CODE = "code";
        /**
         * The count column is stored under the short name cnt; queries refer to it through this
         * constant.
         */
        public static final String COLUMN_NAME_COUNT = "cnt";
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);
    }

    /**
     * No migration runs when the version changes; the table keeps the schema it was created with.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Deletes every counter row but keeps the table.
     */
    public void resetTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(AchievementTypeProgressDbHelper.Entry.TABLE_NAME, null, null);
        db.close();
    }
}
