/*
 * Names the table and columns for per-level logo results: one row per logo and level, holding a
 * fail count and a pass flag stored as 0 or 1.
 */
package com.solvenix.dogefut22.dbc.db;

import android.provider.BaseColumns;

public final class DBCLevelChallengeContract {

    public static abstract class InventoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_LEVEL = "level";
        public static final String COLUMN_NAME_LOGO_NUM = "logo";
        public static final String COLUMN_NAME_FAILS = "fails";
        public static final String COLUMN_NAME_PASS = "pass";
    }
}
