/*
 * Kinds of non-player inventory item, mapped to numeric type ids: CLUB is 0 and CHANGE_POS is 1.
 */
package com.solvenix.dogefut22.cards;

public enum InventoryItemKind {
    CLUB,
    CHANGE_POS;

    public int itemKindToTypeId() {
        switch (this) {
            case CLUB: return 0;
            case CHANGE_POS: return 1;
        }
        throw new RuntimeException("Error in kind");
    }
}
