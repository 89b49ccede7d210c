/*
 * Per-card action plus a progress hook, driven by InventoryMultiAction's background loop.
 */
package com.solvenix.dogefut22.mycards;

import com.solvenix.dogefut22.cards.InventoryCard;

public interface MultiAction {
    void doActionForItem(InventoryCard inventoryCard);
    void onProgressUpdate();
}
