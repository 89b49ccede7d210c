/*
 * Creates the on-device SQLite wish-list database at version 1 and names its single table and
 * columns. The table has an integer _id primary key and a card_id column that must be non-null and
 * unique, which is why duplicate inserts in TradeWishListDao throw.
 */
package com.solvenix.dogefut22.trading;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class TradeWishListDbHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "WishlistTrade.db";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";
    /**
     * Declaring _ID as INTEGER PRIMARY KEY makes it the rowid alias, auto-assigned when omitted,
     * as insertCard does.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + WishListCardEntry.TABLE_NAME + " (" +
                    WishListCardEntry._ID + INT_TYPE + "PRIMARY KEY" + COMMA_SEP +
                    WishListCardEntry.COLUMN_CARD_ID + INT_TYPE +
                    ", UNIQUE ( " + WishListCardEntry.COLUMN_CARD_ID + ") "
                    + " )";

    public TradeWishListDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The empty body replaces SQLiteOpenHelper's default, which throws on a downgrade, so an
     * existing newer file is opened unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * BaseColumns supplies the _ID used as the primary key.
     */
    public static abstract class WishListCardEntry implements BaseColumns {
        public static final String TABLE_NAME = "wishlist";
        public static final String COLUMN_CARD_ID = "card_id";

    }

}
