/*
 * Keeps one SQLite table with a row per objective group code and an integer flag recording whether
 * that group's reward was claimed. The Android open-helper framework runs onCreate to build the
 * table the first time the database file is opened. resetTable empties the rows but keeps the
 * schema.
 */
package com.solvenix.dogefut22.seasonsobjectives.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class SeasonObjectivesGroupDbHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "ObjectiveGroups.db";

    private static final String COMMA_SEP = ",";

    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";

    /**
     * Yields a table named entry with _id as integer primary key, group_code as non-null text and
     * claimed as non-null integer defaulting to 0. UNIQUE(group_code) makes SQLite reject a second
     * row with the same code, and an insert that omits claimed stores 0.
     */
    private static final String SQL_CREATE_CARD_TABLE =
            "CREATE TABLE " + ObjectivesEntry.TABLE_NAME + " ("+
                    ObjectivesEntry._ID +  INT_TYPE+ "PRIMARY KEY," +
                    ObjectivesEntry.COLUMN_NAME_GROUP_CODE + STRING_TYPE + COMMA_SEP +
                    ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED + INT_TYPE + " DEFAULT(0)"+
                    " , UNIQUE(" + ObjectivesEntry.COLUMN_NAME_GROUP_CODE + ")"+
                    " )";

    public SeasonObjectivesGroupDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Deletes every row, since the where clause is null, then closes the handle, so a later
     * getWritableDatabase call has to open the database again.
     */
    public void resetTable() {
        final SQLiteDatabase db = getWritableDatabase();
        db.delete(ObjectivesEntry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Names shared with the create statement; _ID comes from BaseColumns.
     */
    public static abstract class ObjectivesEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_GROUP_CODE = "group_code";
        public static final String COLUMN_NAME_REWARD_CLAIMED = "claimed";

    }

}
