/*
 * Supplies the pack-and-play card chooser with its cards, filters and result handling, acting as
 * the chooser fragment's host. The constructor resets the filter settings taken from the activity,
 * and the position and excluded-player setters narrow them further. getItems then filters and
 * sorts the fixed card list each time the grid refreshes. A tapped card goes to the optional
 * callback before the screen goes back.
 */
package com.solvenix.dogefut22.packandplay;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.CardComparator;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;
import com.solvenix.dogefut22.mycards.ProgressItemsCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class PackAndPlayCardsPresenter implements StackablePresenter, PackAndPlayCardsFragment.ActivityInterface {
    private MainActivity mainActivity;
    private FiveDragonsResultReceiver<Card> resultCallback;
    private List<Card> cards;
    private CardFiltersInfo cardFiltersInfo;
    private Set<Integer> excludedPlayerIds;

    public PackAndPlayCardsPresenter(MainActivity mainActivity, List<Card> cards) {
        this.mainActivity = mainActivity;
        // Card, duplicate, favourite, not-owned and sort settings are reset each time a presenter
        // is made, so earlier choices don't narrow this list.
        cardFiltersInfo = mainActivity.getCardFiltersInfoPackAndPlay();
        cardFiltersInfo.setCard(null);
        cardFiltersInfo.setDuplicates(false);
        cardFiltersInfo.setFavorites(false);
        cardFiltersInfo.setOnlyNotOwned(false);
        cardFiltersInfo.setSortType(null);
        this.cards = cards;
    }

    public void setForResult(FiveDragonsResultReceiver<Card> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    @Override
    public boolean isForResult() {
        // Always true, so every grid tap returns a card.
        return true;
    }

    @Override
    public void returnWithResult(Card card) {
        // The callback is optional, but goBack runs either way.
        if (resultCallback != null) {
            resultCallback.onResultReceive(card);
        }
        mainActivity.goBack();
    }

    @Override
    public List<Card> getAutocompleteItems() {
        return new ArrayList<>();
    }

    @Override
    public CardService getCardService() {
        return mainActivity.getAppManager().getCardService();
    }

    @Override
    public List<Card> getItems() {
        // setExcludedPlayerIds must have been called first. Example: cards for players 5 and 7
        // with excluded set {7} leave only the player-5 card, provided it also passes the filters.
        List<Card> itemsList = new ArrayList<>();

        for (Card card : cards) {
            if(cardFiltersInfo.isFulfilled(card) && !excludedPlayerIds.contains(card.playerId)) {
                itemsList.add(card);
            }
        }

        CardFiltersInfo filtersInfo = getCardFilterInfo();

        // Sorted with the grid sort from the same filter object used for the filtering above.
        Collections.sort(itemsList, new CardComparator(filtersInfo.getGridSort()));
        return itemsList;
    }

    @Override
    public ProgressItemsCreator getProgressItemsManager() {
        // Each card is wrapped in an InventoryCard with only its card field set.
        List<InventoryCard> possibleCards = new ArrayList<>();
        for (Card card : cards) {
            InventoryCard inventoryCard = new InventoryCard();
            inventoryCard.card = card;
            possibleCards.add(inventoryCard);
        }

        return new ProgressItemsCreator(possibleCards, mainActivity.getAppManager().getCardDao().getList());
    }

    @Override
    public CardFiltersInfo getCardFilterInfo() {
        return cardFiltersInfo;
    }

    @Override
    public Fragment createFragment() {
        return PackAndPlayCardsFragment.newInstance(this);
    }

    /**
     * Filter changes take effect on the next getItems call, that is, the next grid refresh.
     */
    public void setPositionFilter(String position) {
        cardFiltersInfo.setPosition(position);
    }

    public void setExcludedPlayerIds(Set<Integer> excludedPlayerIds) {
        this.excludedPlayerIds = excludedPlayerIds;
    }

    public void setPositionsFilter(List<String> positions) {
        cardFiltersInfo.setPositions(positions);
    }
}
