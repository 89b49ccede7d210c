/*
 * A non-player inventory entry holding either a club badge or a position-change card. The kind
 * follows from which field is set, and it selects the item id and the type id.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.PositionChangeCard;

public class InventoryItem {
    public int inventoryItemId;
    public boolean onSale;
    public Club club;
    public PositionChangeCard positionChangeCard;

    public int getItemId() {
        InventoryItemKind kind = getKind();
        switch (kind) {
            case CLUB: return club.id;
            case CHANGE_POS: return positionChangeCard.id;
        }
        throw new RuntimeException("Error in kind");
    }

    public int getTypeId() {
        return getKind().itemKindToTypeId();
    }

    /**
     * A null club always yields CHANGE_POS.
     */
    public InventoryItemKind getKind() {
        if (club!=null) {
            return InventoryItemKind.CLUB;
        } else {
            return InventoryItemKind.CHANGE_POS;
        }
    }
}
