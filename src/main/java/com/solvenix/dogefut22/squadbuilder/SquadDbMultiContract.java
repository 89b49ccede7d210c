/*
 * Column names for the multi-squad table "entry" in squadsm.db. They match SquadDbContract plus a
 * squad_prefix text column, and SquadDbMultiHelper numbers the card_id base name from 1 to 23.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.provider.BaseColumns;

public final class SquadDbMultiContract {
    public SquadDbMultiContract() {}

    public static abstract class InventoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_SQUAD_PREFIX = "squad_prefix";
        public static final String COLUMN_NAME_NAME = "name";
        public static final String COLUMN_NAME_FORMATION = "formation";
        public static final String COLUMN_NAME_SCORE = "score";
        public static final String COLUMN_NAME_CARD_ID = "card_id";
    }
}
