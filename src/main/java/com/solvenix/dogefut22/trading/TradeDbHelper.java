/*
 * Local SQLite schema for a pending trade, with two tables: chosen_cards holds the inventory ids
 * the player offers, and wanted_cards holds the card ids the player asks for. Each data column is
 * NOT NULL and UNIQUE, so inserting the same id twice fails, and TradeDao's insertOrThrow turns
 * that into an exception. The schema is at version 1, and the upgrade and downgrade hooks change
 * nothing.
 */
package com.solvenix.dogefut22.trading;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class TradeDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Trade.db";
    public static final int DATABASE_VERSION = 1;

    public TradeDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Used for both the _ID and data columns, so every column rejects NULL.
     */
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + ChosenCardEntry.TABLE_NAME + " (" +
                    ChosenCardEntry._ID + INT_TYPE + "PRIMARY KEY" + COMMA_SEP +
                    ChosenCardEntry.COLUMN_INVENTORY_ID + INT_TYPE +", UNIQUE ( " + ChosenCardEntry.COLUMN_INVENTORY_ID + ") " +
                    " )" ;


    private static final String SQL_CREATE_ENTRIES2 =
            "CREATE TABLE " + WantedCardEntry.TABLE_NAME + " (" +
                    WantedCardEntry._ID + INT_TYPE + "PRIMARY KEY" + COMMA_SEP +
                    WantedCardEntry.COLUMN_CARD_ID + INT_TYPE +", UNIQUE ( " + WantedCardEntry.COLUMN_CARD_ID + ") " +
                    " )" ;


    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet, and both tables
     * are created then.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
        db.execSQL(SQL_CREATE_ENTRIES2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }



    /**
     * _ID comes from BaseColumns, and the table and column names here must match the CREATE
     * statements above.
     */
    public static abstract class ChosenCardEntry implements BaseColumns {
        public static final String TABLE_NAME = "chosen_cards";
        public static final String COLUMN_INVENTORY_ID = "inventory_id";
    }

    public static abstract class WantedCardEntry implements BaseColumns {
        public static final String TABLE_NAME = "wanted_cards";
        public static final String COLUMN_CARD_ID = "card_id";
    }


}
