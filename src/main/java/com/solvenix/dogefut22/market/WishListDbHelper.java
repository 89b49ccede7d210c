/*
 * Creates and opens Wishlist.db at version 1, which holds one wishlist table of card ids that
 * rejects duplicates through a UNIQUE constraint.
 */
package com.solvenix.dogefut22.market;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class WishListDbHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Wishlist.db";

    private static final String COMMA_SEP = ",";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    /**
     * Resolves to CREATE TABLE wishlist (_id INTEGER NOT NULL PRIMARY KEY,card_id INTEGER NOT NULL
     * , UNIQUE ( card_id)  ).
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + WishListCardEntry.TABLE_NAME + " (" +
                    WishListCardEntry._ID + " INTEGER NOT NULL PRIMARY KEY," +
                    WishListCardEntry.COLUMN_CARD_ID + INT_TYPE + COMMA_SEP +
                    " UNIQUE ( " + WishListCardEntry.COLUMN_CARD_ID + ") " +
                    " )";

    public WishListDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not yet exist.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Overriding this replaces the SQLiteOpenHelper default, which throws, so opening with a lower
     * version leaves the table unchanged.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Holds the table and column names; _ID comes from BaseColumns.
     */
    public static abstract class WishListCardEntry implements BaseColumns {
        public static final String TABLE_NAME = "wishlist";
        public static final String COLUMN_CARD_ID = "card_id";
    }

}
