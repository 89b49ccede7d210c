/*
 * Names the table and columns of the logo results database shared by LevelLogoDao and
 * LevelLogoDbHelper.
 */
package com.solvenix.dogefut22.dbc.db;

import android.provider.BaseColumns;

public final class LevelLogoContract {

    /* Inner class that defines the table contents */
    public static abstract class InventoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_FAILS = "fails";
        public static final String COLUMN_NAME_LEVEL = "level";
        /**
         * Stored as integer 1 when passed and 0 otherwise.
         */
        public static final String COLUMN_NAME_PASS = "pass";
        public static final String COLUMN_NAME_LOGO_NUM = "logo";
    }
}
