/*
 * Holds one club badge on sale: listing guid, inventory item id, price, sold flag and the club.
 */
package com.solvenix.dogefut22.market;

import com.solvenix.dogefut22.gamemodel.Club;

public class MyClubItemOnSale {
    public String guid;
    public Integer inventoryItemId;
    public int price;
    public boolean sold;
    public Club club;
}
