/*
 * Backs AllCardsFragment with cards from the card DAO. They are narrowed by a shared
 * CardFiltersInfo, an overall ceiling, optional ownership filtering and excluded player and card
 * ids, then sorted by the filter's grid sort. A caller picks a mode before the fragment
 * initializes. setForResult returns one clicked card and goes back, while setForMultiResult
 * preloads checked cards and limits and delivers the final checked set when back is pressed.
 * Without either call, the grid is browse-only.
 */
package com.solvenix.dogefut22.conceptsquad;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.CardComparator;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.FiveDragonsMultiResultReceiver;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;
import com.solvenix.dogefut22.mycards.ProgressItemsCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AllCardsPresenter implements StackablePresenter, AllCardsFragment.ActivityInterface {

    private MainActivity mainActivity;
    private int maxOverall;
    private FiveDragonsResultReceiver<Card> resultCallback;
    private boolean forResult = false;
    private boolean forMultiResult = false;
    private List<Card> initialCheckedCards;
    private FiveDragonsMultiResultReceiver<Card> multiResultCallback;
    private int additionalCount;
    private int maxCount;
    private Set<Integer> excludedPlayerIds = new HashSet<>();
    private Set<Integer> excludedCardIds = new HashSet<>();
    private CardFiltersInfo cardFiltersInfo;
    private AllCardsFragment allCardsFragment;

    public AllCardsPresenter(MainActivity mainActivity, CardFiltersInfo cardFiltersInfo) {
        // Uses 200 as the overall ceiling in getItems.
        this(mainActivity, cardFiltersInfo, 200);
    }

    public AllCardsPresenter(MainActivity mainActivity, CardFiltersInfo cardFiltersInfo, int maxOverall) {
        this.mainActivity = mainActivity;
        this.cardFiltersInfo = cardFiltersInfo;
        // Clears any single card left on the passed filter object, which is shared with the
        // fragment through getCardFilterInfo.
        cardFiltersInfo.setCard(null);
        this.maxOverall = maxOverall;
    }

    @Override
    public Fragment createFragment() {
        allCardsFragment = AllCardsFragment.newInstance(this);
        return allCardsFragment;
    }

    public void setForResult(FiveDragonsResultReceiver<Card> resultCallback) {
        forResult = true;
        this.resultCallback = resultCallback;
    }

    /**
     * currentInUseCards start checked. additionalCount is added to the checked count before it is
     * compared with maxCount in the fragment's click handler.
     */
    public void setForMultiResult(List<Card> currentInUseCards, int additionalCount, int maxCount,
                                  FiveDragonsMultiResultReceiver<Card> multiResultCallback) {
        forMultiResult = true;
        this.multiResultCallback = multiResultCallback;
        this.initialCheckedCards = currentInUseCards;
        this.additionalCount = additionalCount;
        this.maxCount = maxCount;
    }

    @Override
    public List<Card> getInitialCheckedCards() {
        return initialCheckedCards;
    }

    @Override
    public void returnWithResult(Card card) {
        // Without a callback, the screen still closes.
        if (resultCallback != null) {
            resultCallback.onResultReceive(card);
        }
        mainActivity.goBack();
    }

    @Override
    public List<Card> getAutocompleteItems() {
        return mainActivity.getAppManager().getCardDao().getList();
    }

    @Override
    public CardService getCardService() {
        return mainActivity.getAppManager().getCardService();
    }

    @Override
    public boolean isForResult() {
        return forResult;
    }

    @Override
    public boolean isForMultiResult() {
        return forMultiResult;
    }

    @Override
    public List<Card> getItems() {
        List<Card> result = new ArrayList<>();
        // With only-not-owned on, owned unique card ids are excluded; otherwise an empty set
        // excludes nothing.
        Set<Integer> inventoryIds = cardFiltersInfo.isOnlyNotOwned() ? getCardService().getUniqueCardIds() : new HashSet<>();
        for (Card card : mainActivity.getAppManager().getCardDao().getList()) {
            // A card must pass all five tests. For example, with maxOverall 85 an 86-rated card is
            // dropped even if the filters accept it.
            if (cardFiltersInfo.isFulfilled(card) && card.overall <= maxOverall && !inventoryIds.contains(card.id)
                    && !excludedPlayerIds.contains(card.playerId) && !excludedCardIds.contains(card.id)) {
                result.add(card);
            }
        }
        // A new list is built and sorted on each call, so the fragment always gets the current
        // filter result.
        Collections.sort(result, new CardComparator(cardFiltersInfo.getGridSort()));
        return result;
    }

    @Override
    public ProgressItemsCreator getProgressItemsManager() {
        // A fresh creator is built on each call from the inventory and the full card list.
        return new ProgressItemsCreator(mainActivity.getAppManager().getCardService().getInventoryList(),
                mainActivity.getAppManager().getCardDao().getList());
    }

    public void setPositionFilter(String name) {
        cardFiltersInfo.setPosition(name);
    }

    /**
     * Both exclusion setters keep the given set itself rather than a copy, so later changes by the
     * caller show up in the next getItems call.
     */
    public void setExcludedPlayerIds(Set<Integer> excludedPlayerIds) {
        this.excludedPlayerIds = excludedPlayerIds;
    }

    @Override
    public CardFiltersInfo getCardFilterInfo() {
        return cardFiltersInfo;
    }

    @Override
    public Set<Integer> getInventorySet() {
        return mainActivity.getAppManager().getCardService().getUniqueCardIds();
    }

    @Override
    public int getAdditionalCount() {
        return additionalCount;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    public void setPositionsFilter(List<String> positions) {
        cardFiltersInfo.setPositions(positions);
    }

    public void setExcludedCardIds(Set<Integer> excludedCardIds) {
        this.excludedCardIds = excludedCardIds;
    }

    @Override
    public boolean onBackPressed() {
        // Hands back the checked set in every case and needs createFragment to have run, since
        // allCardsFragment is read here; the method always returns false.
        if (multiResultCallback != null) {
            multiResultCallback.onResultReceive(allCardsFragment.getCheckedSet());
        }
        return false;
    }
}
