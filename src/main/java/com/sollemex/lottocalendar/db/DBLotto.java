/*
 * Holds the table name, column names and CREATE statement for the saved entries table; _ID comes
 * from BaseColumns and, as INTEGER PRIMARY KEY, is the SQLite rowid, while date and item_position
 * are stored as TEXT.
 */
package com.sollemex.lottocalendar.db;

import android.provider.BaseColumns;

public class DBLotto {
    public static class MyLotto implements BaseColumns {
        public static final String TABLE_NAME = "tb_my_lotto";
        public static final String COLUMN_PROFESSOR = "professor";
        public static final String COLUMN_COLOR = "color";
        public static final String COLUMN_IMAGE = "image";
        public static final String COLUMN_DATE = "date_lotto";
        public static final String COLUMN_ITEM_POSITION = "item_position";

        /**
         * IF NOT EXISTS lets this statement run on a database that already has the table.
         */
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                        _ID + " INTEGER PRIMARY KEY, " +
                        COLUMN_PROFESSOR + " TEXT, " +
                        COLUMN_COLOR + " TEXT, " +
                        COLUMN_IMAGE + " TEXT, " +
                        COLUMN_DATE + " TEXT, " +
                        COLUMN_ITEM_POSITION + " TEXT" +
                        ")";
    }
}
