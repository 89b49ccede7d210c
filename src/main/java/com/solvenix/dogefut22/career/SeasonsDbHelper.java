/*
 * Opens "Seasons.db" and, when the file is first created, builds the seasons table. Its match_num
 * key increases automatically, and season, scored and lost are all NOT NULL. The schema is at
 * version 1, and the upgrade and downgrade hooks make no changes.
 */
package com.solvenix.dogefut22.career;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SeasonsDbHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Seasons.db";

    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";
    /**
     * With AUTOINCREMENT, SQLite never reuses a match_num, even after rows are deleted, so newer
     * matches always sort after older ones.
     */
    private static final String SQL_CREATE_DRAFT_TABLE =
            "CREATE TABLE " + SeasonsDbContract.SeasonMatchEntry.TABLE_NAME + " (" +
                    SeasonsDbContract.SeasonMatchEntry.COLUMN_MATCH_NUM_NAME + " INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL" +
                    COMMA_SEP + SeasonsDbContract.SeasonMatchEntry.COLUMN_SEASON_NAME + INT_TYPE +
                    COMMA_SEP + SeasonsDbContract.SeasonMatchEntry.COLUMN_SCORED_NAME + INT_TYPE +
                    COMMA_SEP + SeasonsDbContract.SeasonMatchEntry.COLUMN_LOST_NAME + INT_TYPE +
                    " )";

    public SeasonsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_DRAFT_TABLE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Overrides the default onDowngrade, which throws, so a lower version opens the file
     * unchanged.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
