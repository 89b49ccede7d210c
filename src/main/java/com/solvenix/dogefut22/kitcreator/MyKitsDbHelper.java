/*
 * Creates and opens the kits.db SQLite database, which holds one table, entry, with an integer
 * primary key and a nullable text data column. The upgrade and downgrade hooks leave the table
 * untouched, so a version change keeps the existing schema and rows.
 */
package com.solvenix.dogefut22.kitcreator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class MyKitsDbHelper extends SQLiteOpenHelper {

    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String STRING_TYPE_NULL = " TEXT NULL ";

    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_DATA = "data";
    }

    private static final String SQL_CREATE_CARD_TABLE =
            "CREATE TABLE " + Entry.TABLE_NAME + " (" +
                    Entry._ID + " INTEGER NOT NULL PRIMARY KEY," +
                    Entry.COLUMN_DATA + " TEXT NULL )";

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "kits.db";

    public MyKitsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);
    }

    /**
     * Deletes every row but keeps the table and its schema.
     */
    public void resetTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(Entry.TABLE_NAME, null, null);
        db.close();
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //empty
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //empty
    }

}
