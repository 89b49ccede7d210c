/*
 * Feeds the upgrader fragment with data from the player's inventory and returns the chosen card to
 * a caller. It creates the fragment with itself as the ActivityInterface. setForResult switches it
 * into result mode, and returnWithResult delivers the card to the receiver and navigates back.
 * isCardTypeOkForUpgrader decides which card types are eligible, and UpgradeProposalCreator reuses
 * it to group target cards.
 */
package com.solvenix.dogefut22.upgrader;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.InventoryCardComparator;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;
import com.solvenix.dogefut22.mycards.ProgressItemsCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CardUpgraderPresenter implements StackablePresenter, CardUpgraderFragment.ActivityInterface {

    /**
     * Stays false until setForResult is called; the fragment returns a tapped card only when this
     * is true.
     */
    private boolean forResult = false;
    private MainActivity mainActivity;
    private FiveDragonsResultReceiver<InventoryCard> resultCallback;

    public CardUpgraderPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return CardUpgraderFragment.newInstance(this);
    }

    /**
     * Must be called before the user picks a card for the pick to be delivered.
     */
    public void setForResult(FiveDragonsResultReceiver<InventoryCard> resultCallback) {
        this.forResult = true;
        this.resultCallback = resultCallback;
    }

    @Override
    public void returnWithResult(InventoryCard card) {
        if (this.resultCallback != null) {
            this.resultCallback.onResultReceive(card);
        }
        // Navigation back happens even when no receiver was set.
        this.mainActivity.goBack();
    }

    @Override
    public List<Card> getAutocompleteItems() {
        List<Card> result = new ArrayList<>();
        for (InventoryCard inventoryCard : this.mainActivity.getAppManager().getCardService().getInventoryList()) {
            if (!result.contains(inventoryCard.card) && isCardTypeOkForUpgrader(inventoryCard.card.cardType)) {
                result.add(inventoryCard.card);
            }
        }
        return result;
    }

    @Override
    public boolean isForResult() {
        return this.forResult;
    }

    @Override
    public List<InventoryCard> getItems(CardFiltersInfo cardFilterInfo) {
        List<InventoryCard> items = new ArrayList<>();
        Set<Integer> duplicatesSet = new HashSet<>();

        for (InventoryCard inventoryCard : this.mainActivity.getAppManager().getCardService().getInventoryList()) {
            // Cards on sale are excluded first; then the filter and the type check must both pass.
            if (!inventoryCard.onSale && cardFilterInfo.isFulfilled(inventoryCard) && isCardTypeOkForUpgrader(inventoryCard.card.cardType)) {
                // In duplicates mode the first copy of each card id is skipped and only the
                // further copies are listed. For example, three copies of id 7 give two entries,
                // and a single copy gives none.
                if (cardFilterInfo.getDuplicates()) {
                    int itemId = inventoryCard.card.id;
                    if (duplicatesSet.contains(itemId)) {
                        items.add(inventoryCard);
                    } else {
                        duplicatesSet.add(itemId);
                    }
                } else {
                    items.add(inventoryCard);
                }
            }
        }

        // The result is ordered by the sort chosen in the filter info.
        Collections.sort(items, new InventoryCardComparator(cardFilterInfo.getGridSort()));

        return items;
    }

    @Override
    public ProgressItemsCreator getProgressItemsManager() {
        // A new creator is built on every call, from the current inventory and the full card list.
        return new ProgressItemsCreator(this.mainActivity.getAppManager().getCardService().getInventoryList(), this.mainActivity.getAppManager().getCardDao().getList());
    }

    /**
     * Only these twelve types can be upgraded. Every other type falls into a separate group in
     * UpgradeProposalCreator.
     */
    public static boolean isCardTypeOkForUpgrader(CardType cardType) {
        return cardType == CardType.NONRARE_GOLD ||
                cardType == CardType.RARE_GOLD ||
                cardType == CardType.NONRARE_SILVER ||
                cardType == CardType.RARE_SILVER ||
                cardType == CardType.NONRARE_BRONZE ||
                cardType == CardType.RARE_BRONZE ||
                cardType == CardType.NONRARE_CHAMP ||
                cardType == CardType.RARE_CHAMP ||
                cardType == CardType.LIB ||
                cardType == CardType.LIB_SUDA ||
                cardType == CardType.LIB_MOTM||
                cardType == CardType.SUD_MOTM;
    }
}
