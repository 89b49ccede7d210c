/*
 * Challenge presenter that supplies SquadBuilderSBCFragment and completes a challenge. finishSBC
 * first leaves the builder and grants the reward. It then removes each inventory card used in the
 * squad from the inventory and marks a non-reusable challenge as finished. Finally it records the
 * finish through EventManager and EventService.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.sbc.SBCHelper;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;

import javax.annotation.Nullable;

public class SquadBuilderSBCPresenter extends SquadBuilderPresenter implements SquadBuilderSBCFragment.ActivityInterface {

    /**
     * May be null; it is used only to tell addSBCReward whether this challenge has no parent.
     */
    private SquadBuilderChallange parentSBC;

    public SquadBuilderSBCPresenter(MainActivity mainActivity, SquadBuilderChallange sbcChallenge, @Nullable SquadBuilderChallange parentSBC) {
        super(mainActivity, sbcChallenge);
        this.parentSBC = parentSBC;
    }

    @Override
    public Fragment createFragment() {
        return SquadBuilderSBCFragment.newInstance(this);
    }

    @Override
    public void finishSBC(SquadBuilder squadBuilder, Fragment fragment, ViewGroup viewGroup) {
        AppManager appManager = mainActivity.getAppManager();
        StateService stateService = appManager.getStateService();
        CardService cardService = appManager.getCardService();
        // Navigation back happens before the reward and card removal, so the builder is left
        // first.
        goBack();
        // The last argument is true only when this challenge has no parent.
        SBCHelper.addSBCReward(sbcChallenge, mainActivity, parentSBC == null);
        // Inventory ids are read here whatever useCardId is set to; zero entries, which are empty
        // slots, are skipped, and so is any id that no longer maps to an inventory card.
        for (int i : squadBuilder.getInventoryIds()) {
            if (i != 0) {
                InventoryCard inventoryCard = cardService.getInventoryCard(i);
                if (inventoryCard != null) {
                    cardService.removeFromInventory(inventoryCard);
                }
            }
        }
        // Reusable challenges skip finishSBC in StateService; all others are recorded by their
        // code.
        if (!sbcChallenge.reusable) {
            stateService.finishSBC(sbcChallenge.code);
        }
        EventManager.addSBCFinishEvent(mainActivity, sbcChallenge, squadBuilder);
        new EventService(mainActivity).onSBCFinishedWon();
    }

    @Override
    public boolean isSBC() {
        return true;
    }
}
