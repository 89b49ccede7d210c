/*
 * Plain holder for one sale entry: two string ids, a price and an item id.
 */
package com.solvenix.dogefut22.market.model;

public class MySaleItem {

    public String itemGuid;
    public String buyerUid;
    public int price;
    public int itemId;
}
