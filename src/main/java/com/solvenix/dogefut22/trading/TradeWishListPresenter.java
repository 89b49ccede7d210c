/*
 * Acts as the stackable screen that creates TradeWishListFragment with itself as the fragment's
 * interface, and implements that interface on top of TradeWishListDao and the app's card DAO. Each
 * call opens a new TradeWishListDao on mainActivity; reads keep only stored ids that resolve to a
 * card, while writes either replace the whole table or delete one id.
 */
package com.solvenix.dogefut22.trading;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TradeWishListPresenter implements StackablePresenter, TradeWishListFragment.TradeWishListFragmentInterface {
    private MainActivity mainActivity;
    public static Map<Integer, Integer> prices = new HashMap<>();

    /**
     * Cap on wish-list entries, read by the fragment both for the add-button check and as the
     * picker's maximum selection.
     */
    static final int WISH_LIST_SIZE = 20;

    public TradeWishListPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Card getCard(int id) {
        return mainActivity.getAppManager().getCardDao().findById(id);
    }

    @Override
    public List<Integer> getWishList() {
        List<Integer> result = new ArrayList<>();

        // Each stored id is looked up as a card, and an id with no matching card is skipped,
        // as in getWishListCards.
        List<Integer> wishList = new TradeWishListDao(mainActivity).getWishList();
        for (Integer id : wishList) {
            Card card = getCard(id);
            if (card != null) {
                result.add(card.id);
            }
        }

        return result;
    }

    @Override
    public List<Card> getWishListCards() {
        List<Card> result = new ArrayList<>();
        CardDao cardDao = mainActivity.getAppManager().getCardDao();
        List<Integer> wishList = new TradeWishListDao(mainActivity).getWishList();
        for (Integer id : wishList) {
            Card card = cardDao.findById(id);
            if (card != null) {
                result.add(card);
            }
        }

        return result;
    }

    @Override
    public CardService getCardService() {
        return mainActivity.getAppManager().getCardService();
    }

    @Override
    public void setCards(Set<Card> cards) {
        TradeWishListDao tradeWishListDao = new TradeWishListDao(mainActivity);
        // Clearing the table first makes this a full replacement: an empty set empties the wish
        // list, and entries are inserted in the set's iteration order.
        tradeWishListDao.resetTable();

        for (Card card : cards) {
            tradeWishListDao.insertCard(card.id);
        }
    }

    @Override
    public Fragment createFragment() {
        return TradeWishListFragment.newInstance(this);
    }

    @Override
    public void removeFromWishList(int cardId) {
        TradeWishListDao tradeWishListDao = new TradeWishListDao(mainActivity);
        // Deletes only the given id; the fragment redraws its grid afterwards.
        tradeWishListDao.deleteFromWishList(cardId);
    }
}
