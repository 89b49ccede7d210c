/*
 * Quick-sells inventory cards one at a time as a MultiAction: each card still in the inventory
 * credits its price as quick-sell coins without showing them, and is then removed.
 * onProgressUpdate refreshes the coins menu item so the shown balance catches up while a batch
 * runs.
 */
package com.solvenix.dogefut22.mycards;

import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;

public class SellMultiAction implements MultiAction {

    private CardService cardService;
    private MainActivity mainActivity;

    public SellMultiAction(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        cardService = mainActivity.getAppManager().getCardService();
    }

    public void sellItem(InventoryCard card) {
        // The existence check means a card that was already removed pays nothing when it is passed
        // in again.
        if (cardService.cardExistsInInventroy(card.inventoryId)) {
            // Coins are credited before removal; removal uses the same inventoryId that was
            // checked.
            mainActivity.addCoinsWithoutShowing(card.getPrice(), CoinsSource.QUICK_SELL);
            cardService.removeFromInventory(card.inventoryId);
        }
    }

    public void updateCoinsInfo() {
        mainActivity.updateCoinsMenuItem();
    }

    @Override
    public void doActionForItem(InventoryCard item) {
        sellItem(item);
    }

    @Override
    public void onProgressUpdate() {
        updateCoinsInfo();
    }
}
