/*
 * Supplies the cards, filters and services that PredictorCardsFragment displays, and passes the
 * picked card to a waiting receiver. The constructor takes the activity's pack-and-play filter
 * object and resets several of its settings; setPositionFilter and setPositionsFilter narrow it
 * further. getItems chooses its source by squad type: regular cards of one league for TOTS with a
 * league, a fixed nominee id list for TOTY, and all regular cards otherwise. Every branch drops
 * excluded players and sorts by the grid sort. setExcludedPlayerIds must be called before
 * getItems, because the set is read without a null check.
 */
package com.solvenix.dogefut22.predictor;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.CardComparator;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;
import com.solvenix.dogefut22.mycards.ProgressItemsCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class PredictorCardsPresenter implements StackablePresenter, PredictorCardsFragment.ActivityInterface {

    private CardFiltersInfo cardFiltersInfo;
    private MainActivity mainActivity;
    private FiveDragonsResultReceiver<Card> resultCallback;
    private PredictorSquadType predictorSquadType;
    private Integer leagueId;
    private Set<Integer> excludedPlayerIds;

    public PredictorCardsPresenter(MainActivity mainActivity, PredictorSquadType predictorSquadType, Integer leagueId) {
        this.mainActivity = mainActivity;
        this.predictorSquadType = predictorSquadType;
        // Clears the card, duplicate, favourite, not-owned and sort settings, so this picker
        // starts without those restrictions.
        this.cardFiltersInfo = mainActivity.getCardFiltersInfoPackAndPlay();

        cardFiltersInfo.setCard(null);
        cardFiltersInfo.setDuplicates(false);
        cardFiltersInfo.setFavorites(false);
        cardFiltersInfo.setOnlyNotOwned(false);
        cardFiltersInfo.setSortType(null);
        // leagueId is consulted only for TOTS squads.
        this.leagueId = leagueId;
    }

    public void setForResult(FiveDragonsResultReceiver<Card> resultReceiver) {
        this.resultCallback = resultReceiver;
    }


    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    @Override
    public Fragment createFragment() {
        return PredictorCardsFragment.newInstance(this);
    }

    /**
     * Always true, so every tap in the fragment ends in returnWithResult.
     */
    @Override
    public boolean isForResult() {
        return true;
    }

    @Override
    public void returnWithResult(Card card) {
        // The receiver is optional, but goBack runs either way, leaving the picker even when
        // nobody takes the result.
        if (this.resultCallback != null) {
            this.resultCallback.onResultReceive(card);
        }
        mainActivity.goBack();
    }

    @Override
    public List<Card> getAutocompleteItems() {
        // A fresh empty list, so the fragment's autocomplete has no suggestions.
        return new ArrayList();
    }

    @Override
    public CardService getCardService() {
        return mainActivity.getAppManager().getCardService();
    }

    @Override
    public List<Card> getItems() {
        final CardDao cardDao = mainActivity.getAppManager().getCardDao();
        List<Card> cards = new ArrayList<>();
        // TOTS with a null leagueId falls through to the last branch and lists all regular cards.
        if (predictorSquadType == PredictorSquadType.TOTS && leagueId != null) {
            for (Card card : getCards()) {
                if (card.leagueId == leagueId && cardFiltersInfo.isFulfilled(card) && !excludedPlayerIds.contains(card.playerId)) {
                    cards.add(card);
                }
            }
        } else if (predictorSquadType == PredictorSquadType.TOTY) {
            // The TOTY nominees are looked up by id and are not passed through the isRegular
            // filter that getCards applies.
            for (Integer cardId : getNomineesCards()) {
                Card card = cardDao.findById(cardId);
                if (cardFiltersInfo.isFulfilled(card) && !excludedPlayerIds.contains(card.playerId)) {
                    cards.add(card);
                }
            }
        } else {
            for (Card card : getCards()) {
                if (cardFiltersInfo.isFulfilled(card) && !excludedPlayerIds.contains(card.playerId)) {
                    cards.add(card);
                }
            }
        }

        // Re-sorted on every call using whatever grid sort the filter object currently holds.
        Collections.sort(cards, new CardComparator(cardFiltersInfo.getGridSort()));
        return cards;
    }

    @Override
    public ProgressItemsCreator getProgressItemsManager() {
        // Progress is built over all regular cards, regardless of squad type, each wrapped in an
        // InventoryCard with only its card set.
        List<InventoryCard> inventoryCards = new ArrayList<>();
        for (Card card : getCards()) {
            InventoryCard inventoryCard = new InventoryCard();
            inventoryCard.card = card;
            inventoryCards.add(inventoryCard);
        }

        return new ProgressItemsCreator(inventoryCards, mainActivity.getAppManager().getCardDao().getList());
    }

    /**
     * Regular cards only, with a new list built from the DAO on each call.
     */
    private List<Card> getCards() {
        CardDao cardDao = mainActivity.getAppManager().getCardDao();
        List<Card> cards = new ArrayList<>();
        for (Card card : cardDao.getList()) {
            if (card.isRegular()) {
                cards.add(card);
            }
        }
        return cards;
    }

    @Override
    public CardFiltersInfo getCardFilterInfo() {
        return cardFiltersInfo;
    }

    public void setPositionFilter(String position) {
        cardFiltersInfo.setPosition(position);
    }

    /**
     * Stores the given set itself. getItems requires it to be non-null.
     */
    public void setExcludedPlayerIds(Set<Integer> excludedPlayers) {
        this.excludedPlayerIds = excludedPlayers;
    }

    public void setPositionsFilter(List<String> positions) {
        cardFiltersInfo.setPositions(positions);
    }

    /**
     * Fixed TOTY nominee card ids, returned as a new fixed-size list on each call.
     */
    private List<Integer> getNomineesCards() {
        return Arrays.asList(500479, 500336, 500534, 500456, 500413, 500591,
                500983, 500466, 500476, 500389, 500493, 500391, 500408, 500539, 500588,
                500339, 501180, 500618, 500349, 500532, 500504, 500374, 500552, 500499,
                500433, 500222, 500225, 500221, 500498, 500511, 500533, 500126, 500461,
                500880, 500292, 500236, 500645, 500140, 500796, 500397, 500513, 500482,
                500355, 500446, 500196, 500223, 500488, 500652, 500690, 500375, 500335,
                500519, 500341, 500711, 500600, 500220, 500338, 501210, 500224, 500544,
                500141, 501219, 500395, 500496, 500276, 500357, 500411, 500181, 500087,
                500275, 500434, 500138, 500044, 500125, 500468, 500808, 500239, 500277,
                500507, 501222);

    }


}
