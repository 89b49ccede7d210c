/*
 * Defines the table and column names for the seasons database. SeasonsDbHelper uses them to create
 * the schema and SeasonsDao uses them in its queries.
 */
package com.solvenix.dogefut22.career;

import android.provider.BaseColumns;

public final class SeasonsDbContract {

    public abstract static class SeasonMatchEntry implements BaseColumns {

        public static final String TABLE_NAME = "seasons";
        public static final String COLUMN_MATCH_NUM_NAME = "match_num";
        public static final String COLUMN_SEASON_NAME = "season";
        public static final String COLUMN_SCORED_NAME = "scored";
        public static final String COLUMN_LOST_NAME = "lost";

    }

}
