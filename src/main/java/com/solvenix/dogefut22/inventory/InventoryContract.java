/*
 * Names the tables and columns of the local inventory database: owned cards, a set of player ids,
 * and owned items. The helper builds its CREATE statements from these constants and the DAO uses
 * them in its queries, so renaming one changes the stored schema.
 */
package com.solvenix.dogefut22.inventory;

import android.provider.BaseColumns;

public final class InventoryContract {

    public static abstract class InventoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_CARD_ID = "card_id";
        public static final String COLUMN_NAME_GUID = "guid";
        /**
         * Holds the hash that the DAO recomputes from the row's guid and card id when it lists
         * cards.
         */
        public static final String COLUMN_NAME_CONTROL_SUM = "cs";
        public static final String COLUMN_NAME_FAVORITE = "favorite";
        public static final String COLUMN_NAME_ON_SALE = "on_sale";
        public static final String COLUMN_CHANGED_POSITION = "changed_position";
    }

    public static abstract class PlayerEntry implements BaseColumns {
        public static final String TABLE_NAME = "names";
        public static final String COLUMN_NAME_PLAYER_ID = "player_id";
    }


    public static abstract class InventoryItemEntry implements BaseColumns {
        /**
         * One table holds both clubs and position-change cards; item_type tells them apart.
         */
        public static final String TABLE_NAME = "items";
        public static final String COLUMN_NAME_ITEM_ID = "item_id";
        public static final String COLUMN_NAME_TYPE_ID = "item_type";
        public static final String COLUMN_NAME_ON_SALE = "on_sale";
    }
}
