/*
 * Reads and writes the three inventory tables and turns rows into InventoryCard and InventoryItem
 * objects, resolving stored ids through the card DAO, the club DAO and static
 * ChangePositionCardDao lookups. Each card row carries a control sum, the hash of its guid
 * followed by its card id, which is set on insert and in changeCard and checked when cards are
 * listed; rows that fail the check are left out. Each method opens the database through the helper
 * itself rather than keeping one open. Insert methods write the new row id back into the object
 * passed in.
 */
package com.solvenix.dogefut22.inventory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Pair;

import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.cards.InventoryItemKind;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.ChangePositionCardDao;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.PositionChangeCard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class InventoryDao {

    private InventoryDbHelper mDbHelper;
    private CardDao cardDao;
    private ClubDao clubDao;

    public InventoryDao(Context context, CardDao cardDao, ClubDao clubDao) {
        mDbHelper = new InventoryDbHelper(context);
        this.cardDao = cardDao;
        this.clubDao = clubDao;
    }

    /**
     * Inserts a card row with favorite and on_sale set to 0 and returns the new row id, also
     * stored in inventoryCard.inventoryId along with the guid. A null guid gets a fresh random
     * UUID. The control sum stored beside it is hashGuid(guid, card.id), which getInventoryList
     * recomputes later. insertOrThrow raises an exception on a failed insert instead of returning
     * -1.
     */
    public int insertInventory(InventoryCard inventoryCard, String guid) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        int cardId = inventoryCard.card.id;

        if(guid == null) {
            guid = generateGuid();
        }

        inventoryCard.guid = guid;

        ContentValues values = new ContentValues();
        values.put(InventoryContract.InventoryEntry.COLUMN_NAME_CARD_ID, cardId);
        values.put(InventoryContract.InventoryEntry.COLUMN_NAME_GUID, inventoryCard.guid);
        values.put(InventoryContract.InventoryEntry.COLUMN_NAME_CONTROL_SUM, hashGuid(inventoryCard.guid, cardId));
        values.put(InventoryContract.InventoryEntry.COLUMN_NAME_FAVORITE, 0);
        values.put(InventoryContract.InventoryEntry.COLUMN_NAME_ON_SALE, 0);
        // changed_position is the only nullable column, so leaving it out stores NULL.
        if(inventoryCard.changedPosition != null) {
            values.put(InventoryContract.InventoryEntry.COLUMN_CHANGED_POSITION, inventoryCard.changedPosition);
        }
        int id = (int) db.insertOrThrow(InventoryContract.InventoryEntry.TABLE_NAME, null, values);
        inventoryCard.inventoryId = id;
        return id;
    }

    public List<InventoryCard> getInventoryList() {
        return getInventoryList(null);
    }

    /**
     * Returns every card row, or only the row whose _id equals invId when invId is non-null. A row
     * is kept only if its card id resolves through cardDao and its control sum matches. An empty
     * table or no match gives an empty list.
     */
    public List<InventoryCard> getInventoryList(Integer invId) {
        Log.i("smok", "getInventoryList: ");
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                InventoryContract.InventoryEntry._ID,
                InventoryContract.InventoryEntry.COLUMN_NAME_CARD_ID,
                InventoryContract.InventoryEntry.COLUMN_NAME_GUID,
                InventoryContract.InventoryEntry.COLUMN_NAME_CONTROL_SUM,
                InventoryContract.InventoryEntry.COLUMN_NAME_FAVORITE,
                InventoryContract.InventoryEntry.COLUMN_NAME_ON_SALE,
                InventoryContract.InventoryEntry.COLUMN_CHANGED_POSITION,
        };

        String selection = null;
        String[] selectionArgs = null;

        if(invId != null) {
            selection = InventoryContract.InventoryEntry._ID + " = ? ";
            selectionArgs = new String[]{String.valueOf(invId)};
        }

        Cursor c = db.query(InventoryContract.InventoryEntry.TABLE_NAME, projection, selection, selectionArgs, null, null, null);

        List<InventoryCard> inventoryCards = new ArrayList<>();

        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {

                int inventoryId = c.getInt(
                        c.getColumnIndex(InventoryContract.InventoryEntry._ID)
                );

                int cardId = c.getInt(
                        c.getColumnIndex(InventoryContract.InventoryEntry.COLUMN_NAME_CARD_ID)
                );

                String guid = c.getString(
                        c.getColumnIndex(InventoryContract.InventoryEntry.COLUMN_NAME_GUID)
                );

                // Any stored value other than 1 reads as false.
                boolean favorite = 1 == c.getInt(
                        c.getColumnIndex(InventoryContract.InventoryEntry.COLUMN_NAME_FAVORITE)
                );

                boolean onSale = 1 == c.getInt(
                        c.getColumnIndex(InventoryContract.InventoryEntry.COLUMN_NAME_ON_SALE)
                );

                String positionChanged = c.getString(
                        c.getColumnIndex(InventoryContract.InventoryEntry.COLUMN_CHANGED_POSITION)
                );

                // Read as int to compare with hashGuid, which also yields an int.
                int controlSum = c.getInt(
                        c.getColumnIndex(InventoryContract.InventoryEntry.COLUMN_NAME_CONTROL_SUM)
                );


                InventoryCard inventoryCard = new InventoryCard();
                inventoryCard.guid = guid;
                inventoryCard.favorite = favorite;
                inventoryCard.inventoryId = inventoryId;
                inventoryCard.card = cardDao.findById(cardId);
                inventoryCard.onSale = onSale;

                // The card id is unknown, so getRemapId is tried. As written it returns -1 for
                // every id, so such rows never reach the list. The control sum is not checked on
                // this path.
                if(inventoryCard.card == null) {
                    Log.i("smok", "Remap!!: " + cardId);
                    cardId = getRemapId(cardId);
                    if(cardId  != -1) {
                        inventoryCard.card = cardDao.findById(cardId);
                        if(inventoryCard.card != null) {
                            // The stored position is applied only when isInOneGroup accepts it for
                            // the card's base position. Otherwise it is ignored for this object
                            // but stays in the row.
                            if(positionChanged != null && ChangePositionCardDao.isInOneGroup(inventoryCard.card.position, positionChanged)) {
                                inventoryCard.changedPosition = positionChanged;
                            }
                            inventoryCards.add(inventoryCard);
                        }
                    }
                } else {
                    // Accepts a sum built from the row's guid or from a null guid. The null case
                    // hashes the text "null" followed by the id, because Java string concatenation
                    // turns null into "null". Example: guid "abc" and card 7 must store
                    // "abc7".hashCode().
                    if(isGuidOK(cardId, inventoryCard.guid, controlSum) || isGuidOK(cardId, null, controlSum)) {
                        if(positionChanged != null && ChangePositionCardDao.isInOneGroup(inventoryCard.card.position, positionChanged)) {
                            inventoryCard.changedPosition = positionChanged;
                            Log.i("smok", "Changed position: " + positionChanged);
                        }
                        inventoryCards.add(inventoryCard);
                    }
                }
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return inventoryCards;
    }

    /**
     * Maps an unknown card id to a replacement; -1 means none, and every id currently maps to -1.
     */
    public static int getRemapId(int id) {
        return -1;
    }

    /**
     * Adds one player id row. Duplicates can be inserted, because player_id has no unique
     * constraint.
     */
    public void insertTrueNamePlayer(int id) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(InventoryContract.PlayerEntry.COLUMN_NAME_PLAYER_ID, id);
        db.insertOrThrow(InventoryContract.PlayerEntry.TABLE_NAME, null, values);
        db.close();
    }

    /**
     * Returns the player ids added by insertTrueNamePlayer. The HashSet collapses duplicates, and
     * an empty table gives an empty set.
     */
    public Set<Integer> getTrueNamesList() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                InventoryContract.PlayerEntry.COLUMN_NAME_PLAYER_ID,
        };

        String selection = null;
        String[] selectionArgs = null;

        Cursor c = db.query(InventoryContract.PlayerEntry.TABLE_NAME, projection, selection, selectionArgs, null, null, null);

        Set<Integer> players = new HashSet<>();

        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {

                int playerId = c.getInt(
                        c.getColumnIndex(InventoryContract.PlayerEntry.COLUMN_NAME_PLAYER_ID)
                );

                players.add(playerId);
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return players;
    }

    /**
     * Returns null for an SQL NULL in the column instead of calling getInt on it.
     */
    public Integer getNullColumValue(Cursor c, String colName) {
        return !c.isNull(c.getColumnIndex(colName))
                ? c.getInt(c.getColumnIndex(colName))
                : null;
    }

    /**
     * Deletes a card row by _id and returns true only when exactly one row was removed, so an
     * unknown id gives false.
     */
    public boolean removeItem(int inventoryId) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = InventoryContract.InventoryEntry._ID + " = ? ";
        String[] selectionArgs = { String.valueOf(inventoryId) };
        int deletedRows = db.delete(InventoryContract.InventoryEntry.TABLE_NAME, selection, selectionArgs);
        db.close();
        return deletedRows == 1;
    }

    private String generateGuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * The control sum is Java String.hashCode of the guid followed by the decimal id. For example,
     * guid "g" with id 12 hashes the string "g12".
     */
    private int hashGuid(String guid, int id) {
        return (guid + id).hashCode();
    }

    public boolean isGuidOK(int id, String guid, int sum) {
        return hashGuid(guid, id) == sum;
    }

    /**
     * Writes 1 or 0 to favorite on the row with this _id. An unknown id updates no row and raises
     * no error.
     */
    public void updateFavorite(int inventoryId, boolean favorite) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put(InventoryContract.InventoryEntry.COLUMN_NAME_FAVORITE, favorite ? 1 : 0);


        String selection = InventoryContract.InventoryEntry._ID + " = ? ";
        String[] selectionArgs = { String.valueOf(inventoryId) };

        db.update(
                InventoryContract.InventoryEntry.TABLE_NAME,
                values,
                selection,
                selectionArgs);
    }

    /**
     * Stores newPosition as the card's changed position, and null clears it. getInventoryList uses
     * the value only if isInOneGroup accepts it.
     */
    public void updateChangedPosition(int inventoryId, String newPosition) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put(InventoryContract.InventoryEntry.COLUMN_CHANGED_POSITION, newPosition);

        String selection = InventoryContract.InventoryEntry._ID + " = ? ";
        String[] selectionArgs = { String.valueOf(inventoryId) };

        db.update(
                InventoryContract.InventoryEntry.TABLE_NAME,
                values,
                selection,
                selectionArgs);
    }

    /**
     * Writes 1 or 0 to on_sale on the card row with this _id. An unknown id changes nothing.
     */
    public void updateOnSale(int inventoryId, boolean onSale) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put(InventoryContract.InventoryEntry.COLUMN_NAME_ON_SALE, onSale ? 1 : 0);

        String selection = InventoryContract.InventoryEntry._ID + " = ? ";
        String[] selectionArgs = { String.valueOf(inventoryId) };

        db.update(
                InventoryContract.InventoryEntry.TABLE_NAME,
                values,
                selection,
                selectionArgs);
    }

    /**
     * Inserts an item row with the item's id, its type id and on_sale 0, then writes the row id
     * back to inventoryItemId. The finally block closes the database even when insertOrThrow
     * throws.
     */
    public int insertItemToInventory(InventoryItem item) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            int itemId = item.getItemId();
            int typeId = item.getTypeId();

            ContentValues values = new ContentValues();
            values.put(InventoryContract.InventoryItemEntry.COLUMN_NAME_ITEM_ID, itemId);
            values.put(InventoryContract.InventoryItemEntry.COLUMN_NAME_TYPE_ID, typeId);
            values.put(InventoryContract.InventoryItemEntry.COLUMN_NAME_ON_SALE, 0);

            int id  = (int) db.insertOrThrow(InventoryContract.InventoryItemEntry.TABLE_NAME, null, values);

            item.inventoryItemId = id;
            return id;
        } finally {
            db.close();
        }
    }

    /**
     * When itemId is non-null it selects one row by _id and kind is ignored. Otherwise a non-null
     * kind filters by its type id, and both null lists every row. Rows whose club or
     * position-change card cannot be resolved, or whose type is neither 0 nor 1, are skipped.
     */
    public List<InventoryItem> getInventoryItemList(Integer itemId, InventoryItemKind kind) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                InventoryContract.InventoryItemEntry._ID,
                InventoryContract.InventoryItemEntry.COLUMN_NAME_ITEM_ID,
                InventoryContract.InventoryItemEntry.COLUMN_NAME_TYPE_ID,
                InventoryContract.InventoryItemEntry.COLUMN_NAME_ON_SALE,
        };

        String selection = null;
        String[] selectionArgs = null;

        if(itemId != null) {
            // InventoryEntry._ID and InventoryItemEntry._ID are the same BaseColumns constant, so
            // this filters the items table's own _id.
            selection = InventoryContract.InventoryEntry._ID + " = ? ";
            selectionArgs = new String[]{String.valueOf(itemId)};
        } else if(kind != null) {
            selection = InventoryContract.InventoryItemEntry.COLUMN_NAME_TYPE_ID + " = ? ";
            selectionArgs = new String[]{String.valueOf(kind.itemKindToTypeId())};
        }


        Cursor c = db.query(InventoryContract.InventoryItemEntry.TABLE_NAME, projection, selection, selectionArgs, null, null, null);

        List<InventoryItem> items = new ArrayList<>();

        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {

                int inventoryItemId = c.getInt(
                        c.getColumnIndex(InventoryContract.InventoryItemEntry._ID)
                );

                int itemId2 = c.getInt(
                        c.getColumnIndex(InventoryContract.InventoryItemEntry.COLUMN_NAME_ITEM_ID)
                );

                int typeId = c.getInt(
                        c.getColumnIndex(InventoryContract.InventoryItemEntry.COLUMN_NAME_TYPE_ID)
                );

                boolean onSale = 1 == c.getInt(
                        c.getColumnIndex(InventoryContract.InventoryItemEntry.COLUMN_NAME_ON_SALE)
                );

                InventoryItem item = new InventoryItem();
                item.inventoryItemId = inventoryItemId;
                item.onSale = onSale;

                // type 0: club, type 1: position change card
                if(typeId == 0) {
                    item.club = clubDao.findById(itemId2);
                    if(item.club != null) {
                        items.add(item);
                    }
                } else if(typeId == 1) {
                    // For type 1 the item_id is a card number. getCardByNum turns it into the from
                    // and to positions, and a null result skips the row.
                    Pair<String, String> cardNumPair = ChangePositionCardDao.getCardByNum(itemId2);
                    if(cardNumPair != null) {
                        PositionChangeCard positionChangeCard = new PositionChangeCard();
                        positionChangeCard.id = itemId2;
                        positionChangeCard.positionFrom = cardNumPair.first;
                        positionChangeCard.positionTo = cardNumPair.second;

                        item.positionChangeCard = positionChangeCard;
                        items.add(item);
                    }
                }
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return items;
    }

    public boolean removeInventoryItem(int inventoryId) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = InventoryContract.InventoryItemEntry._ID + " = ? ";
        String[] selectionArgs = { String.valueOf(inventoryId) };
        int deletedRows = db.delete(InventoryContract.InventoryItemEntry.TABLE_NAME, selection, selectionArgs);
        db.close();

        return deletedRows == 1;
    }

    /**
     * Returns the _id of a position-change item for positionFrom to positionTo. It matches the
     * CHANGE_POS type id and the card number from getCardNumber. If there is no match it returns
     * null; if several rows match, it returns the first one the cursor yields.
     */
    public Integer getIdForChangePosItem(String positionFrom, String positionTo) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        InventoryItemKind kind = InventoryItemKind.CHANGE_POS;

        String[] projection = {
                InventoryContract.InventoryItemEntry._ID,
                InventoryContract.InventoryItemEntry.COLUMN_NAME_ITEM_ID,
                InventoryContract.InventoryItemEntry.COLUMN_NAME_TYPE_ID,
        };


        String selection = InventoryContract.InventoryItemEntry.COLUMN_NAME_TYPE_ID + " = ? AND "
                + InventoryContract.InventoryItemEntry.COLUMN_NAME_ITEM_ID + " = ? ";
        String[] selectionArgs = {
                String.valueOf(kind.itemKindToTypeId()),
                String.valueOf(ChangePositionCardDao.getCardNumber(positionFrom, positionTo))
        };


        Cursor c = db.query(InventoryContract.InventoryItemEntry.TABLE_NAME,
                projection, selection, selectionArgs, null, null, null);

        Integer inventoryId = null;

        // On an empty result moveToFirst fails and isAfterLast reports true, so inventoryId stays
        // null.
        c.moveToFirst();
        if (!c.isAfterLast()) {
            inventoryId = c.getInt(
                    c.getColumnIndex(InventoryContract.InventoryItemEntry._ID)
            );
        }

        c.close();
        db.close();

        return inventoryId;
    }

    /**
     * Writes 1 or 0 to on_sale on the item row with this _id.
     */
    public void updateItemOnSale(int inventoryItemId, boolean onSale) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put(InventoryContract.InventoryItemEntry.COLUMN_NAME_ON_SALE, onSale ? 1 : 0);

        String selection = InventoryContract.InventoryItemEntry._ID + " = ? ";
        String[] selectionArgs = {String.valueOf(inventoryItemId)};

        db.update(
                InventoryContract.InventoryItemEntry.TABLE_NAME,
                values,
                selection,
                selectionArgs);
    }

    /**
     * Points an existing card row at a new card id and clears changed_position. It also recomputes
     * the control sum from the row's guid and the new id, so the row still passes the check in
     * getInventoryList. The row is found by inventoryCard.inventoryId, and the object's card field
     * is not changed here.
     */
    public void changeCard(InventoryCard inventoryCard, int cardId) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(InventoryContract.InventoryEntry.COLUMN_NAME_CARD_ID, cardId);
        // The cast selects the String overload of put, so SQL NULL is written.
        values.put(InventoryContract.InventoryEntry.COLUMN_CHANGED_POSITION, (String) null);
        values.put(InventoryContract.InventoryEntry.COLUMN_NAME_CONTROL_SUM,
                hashGuid(inventoryCard.guid, cardId));


        String selection = InventoryContract.InventoryEntry._ID + " = ? ";
        String[] selectionArgs = {String.valueOf(inventoryCard.inventoryId)};

        db.update(
                InventoryContract.InventoryEntry.TABLE_NAME,
                values,
                selection,
                selectionArgs);
    }
}
