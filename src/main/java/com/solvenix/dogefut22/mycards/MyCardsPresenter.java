/*
 * Supplies MyCardsFragment with the inventory it shows and acts for it on the main activity.
 * getItems filters the card service's inventory through the shared filter settings, optional
 * exclusion sets and a duplicates-only mode, then sorts by the chosen grid sort. In result mode,
 * set by setForResult, on-sale cards are left out and a tapped card goes to the receiver before
 * the activity navigates back. createFragment links a new fragment to this presenter, which also
 * keeps the grid state between fragment instances.
 */
package com.solvenix.dogefut22.mycards;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.InventoryCardComparator;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyCardsPresenter implements MyCardsFragment.ActivityInterface, StackablePresenter {
    private CardService cardService;
    private CardDao itemDao;

    private MainActivity mainActivity;
    private CardFiltersInfo cardFiltersInfo;
    /**
     * False unless setForResult is called; it changes both which cards are listed and what a tap
     * does.
     */
    private boolean forResult = false;
    private FiveDragonsResultReceiver<InventoryCard> resultCallback;
    private Parcelable gridViewState;
    private Set<Integer> excludedPlayerIds = new HashSet<>();
    private Set<Integer> excludedInventoryCardIds = new HashSet<>();

    public MyCardsPresenter(MainActivity activity, boolean squadMode) {
        this.mainActivity = activity;
        this.itemDao = activity.getAppManager().getCardDao();
        this.cardService = activity.getAppManager().getCardService();
        this.cardFiltersInfo = activity.getCardFiltersInfo(squadMode);
        // Any single-card filter left in the shared filter info is cleared when this presenter is
        // built.
        this.cardFiltersInfo.setCard(null);
    }

    public void setForResult(FiveDragonsResultReceiver<InventoryCard> callback) {
        forResult = true;
        this.resultCallback = callback;
    }

    public void setPositionFilter(String position) {
        cardFiltersInfo.setPosition(position);
    }

    public void setPositionsFilter(List<String> positions) {
        cardFiltersInfo.setPositions(positions);
    }

    /**
     * Replaces the set rather than adding to it; the default sets are empty, so nothing is
     * excluded unless one is given.
     */
    public void setExcludedInventoryCardIds(Set<Integer> excludedInventoryCardIds) {
        this.excludedInventoryCardIds = excludedInventoryCardIds;
    }

    public void setExcludedPlayerIds(Set<Integer> excludedPlayerIds) {
        this.excludedPlayerIds = excludedPlayerIds;
    }

    @Override
    public List<InventoryCard> getItems() {
        List<InventoryCard> items = new ArrayList<>();

        Set<Integer> ids = new HashSet<>();
        for (InventoryCard inventoryCard : cardService.getInventoryList()) {
            if (cardFiltersInfo.isFulfilled(inventoryCard)) {
                // In result mode, cards currently on sale are never offered.
                if (!isForResult() || !inventoryCard.onSale) {
                    if (!excludedInventoryCardIds.contains(inventoryCard.inventoryId) &&
                            !excludedPlayerIds.contains(inventoryCard.card.playerId)) {
                        // Duplicates mode keeps only repeats: the first card with a given card id
                        // is recorded but not listed, and later ones are listed. With three copies
                        // of card id 7, two are shown; a single copy is not shown.
                        if (cardFiltersInfo.getDuplicates()) {
                            int id = inventoryCard.card.id;
                            if (ids.contains(id)) {
                                items.add(inventoryCard);
                            } else {
                                ids.add(id);
                            }
                        } else {
                            items.add(inventoryCard);
                        }
                    }
                }
            }
        }

        // Sorting happens after filtering, using the sort chosen in the filter info.
        Collections.sort(items, new InventoryCardComparator(cardFiltersInfo.getGridSort()));

        return items;
    }

    public int getNumColumns() {
        ActivityUtils activityUtils = new ActivityUtils(mainActivity);
        // Zoom adds one column, so a standard count of 4 becomes 5.
        return activityUtils.getStdNumColumns() + (cardFiltersInfo.isZoom() ? 1 : 0);
    }

    @Override
    public CardFiltersInfo getItemFilterInfo() {
        return cardFiltersInfo;
    }

    public ProgressItemsCreator getProgressItemsManager(){
        // A new creator is built from the current inventory and card list on each call.
        return new ProgressItemsCreator(cardService.getInventoryList(), itemDao.getList());
    }

    @Override
    public void setGridViewState(Parcelable gridViewState) {
        this.gridViewState = gridViewState;
    }

    @Override
    public Fragment createFragment() {
        MyCardsFragment myCardsFragment = new MyCardsFragment();
        // Set right after construction, because the fragment reads this interface throughout
        // initFragment.
        myCardsFragment.activityInterface = this;
        return myCardsFragment;
    }





    @Override
    public List<Card> getAllItems() {
        return cardService.getMyUniqueCardsForFilters();

    }

    @Override
    public Parcelable getGridViewState() {
        return gridViewState;
    }

    @Override
    public boolean isForResult() {
        return forResult;
    }

    @Override
    public void returnWithResult(InventoryCard item) {
        // The receiver is optional, but the activity navigates back either way.
        if (resultCallback != null) {
            resultCallback.onResultReceive(item);
        }
        mainActivity.goBack();
    }

    @Override
    public void takeScreenshot() {
        mainActivity.takeScreenShot();
    }

    @Override
    public boolean isNameToGuess(Card card) {
        // A card counts as a name to guess when the service has no true name for its player id.
        return !cardService.hasTrueName(card.playerId);
    }

    @Override
    public boolean isFiltered() {
        return cardFiltersInfo.isFiltered();
    }
}
