/*
 * Holds one card on sale: listing guid, inventory card, card, price and sold flag.
 */
package com.solvenix.dogefut22.market;

import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.gamemodel.Card;

public class MyItemOnSale {
    public String guid;
    public InventoryCard inventoryCard;
    public Card card;
    public int price;
    public boolean sold;
}
