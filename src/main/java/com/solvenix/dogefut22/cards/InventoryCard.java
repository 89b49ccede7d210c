/*
 * An owned card together with its sale, favourite and position-override state.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.Card;

public class InventoryCard {
    public Card card;
    public boolean onSale;
    public boolean favorite;
    public int inventoryId;
    public String changedPosition;
    public String guid;

    /**
     * Falls back to the card's own position when no change is stored.
     */
    public String getChangedPosition() {
        return changedPosition == null?card.position:changedPosition;
    }

    public int getPrice() {
        return card.price;
    }
}
