/*
 * Builds the list of cards the opponent wants and pairs each one with a copy from the local
 * player's inventory that could be offered for it. The player's chosen cards are passed back
 * through a callback. getItems makes one pass over the inventory and keeps, for each wished card
 * id, the first copy in inventory order that passes the filters. It then walks the wishlist in
 * order and resolves each id through CardDao, so an entry the player does not own carries a null
 * inventoryCard. getMaxItems limits the selection to the free trade slots.
 */
package com.solvenix.dogefut22.trading;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OpponentWishlistSelectorPresenter implements OpponentWishlistSelectorFragment.ActivityInterface {
    private MainActivity mainActivity;
    private OnAddItemsCallback onAddItemsCallback;
    private List<InventoryCard> myTradeItems;
    private List<Integer> opponentWishList;

    public OpponentWishlistSelectorPresenter(MainActivity mainActivity, List<Integer> opponentWishList, List<InventoryCard> myTradeItems, OnAddItemsCallback onAddItemsCallback) {
        this.mainActivity = mainActivity;
        this.onAddItemsCallback = onAddItemsCallback;
        this.myTradeItems = myTradeItems;
        this.opponentWishList = opponentWishList;
    }

    @Override
    public int getMaxOverall() {
        return TradeService.getMaxOverall();
    }

    @Override
    public List<WishlistCard> getItems() {
        List<WishlistCard> res = new ArrayList<>();
        Map<Integer, InventoryCard> inventoryBestCardPerId = new HashMap<>();

        int maxOverall = getMaxOverall();
        for (InventoryCard inventoryCard : getCardService().getInventoryList()) {
            // Only cards the opponent asked for and at or below the trade overall cap qualify.
            if (opponentWishList.contains(inventoryCard.card.id)
                    && inventoryCard.card.overall <= maxOverall) {
                if (!inventoryCard.onSale && !inventoryCard.favorite) {
                    // Cards already placed in the trade are skipped, and containsKey makes the
                    // first qualifying copy win, so later copies of the same card id never replace
                    // it.
                    if(!myTradeItems.contains(inventoryCard) && !inventoryBestCardPerId.containsKey(inventoryCard.card.id)) {
                        inventoryBestCardPerId.put(inventoryCard.card.id, inventoryCard);
                    }
                }
            }
        }

        CardDao cardDao = mainActivity.getAppManager().getCardDao();
        // The result follows wishlist order, and a duplicate id yields a duplicate entry that
        // shares the same inventory copy.
        for (Integer opponentCardId : opponentWishList) {
            Card card = cardDao.findById(opponentCardId);
            // Ids that the card table does not know are dropped instead of showing an empty entry.
            if (card != null) {
                WishlistCard wishlistCard = new WishlistCard();
                wishlistCard.card = card;
                wishlistCard.inventoryCard = inventoryBestCardPerId.get(opponentCardId);
                res.add(wishlistCard);
            }
        }
        return res;
    }

    @Override
    public int getNumColumns() {
        return InventoryCardsSelectorPresenter.getGridNumColumns(mainActivity);
    }

    @Override
    public int getMaxItems() {
        // A trade holds five cards, so with 3 already chosen the selector allows 2 more.
        return 5 - myTradeItems.size();
    }

    @Override
    public CardService getCardService() {
        return mainActivity.getAppManager().getCardService();
    }

    @Override
    public void addItems(Set<InventoryCard> selectedItems) {
        onAddItemsCallback.onAddItems(selectedItems);
    }

    public interface OnAddItemsCallback {
        void onAddItems(Set<InventoryCard> items);
    }
}
