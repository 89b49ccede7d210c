/*
 * Names the SQLite table and columns DraftDbHelper uses for stored drafts; InventoryEntry inherits
 * _ID from BaseColumns.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.provider.BaseColumns;

public final class DraftDbContract {

    public DraftDbContract() {
    }

    public static abstract class InventoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_NAME = "name";
        public static final String COLUMN_NAME_SCORE = "score";
        public static final String COLUMN_NAME_MANAGER_ID = "manager_id";
        public static final String COLUMN_NAME_FORMATION = "formation";
        /**
         * A prefix only; DraftDbHelper appends 1 to 23 to it to name the card columns.
         */
        public static final String COLUMN_NAME_CARD_ID = "card_id";
    }
}
