/*
 * Names the table and its single column, which lists level numbers.
 */
package com.solvenix.dogefut22.dbc.db;

import android.provider.BaseColumns;

public final class DBCLevelContract {

    public static abstract class InventoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "levels";
        public static final String COLUMN_NAME_LEVEL = "level";

    }
}
