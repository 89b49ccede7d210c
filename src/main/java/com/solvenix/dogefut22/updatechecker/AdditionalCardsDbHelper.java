/*
 * Creates and opens a local SQLite database holding one table of rows keyed by an integer _ID,
 * where each row carries a version, optional text data and an integer sc value. The schema forbids
 * two rows with the same version, and resetTable empties the table while keeping its structure.
 */
package com.solvenix.dogefut22.updatechecker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class AdditionalCardsDbHelper extends SQLiteOpenHelper {

    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String STRING_TYPE_NULL = " TEXT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";

    private static final String COMMA_SEP = ",";

    /**
     * Built once from the constants above; UNIQUE(version) makes a second insert with an existing
     * version fail, and data is the one column allowed to be NULL.
     */
    private static final String SQL_CREATE_CARD_TABLE =
            "CREATE TABLE " + Entry.TABLE_NAME + " (" + Entry._ID + INT_TYPE + "PRIMARY KEY" + COMMA_SEP +
                    Entry.COLUMN_VERSION + INT_TYPE + COMMA_SEP +
                    Entry.COLUMN_DATA + STRING_TYPE_NULL + COMMA_SEP +
                    Entry.COLUMN_CONTROL_SUM + INT_TYPE + COMMA_SEP +
                    " UNIQUE(" + Entry.COLUMN_VERSION + ") )";

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_DATA = "data";
        public static final String COLUMN_VERSION = "version";
        public static final String COLUMN_CONTROL_SUM = "sc";
    }

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "addcards9.db";

    public AdditionalCardsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);//creates our table
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Overriding stops SQLiteOpenHelper's default downgrade exception, and the empty onUpgrade
     * leaves the schema untouched.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    public void resetTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(Entry.TABLE_NAME, null, null);
        db.close();
    }
}
