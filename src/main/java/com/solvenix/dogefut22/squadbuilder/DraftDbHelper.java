/*
 * Creates the Drafts.db SQLite database with a single table, whose CREATE statement is assembled
 * when the class loads.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solvenix.dogefut22.squadbuilder.DraftDbContract.InventoryEntry;

public class DraftDbHelper extends SQLiteOpenHelper {


    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Drafts.db";

    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String COMMA_SEP = ",";
    /**
     * Built in two steps: this initializer writes the fixed columns, then the static block below
     * appends the card columns. Static initializers run in source order, so this string is ready
     * when the block runs.
     */
    private static String SQL_CREATE_DRAFT_TABLE =
            "CREATE TABLE " + InventoryEntry.TABLE_NAME + " (" +
                    InventoryEntry._ID + " INTEGER NOT NULL PRIMARY KEY" + COMMA_SEP +
                    InventoryEntry.COLUMN_NAME_NAME + STRING_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_NAME_SCORE + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_NAME_MANAGER_ID + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_NAME_FORMATION + STRING_TYPE + COMMA_SEP;

    static {
        // Adds card_id1 through card_id23, the same count as DraftDrawerImpl's draft slots, each
        // followed by a comma.
        for (int i = 1; i < 24; i++) {
            SQL_CREATE_DRAFT_TABLE += InventoryEntry.COLUMN_NAME_CARD_ID + i + INT_TYPE + COMMA_SEP;
        }

        // Drops only the final comma, so '... card_id23 INTEGER NOT NULL ,' becomes '... card_id23
        // INTEGER NOT NULL ' before the list is closed.
        SQL_CREATE_DRAFT_TABLE = SQL_CREATE_DRAFT_TABLE.substring(0, SQL_CREATE_DRAFT_TABLE.length() - 1);
        SQL_CREATE_DRAFT_TABLE += " )";
    }

    public DraftDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }



    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_DRAFT_TABLE);
    }


    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    /**
     * Routes downgrades to onUpgrade, which leaves the existing table as it is.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
}
