/*
 * Backs the card collection screen: it keeps the filter parameters it was built with and answers
 * the fragment's data requests from the app manager's club, nation, price and card services.
 * getCardCounts tallies the inventory into a fresh count per card id on each call. createFragment
 * hands the presenter itself to the new fragment as its data source.
 */
package com.solvenix.dogefut22.collection;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.utils.CounterBag;

import java.util.List;

public class CollectionBookPresenter implements StackablePresenter, CollectionBookFragment.CollectionBookFragmentInterface {
    private MainActivity mainActivity;
    private CollectionBookFragment.CollectionBookParams collectionBookParams;
    private AppManager appManager;

    public CollectionBookPresenter(MainActivity mainActivity,
                                   CollectionBookFragment.CollectionBookParams collectionBookParams) {
        this.mainActivity = mainActivity;
        this.collectionBookParams = collectionBookParams;
        // The app manager is read once here and reused by every getter.
        this.appManager = mainActivity.getAppManager();
    }

    @Override
    public String getClubShortName(Integer clubId) {
        return appManager.getClubDao().findById(clubId).shortName;
    }

    @Override
    public Nation getNation(Integer nationId) {
        return appManager.getNationDao().findById(nationId);
    }

    @Override
    public int getCardPrice(Card card) {
        return appManager.getPriceDao().getCardPrice(card);
    }

    @Override
    public CardService getCardService() {
        return appManager.getCardService();
    }


    @Override
    public List<Card> getAllCards() {
        return appManager.getCardDao().getList();
    }

    @Override
    public CounterBag<Integer> getCardCounts() {
        // A new bag is built on each call, so counts reflect the inventory at that moment; each
        // inventory entry adds one, so three copies of a card give 3.
        CounterBag<Integer> cardCounts = new CounterBag<>();

        List<InventoryCard> inventoryList = appManager.getCardService().getInventoryList();
        for (InventoryCard card : inventoryList) {
            cardCounts.add(card.card.id);
        }

        return cardCounts;
    }

    @Override
    public CollectionBookFragment.CollectionBookParams getCollectionBookParams() {
        // Returns the same object given at construction, not a copy.
        return collectionBookParams;
    }

    @Override
    public Fragment createFragment() {
        return CollectionBookFragment.newInstance(this);
    }


}
