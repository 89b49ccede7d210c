/*
 * Holds a Card and an InventoryCard in two public fields, with no behaviour.
 */
package com.solvenix.dogefut22.trading;

import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.gamemodel.Card;

public class WishlistCard {
    public Card card;
    public InventoryCard inventoryCard;
}
