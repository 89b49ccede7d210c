package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.mycards.GridSort;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.Comparator;

/**
 * Orders inventory cards as CardComparator orders their cards. Copies of the same card fall back
 * to inventory id, descending, so the newest copy comes first.
 */
public class InventoryCardComparator implements Comparator<InventoryCard> {

    private final CardComparator cardComparator;

    public InventoryCardComparator(GridSort gridSort) {
        this.cardComparator = new CardComparator(gridSort);
    }

    @Override
    public int compare(InventoryCard inventoryCard, InventoryCard inventoryCard2) {
        // The card order under the chosen GridSort decides first. The inventory id only breaks
        // ties between copies of one card.
        int result = cardComparator.compare(inventoryCard.card, inventoryCard2.card);
        if (result == 0) {
            // Negated for descending order: inventory id 12 sorts before id 7.
            result = -CollectionUtils.compareInts(inventoryCard.inventoryId, inventoryCard2.inventoryId);
        }
        return result;
    }
}
