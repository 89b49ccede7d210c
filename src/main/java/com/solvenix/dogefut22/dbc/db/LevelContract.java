package com.solvenix.dogefut22.dbc.db;

import android.provider.BaseColumns;

/**
 * Names for the table of unlocked levels.
 */
public final class LevelContract {

    /* Inner class that defines the table contents */
    public static abstract class InventoryEntry implements BaseColumns {
        /**
         * The level column is unique, so each level can be stored only once.
         */
        public static final String TABLE_NAME = "levels";
        public static final String COLUMN_NAME_LEVEL = "level";

    }
}
