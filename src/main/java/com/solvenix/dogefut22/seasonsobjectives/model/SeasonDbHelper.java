/*
 * Creates and owns the "sea.db" database, whose single table records, per season and level,
 * whether that level's reward was claimed; SeasonDao reads and writes it through this helper.
 */
package com.solvenix.dogefut22.seasonsobjectives.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class SeasonDbHelper extends SQLiteOpenHelper {

    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";
    /**
     * UNIQUE(season,lvl) allows one row per season and level pair, so a second insert of the same
     * pair fails; _id is an INTEGER PRIMARY KEY and is assigned a value when inserts omit it.
     */
    private static final String SQL_CREATE_CARD_TABLE =
            "CREATE TABLE " + ObjectivesEntry.TABLE_NAME + " (" +
                    ObjectivesEntry._ID + INT_TYPE  + "PRIMARY KEY" +
                    COMMA_SEP + ObjectivesEntry.COLUMN_NAME_SEASON + INT_TYPE +
                    COMMA_SEP + ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED + INT_TYPE +
                    COMMA_SEP + ObjectivesEntry.COLUMN_NAME_LEVEL + INT_TYPE +
                    ", UNIQUE(season,lvl)" +
            " )";

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "sea.db";

    public SeasonDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);
    }

    /**
     * Empty, so raising DATABASE_VERSION leaves an existing table unchanged.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Deletes every row but keeps the table.
     */
    public void resetTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(ObjectivesEntry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * An empty override replaces the framework default, which throws when the stored version is
     * newer.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    public static abstract class ObjectivesEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_SEASON = "season";
        public static final String COLUMN_NAME_REWARD_CLAIMED = "claimed";
        public static final String COLUMN_NAME_LEVEL = "lvl";
    }
}
