/*
 * Generic contract that market code uses to read an item's id and to add a bought item to the
 * player's inventory.
 */
package com.solvenix.dogefut22.market;

public interface MarketCardManagerBase<T> {

    public int getId(T itemModel);

    public void addToInventory(T itemModel);
}
