/*
 * Column names for the single-squad table "entry": the squad's name, formation and score, plus a
 * card_id base name that SquadDbHelper numbers from 1 to 23.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.provider.BaseColumns;

public final class SquadDbContract {
    public SquadDbContract() {}

    public static abstract class InventoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_NAME = "name";
        public static final String COLUMN_NAME_FORMATION = "formation";
        public static final String COLUMN_NAME_SCORE = "score";
        public static final String COLUMN_NAME_CARD_ID = "card_id";
    }
}
