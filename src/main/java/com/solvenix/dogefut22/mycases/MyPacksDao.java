/*
 * Keeps the owned cases in a local SQLite table, where each row gets a random UUID and a control
 * sum equal to the String hashCode of that guid joined with the case code. insertCase writes one
 * row. getMyCasesList reads every row newest first and drops rows whose sum does not recompute or
 * whose code PackDao cannot find. It then cancels guids that occur in pairs, groups the rest by
 * code and sorts them by pack price, highest first. getPackGuid and removeCase address single rows
 * by _ID, and every method opens and closes its own database handle.
 */
package com.solvenix.dogefut22.mycases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackDao;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MyPacksDao {
    private MyPacksDbHelper mDbHelper;

    private PackDao packDao;

    public MyPacksDao(Context context, PackDao packDao) {
        mDbHelper = new MyPacksDbHelper(context);
        this.packDao = packDao;
    }

    /**
     * Delegates to the string overload with the reward's pack code.
     */
    public int insertCase(PackReward reward) {
        return insertCase(reward.getPackCode());
    }

    public int insertCase(String caseCode) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        String guid = generateGuid();

        ContentValues values = new ContentValues();
        values.put(InventoryEntry.COLUMN_NAME_GUID, guid);
        values.put(InventoryEntry.COLUMN_NAME_CASE_CODE, caseCode);
        // getMyCasesList recomputes this sum from the stored guid and code and skips any row where
        // they differ.
        values.put(InventoryEntry.COLUMN_NAME_CONTROL_SUM, hashGuid(guid, caseCode));

        // insertOrThrow raises SQLException instead of returning -1, and the returned row id is
        // narrowed to int.
        long newRowId = db.insertOrThrow(InventoryEntry.TABLE_NAME, null, values);
        db.close();
        return (int) newRowId;
    }

    public List<MyPack> getMyCasesList() {
        List<MyPack> list = new ArrayList<>();

        List<String> guids = new ArrayList<>();

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Descending _ID puts the newest rows first, so the first MyPack kept for a code already
        // carries its highest id.
        Cursor cursor = db.query(InventoryEntry.TABLE_NAME, new String[]{
                InventoryEntry._ID,
                InventoryEntry.COLUMN_NAME_GUID,
                InventoryEntry.COLUMN_NAME_CASE_CODE,
                InventoryEntry.COLUMN_NAME_CONTROL_SUM
        }, null, null, null, null, InventoryEntry._ID +" DESC");

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int id = cursor.getInt(cursor.getColumnIndex(InventoryEntry._ID));
                String caseCode = cursor.getString(cursor.getColumnIndex(InventoryEntry.COLUMN_NAME_CASE_CODE));
                String guid = cursor.getString(cursor.getColumnIndex(InventoryEntry.COLUMN_NAME_GUID));
                int controlSum = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_NAME_CONTROL_SUM));

                // Rows with a wrong control sum are ignored; a repeated guid cancels the earlier entry
                if(isGuidOK(caseCode, guid, controlSum)) {
                    // guids and list stay parallel, so an index into guids also addresses the
                    // matching MyPack in list; a guid seen twice removes both, and a third
                    // sighting adds it again.
                    int index = guids.indexOf(guid);
                    if(index!=-1) {
                        guids.remove(index);
                        list.remove(index);
                    } else {
                        // Codes unknown to PackDao are skipped and their guid is never tracked.
                        Pack pack = packDao.findByKey(caseCode);
                        if(pack!=null) {
                            guids.add(guid);

                            MyPack myPack = new MyPack();
                            myPack.id = id;
                            myPack.caseCode = caseCode;
                            myPack.count = 1;
                            list.add(myPack);
                        }
                    }
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();

        // Merges entries by case code, counting them and keeping the largest id; for rows 7 GOLD,
        // 5 GOLD and 3 SILVER the result is GOLD with count 2 and id 7, and SILVER with count 1
        // and id 3.
        Map<String, MyPack> resultMap = new HashMap<>();

        for(MyPack myPack: list) {
            MyPack pack = resultMap.get(myPack.caseCode);
            if(pack!=null) {
                pack.count++;
                if(pack.id<myPack.id) {
                    pack.id = myPack.id;
                }
            } else {
                resultMap.put(myPack.caseCode, myPack);
            }
        }

        List<MyPack> resultList = new ArrayList<>(resultMap.values());

        // The comparison is negated to sort by price, highest first, and relies on findByKey
        // returning a non-null pack again for each code kept during the scan.
        Collections.sort(resultList, new Comparator<MyPack>() {
            @Override
            public int compare(MyPack o1, MyPack o2) {
                Pack p1 = packDao.findByKey(o1.caseCode);
                Pack p2 = packDao.findByKey(o2.caseCode);
                return -CollectionUtils.compareInts(p1.getPrice(), p2.getPrice());
            }
        });
        return resultList;
    }

    /**
     * Returns the guid stored for the row id, or a fresh random UUID when no row matches.
     */
    public String getPackGuid(int id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        Cursor cursor = db.query(InventoryEntry.TABLE_NAME, new String[]{
                InventoryEntry.COLUMN_NAME_GUID
        }, InventoryEntry._ID+" = ? ", new String[]{String.valueOf(id)}, null, null, null);

        String guid = UUID.randomUUID().toString();

        if (cursor.moveToFirst()) {
            if(!cursor.isAfterLast()) {
                guid = cursor.getString(cursor.getColumnIndex(InventoryEntry.COLUMN_NAME_GUID));
            }
        }

        cursor.close();
        db.close();
        return guid;
    }

    public boolean removeCase(int id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // The result is true only when exactly one row was deleted; a missing id gives false.
        int size = db.delete(InventoryEntry.TABLE_NAME, InventoryEntry._ID+" = ? ", new String[]{String.valueOf(id)});
        db.close();
        return size == 1;
    }

    private String generateGuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * String.hashCode of the concatenation, so the sum can be negative and depends on both the
     * guid and the code.
     */
    private int hashGuid(String guid, String code) {
        return (guid + code).hashCode();
    }

    public boolean isGuidOK(String code, String guid, int controlSum) {
        return hashGuid(guid, code) == controlSum;
    }

    /**
     * Table and column names shared with MyPacksDbHelper; _ID comes from BaseColumns.
     */
    public static abstract class InventoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "mycases";
        public static final String COLUMN_NAME_GUID = "guid";
        public static final String COLUMN_NAME_CONTROL_SUM = "sc";
        public static final String COLUMN_NAME_CASE_CODE = "case_code";
    }
}
