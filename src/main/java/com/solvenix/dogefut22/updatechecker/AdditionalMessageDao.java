package com.solvenix.dogefut22.updatechecker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads and writes the single message row; every method opens and closes its own connection.
 */
public class AdditionalMessageDao {

	private AdditionalMessageDbHelper mDbHelper;

    public AdditionalMessageDao(Context context) {
    	mDbHelper = new AdditionalMessageDbHelper(context);
    }

    /**
     * Returns null when the table is empty; with several rows only the last one read is kept, and
     * without a sort order that is whichever SQLite yields last.
     */
    public AdditionalMessage getAdditionalMessage() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
        		AdditionalMessageDbHelper.Entry.COLUMN_IMAGE_BLOB,
        		AdditionalMessageDbHelper.Entry.COLUMN_LINK,
            };

        Cursor c = db.query(
                AdditionalMessageDbHelper.Entry.TABLE_NAME,  // The table to query
                projection,            // The columns to return
                null,                  // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                  // don't group the rows
                null,                  // don't filter by row groups
                null               // The sort order
                );

        AdditionalMessage additionalMessage = null;
        if (c.moveToFirst()) {
        	// the last row wins
        	while (!c.isAfterLast()) {
                additionalMessage = new AdditionalMessage();
                additionalMessage.messageLink = c.getString(c.getColumnIndex(AdditionalMessageDbHelper.Entry.COLUMN_LINK));
        		additionalMessage.messageImg = c.getBlob(c.getColumnIndex(AdditionalMessageDbHelper.Entry.COLUMN_IMAGE_BLOB));
				c.moveToNext();
			}
        }
        // Closing the cursor before the database releases its resources while the connection is
        // still valid.
        c.close();
        db.close();
        return additionalMessage;
    }

	/**
	 * Both columns are NOT NULL in the schema, so a null link or image makes replaceOrThrow throw;
	 * the finally block still closes the connection.
	 */
	public void insertMessage(AdditionalMessage additionalMessage) {
		// Gets the data repository in write mode
		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		try {
			// Create a new map of values, where column names are the keys
			ContentValues values = new ContentValues();
			values.put(AdditionalMessageDbHelper.Entry.COLUMN_IMAGE_BLOB, additionalMessage.messageImg);
			values.put(AdditionalMessageDbHelper.Entry.COLUMN_LINK, additionalMessage.messageLink);

			// Insert or replace the row
			db.replaceOrThrow(AdditionalMessageDbHelper.Entry.TABLE_NAME, null, values);
		} finally {
			db.close();
		}
	}
	

	/**
	 * Deletes through a connection from getReadableDatabase; this works because SQLiteOpenHelper
	 * normally hands back a writable one.
	 */
	public void deleteMessage() {
		SQLiteDatabase db = mDbHelper.getReadableDatabase();
        db.delete(AdditionalMessageDbHelper.Entry.TABLE_NAME, null, null);
        db.close();
	}

}
