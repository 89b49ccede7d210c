/*
 * Adapts Card to the generic market item contract: a card is identified by its id field, and
 * adding it to the inventory hands that id to the card service.
 */
package com.solvenix.dogefut22.market;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Card;

public class MarketCardManager implements MarketCardManagerBase<Card> {

    private MainActivity mainActivity;

    public MarketCardManager(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public int getId(Card card) {
        return card.id;
    }

    @Override
    public void addToInventory(Card card) {
        mainActivity.getAppManager().getCardService().addToInventory(card.id);
    }
}
