/*
 * Feeds InventoryCardsSelectorFragment from MainActivity's app manager and forwards the picked
 * cards to an OnAddItemsCallback. myTradeItems, the cards already in the trade, is read twice:
 * getItems hides them, and getMaxItems counts the slots left out of five. The filter settings are
 * fetched once in the constructor and reused for every getItems call.
 */
package com.solvenix.dogefut22.trading;

import android.util.Log;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.ProgressItemsCreator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InventoryCardsSelectorPresenter implements InventoryCardsSelectorFragment.ActivityInterface {
    private MainActivity mainActivity;
    private List<InventoryCard> myTradeItems;
    private OnAddItemsCallback onAddItemsCallback;
    private CardFiltersInfo cardFilterManager;

    public InventoryCardsSelectorPresenter(MainActivity mainActivity, List<InventoryCard> myTradeItems, OnAddItemsCallback onAddItemsCallback) {
        this.mainActivity = mainActivity;
        this.onAddItemsCallback = onAddItemsCallback;
        this.myTradeItems = myTradeItems;
        this.cardFilterManager = mainActivity.getCardFiltersForCardSelector();

    }

    @Override
    public CardFiltersInfo getCardFilterInfo() {
        return cardFilterManager;
    }

    /**
     * A new ProgressItemsCreator is built from the current inventory and card list on every call.
     */
    @Override
    public ProgressItemsCreator getProgressItemsManager() {
        List<InventoryCard> inventoryList = mainActivity.getAppManager().getCardService().getInventoryList();
        return new ProgressItemsCreator(inventoryList, mainActivity.getAppManager().getCardDao().getList());
    }

    @Override
    public List<Card> getAllItems() {
        return getCardService().getMyUniqueCardsForFilters();
    }

    @Override
    public int getMaxOverall() {
        return TradeService.getMaxOverall();
    }

    /**
     * A card is listed only if its overall is at most getMaxOverall, it passes the filters, and it
     * is not on sale, not a favourite and not already in myTradeItems.
     */
    @Override
    public List<InventoryCard> getItems() {
        List<InventoryCard> result = new ArrayList<>();

        List<InventoryCard> cardList = getCardService().getInventoryList();

        // ids.add returns false for an id seen before. With three copies of one card in duplicates
        // mode, the first is skipped and the other two are listed.
        Set<Object> ids = new HashSet<>();

        boolean duplicates = cardFilterManager.getDuplicates();

        int maxOverall = getMaxOverall();

        for (InventoryCard item : cardList) {
            if (item.card.overall <= maxOverall) {
                if (cardFilterManager.isFulfilled(item.card)) {
                    if (!item.onSale && !item.favorite && !myTradeItems.contains(item)) {
                        // In duplicates mode only the second and later copies of a card are listed
                        if (!duplicates || !ids.add(item.card.id)) {
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int getNumColumns() {
        return getGridNumColumns(mainActivity);
    }

    /**
     * Width breakpoints: 360 dp gives 3 columns, 600 dp gives 4, and 800 dp or wider gives 5.
     */
    public static int getGridNumColumns(MainActivity activity) {
        int widthDp = activity.getResources().getConfiguration().screenWidthDp;
        Log.i("smok", "screenWidthDp: " + widthDp);
        int columnsCount = 5;
        if (widthDp < 500) {
            columnsCount = 3;
        } else if (widthDp < 800) {
            columnsCount = 4;
        }
        return columnsCount;
    }

    /**
     * Slots left out of five. With two cards already in the trade, three may be picked; five or
     * more gives zero or less, so every new pick hits the cap in the fragment.
     */
    @Override
    public int getMaxItems() {
        return 5 - myTradeItems.size();
    }

    @Override
    public CardService getCardService() {
        return mainActivity.getAppManager().getCardService();
    }

    @Override
    public void addItems(Set<InventoryCard> inventoryCards) {
        onAddItemsCallback.onAddItems(inventoryCards);
    }

    public interface OnAddItemsCallback {
        void onAddItems(Set<InventoryCard> inventoryCards);
    }
}
