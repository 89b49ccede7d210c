/*
 * Creates and opens the SQLite file that holds extra card types: one table with an integer row id,
 * a version, text columns for names, colours and effects, and two blob columns for card images.
 * Every column is NOT NULL. Entry gives the table and column names the DAO uses for its queries.
 */
package com.solvenix.dogefut22.updatechecker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class AdditionalCardTypesDbHelper extends SQLiteOpenHelper {

    /**
     * These fragments are joined directly after a column name, so their leading and trailing
     * spaces keep the generated SQL words apart.
     */
    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String BLOB_TYPE = " BLOB NOT NULL ";
    private static final String COMMA_SEP = ",";


    /**
     * The strings in Entry are what end up in this statement, so changing one of them changes the
     * schema of new databases only; onUpgrade does nothing to files that already exist.
     */
    private static final String SQL_CREATE_CARD_TABLE =
            "CREATE TABLE " + Entry.TABLE_NAME + " (" +
                    Entry._ID + " INTEGER NOT NULL PRIMARY KEY,"+
                    Entry.COLUMN_VERSION + INT_TYPE + COMMA_SEP+
                    Entry.COLUMN_CODE + STRING_TYPE + COMMA_SEP +
                    Entry.COLUMN_NAME + STRING_TYPE + COMMA_SEP +

                    Entry.COLUMN_NAME_COLOR + STRING_TYPE + COMMA_SEP +
                    Entry.COLUMN_OVR_AND_POS_COLOR + STRING_TYPE + COMMA_SEP +
                    Entry.COLUMN_PROP_COLOR + STRING_TYPE + COMMA_SEP +
                    Entry.COLUMN_POS_COLOR + STRING_TYPE + COMMA_SEP +

                    Entry.COLUMN_BANNER_COLOR + STRING_TYPE + COMMA_SEP +
                    Entry.COLUMN_STEP_COLOR + STRING_TYPE + COMMA_SEP +
                    Entry.COLUMN_TEXT_COLOR_BANNER + STRING_TYPE + COMMA_SEP +
                    Entry.COLUMN_BANNER_TEST + STRING_TYPE + COMMA_SEP +
                    Entry.COLUMN_SPARK + STRING_TYPE + COMMA_SEP +
                    Entry.COLUMN_GRAIN + STRING_TYPE + COMMA_SEP +
                    Entry.COLUMN_SMOKE + STRING_TYPE + COMMA_SEP +

                    Entry.COLUMN_MINI_BLOB + BLOB_TYPE + COMMA_SEP+
                    Entry.COLUMN_CARD_BLOB + BLOB_TYPE+")";

    public AdditionalCardTypesDbHelper(Context context) {
        // The file is created, and onCreate runs, only when the database is first opened and no
        // file exists yet.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Version 1 and the empty onUpgrade mean that changing the schema requires raising this number
     * and filling in onUpgrade, or existing installs keep the old table.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "addcardtypes.db";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);
    }

    /**
     * Extending BaseColumns provides the _ID name that the create statement uses as the primary
     * key.
     */
    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "entry";

        public static final String COLUMN_VERSION = "version";
        public static final String COLUMN_CODE = "code";
        public static final String COLUMN_NAME = "name";

        public static final String COLUMN_NAME_COLOR = "name_color";
        public static final String COLUMN_OVR_AND_POS_COLOR = "ovr_color";
        public static final String COLUMN_PROP_COLOR = "prop_color";
        public static final String COLUMN_POS_COLOR = "pos_position";

        public static final String COLUMN_BANNER_COLOR = "bannerColor";
        public static final String COLUMN_STEP_COLOR = "stepColor";
        public static final String COLUMN_TEXT_COLOR_BANNER = "textColorBanner";
        public static final String COLUMN_BANNER_TEST = "bannerText";
        public static final String COLUMN_SPARK = "spark";
        public static final String COLUMN_GRAIN = "grain";
        public static final String COLUMN_SMOKE = "smoke";

        public static final String COLUMN_CARD_BLOB = "big_card";
        public static final String COLUMN_MINI_BLOB = "mini_card";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Empties the table but keeps its structure.
     */
    public void resetTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(Entry.TABLE_NAME, null,
                null);
        db.close();
    }
}
