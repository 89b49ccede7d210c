/*
 * Reads and writes saved kits as rows of one table that holds an id and a text data column,
 * through MyKitsDbHelper. Each method opens the database, runs one statement and closes it again,
 * so no connection is held between calls. Records carry the raw data text, unparsed.
 */
package com.solvenix.dogefut22.kitcreator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MyKitsDao {

    private MyKitsDbHelper mDbHelper;

    public MyKitsDao(Context context) {
        mDbHelper = new MyKitsDbHelper(context);
    }

    /**
     * Reuses the list query filtered by id; since ids are unique, at most one row comes back, and
     * an empty result gives null.
     */
    public CustomKitRecord getMyCustomKit(Integer id) {
        List<CustomKitRecord> list = getMyCustomKits(id);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<CustomKitRecord> getMyCustomKits() {
        return getMyCustomKits(null);
    }

    public List<CustomKitRecord> getMyCustomKits(Integer id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                MyKitsDbHelper.Entry._ID,
                MyKitsDbHelper.Entry.COLUMN_DATA
        };

        // A null id leaves selection and args null, so every row is returned, ordered by ascending
        // id.
        String selection = id != null ? MyKitsDbHelper.Entry._ID + " = ? " : null;
        String[] selectionArgs = id != null ? new String[]{String.valueOf(id)} : null;
        String sortOrder =
                MyKitsDbHelper.Entry._ID;

        Cursor cursor = db.query(MyKitsDbHelper.Entry.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);

        List<CustomKitRecord> list = new ArrayList<CustomKitRecord>();

        // The rows are walked with the cursor; an empty result skips the loop and returns an empty
        // list.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int _id = cursor.getInt(cursor
                        .getColumnIndex(MyKitsDbHelper.Entry._ID));
                String data = cursor.getString(cursor
                        .getColumnIndex(MyKitsDbHelper.Entry.COLUMN_DATA));

                CustomKitRecord cardData = new CustomKitRecord(_id, data);
                list.add(cardData);
                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return list;
    }

    public int insertData(String data) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        long newRowId = -1;
        try {
            ContentValues values = new ContentValues();

            values.put(MyKitsDbHelper.Entry.COLUMN_DATA, data);

            // No id is given, so SQLite assigns the next rowid, which is returned narrowed to int.
            // A failure throws SQLException, and the finally block still closes the database.
            newRowId = db.replaceOrThrow(MyKitsDbHelper.Entry.TABLE_NAME, null, values);

        } finally {
            db.close();
        }
        return (int) newRowId;
    }

    public void deleteData(int id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Define 'where' part of query.
        String selection = MyKitsDbHelper.Entry._ID + " = ? ";
// Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(id)};
// Issue SQL statement.
        db.delete(MyKitsDbHelper.Entry.TABLE_NAME, selection, selectionArgs);

        db.close();
    }

    public void updateData(int id, String data) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

// New value for one column
        ContentValues values = new ContentValues();
        values.put(MyKitsDbHelper.Entry.COLUMN_DATA, data);

// Which row to update, based on the id
        String selection = MyKitsDbHelper.Entry._ID + " = ? ";
        String[] selectionArgs = {String.valueOf(id)};

        // Only the data column of the row with this id changes; a missing id updates no rows.
        int count = db.update(
                MyKitsDbHelper.Entry.TABLE_NAME,
                values,
                selection,
                selectionArgs);
        db.close();
    }

}
