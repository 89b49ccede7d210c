/*
 * Holds one pack kind, how many are owned, and a nullable case id for a list row.
 */
package com.solvenix.dogefut22.inventory;

import com.solvenix.dogefut22.cards.Pack;

public class InventoryPack {
    public Pack inventoryCase;
    public int count;
    public Integer myCaseId;
}
