/*
 * Serves PositionChangeFragment for one inventory card, passing item lookups and the position
 * update to the card service from the app manager. changePosition saves the new position, copies
 * it onto the card object the fragment holds, and removes the spent inventory item.
 */
package com.solvenix.dogefut22.cards;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class PositionChangePresenter implements StackablePresenter, PositionChangeFragment.PositionChangeInterface {

    private MainActivity mainActivity;
    private AppManager appManager;
    private InventoryCard inventoryCard;

    public PositionChangePresenter(MainActivity mainActivity, InventoryCard inventoryCard) {
        this.mainActivity = mainActivity;
        this.inventoryCard = inventoryCard;
        this.appManager = mainActivity.getAppManager();
    }

    @Override
    public Fragment createFragment() {
        return PositionChangeFragment.newInstance(this);
    }

    @Override
    public InventoryCard getInventoryCard() {
        return inventoryCard;
    }

    @Override
    public Integer getIdForChangePosItem(String changedPosition, String mod) {
        return appManager.getCardService().getIdForChangePosItem(changedPosition, mod);
    }

    @Override
    public void changePosition(String newPosition, Integer idForChangePosItem) {
        appManager.getCardService().updateChangedPosition(inventoryCard, newPosition);
        // Keeps the shared object in step with the service so the fragment's refresh shows the new
        // position without reloading the card.
        inventoryCard.changedPosition = newPosition;
        appManager.getCardService().removeInventoryItem(idForChangePosItem);
    }
}
