/*
 * Names the table and columns of the future-codes database; the _ID column comes from BaseColumns.
 */
package com.solvenix.dogefut22.app;

import android.provider.BaseColumns;

public final class FutureCodeContract {

    /* Nested class that defines the table contents */
    public static abstract class InventoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_CODE = "code";
        public static final String COLUMN_NAME_GENERATED_CODE = "generated_code";
    }
}
