/*
 * Creates and opens the local SQLite database that stores a message link and its image bytes,
 * which AdditionalMessageDao reads and writes. Its table is also named entry, but it lives in a
 * separate database file from the cards helper, so the two never share a table.
 */
package com.solvenix.dogefut22.updatechecker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class AdditionalMessageDbHelper extends SQLiteOpenHelper {

    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String BLOB_TYPE = " BLOB NOT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";

    private static final String COMMA_SEP = ",";

	/**
	 * Both the link and image columns are NOT NULL, so inserting a message with either field null
	 * fails.
	 */
	private static final String SQL_CREATE_CARD_TABLE =
                    "CREATE TABLE " + Entry.TABLE_NAME + " (" + Entry._ID + INT_TYPE + "PRIMARY KEY" + COMMA_SEP +
                            Entry.COLUMN_LINK + STRING_TYPE + COMMA_SEP +
                            Entry.COLUMN_IMAGE_BLOB + BLOB_TYPE +
                            ")";

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_LINK = "image_link";
        public static final String COLUMN_IMAGE_BLOB = "image_blob";
    }

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "addmessages.db";

    public AdditionalMessageDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);//creates our table
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Routing downgrades to the empty onUpgrade avoids SQLiteOpenHelper's default exception and
     * keeps existing rows.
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
