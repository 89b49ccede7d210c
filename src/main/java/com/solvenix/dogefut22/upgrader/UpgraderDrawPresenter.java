/*
 * Backs the upgrade screen with an inventory id. It creates the fragment, looks up the card for
 * that id, lets the user pick another card through CardUpgraderPresenter, and applies the drawn
 * outcome by changing or removing that inventory card. The id is its only state, and a null id
 * gives the empty screen.
 */
package com.solvenix.dogefut22.upgrader;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;

public class UpgraderDrawPresenter implements StackablePresenter, UpgraderDrawFragment.ActivityInterface {

    private MainActivity mainActivity;
    private AppManager appManager;
    private Integer inventoryId;

    public UpgraderDrawPresenter(MainActivity mainActivity, Integer inventoryId) {
        this.mainActivity = mainActivity;
        this.inventoryId = inventoryId;
        this.appManager = mainActivity.getAppManager();
    }

    @Override
    public Fragment createFragment() {
        return UpgraderDrawFragment.newInstance(this);
    }

    @Override
    public InventoryCard getUpgraderItem() {
        // A null id means no card is chosen, which the fragment shows as the plus slot.
        return inventoryId != null ? appManager.getCardService().getInventoryCard(inventoryId) : null;
    }

    @Override
    public void chooseCardToUpgrade() {
        CardUpgraderPresenter cardUpgraderPresenter = new CardUpgraderPresenter(mainActivity);
        cardUpgraderPresenter.setForResult(new FiveDragonsResultReceiver<InventoryCard>() {

            @Override
            public void onResultReceive(InventoryCard inventoryCard) {
                // A null result keeps the previous id.
                if (inventoryCard != null) {
                    inventoryId = inventoryCard.inventoryId;
                }
            }
        });
        mainActivity.gotoPresenter(cardUpgraderPresenter);
    }

    @Override
    public int upgradeCardOnSuccess(UpgradeProposalCreator.UpgradeProposal upgradeProposal) {
        // The inventory entry keeps its id and gets the proposal's card, so the same id is
        // returned for try again.
        appManager.getCardService().changeCard(inventoryId, upgradeProposal.proposalItem.id);
        return inventoryId;
    }

    @Override
    public void removeCardOnFail() {
        // A failed upgrade deletes the card; the fragment then wires try again with a null id.
        appManager.getCardService().removeFromInventory(inventoryId);
    }
}
