/*
 * Creates and owns the Objectives.db database, whose single table holds one row per objective code
 * with its progress count and claimed flag; SeasonObjectivesDao reads and writes it through this
 * helper.
 */
package com.solvenix.dogefut22.seasonsobjectives.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class SeasonObjectivesDbHelper extends SQLiteOpenHelper {

    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";

    private static final String COMMA_SEP = ",";
    /**
     * UNIQUE(obj_code) limits each code to one row, and claimed defaults to 0 so inserts may omit
     * it; the table shares the name "entry" with the one in sea.db without clashing, since each
     * helper opens its own database file.
     */
    private static final String SQL_CREATE_CARD_TABLE =
            "CREATE TABLE " + ObjectivesEntry.TABLE_NAME + " (" +
                    ObjectivesEntry._ID + INT_TYPE  + "PRIMARY KEY" +
                    COMMA_SEP + ObjectivesEntry.COLUMN_NAME_OBJECTIVE_CODE + STRING_TYPE +
                    COMMA_SEP + ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED + INT_TYPE + " DEFAULT(0) " +
                    COMMA_SEP + ObjectivesEntry.COLUMN_NAME_COUNT + INT_TYPE  +
                    ", UNIQUE(obj_code)" +
            " )";

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Objectives.db";

    public SeasonObjectivesDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);
    }

    /**
     * Empty, so raising DATABASE_VERSION leaves an existing table as it is.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Deletes all rows but keeps the table.
     */
    public void resetTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(ObjectivesEntry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * An empty override replaces the framework default, which throws on a downgrade.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    public static abstract class ObjectivesEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_OBJECTIVE_CODE = "obj_code";
        public static final String COLUMN_NAME_REWARD_CLAIMED = "claimed";
        public static final String COLUMN_NAME_COUNT = "cnt";
    }

}
