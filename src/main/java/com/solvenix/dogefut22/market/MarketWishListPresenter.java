/*
 * Backs the wish-list screen: it stores wish-list ids through WishListDao, resolves each id to a
 * card or a club with the app manager's DAOs, and fetches market prices through MarketCloudFunDao.
 * Each method opens a fresh WishListDao and reads the list again, so the presenter caches nothing
 * about the list. Prices and the time of the last successful fetch are static, so they outlive
 * both the presenter and the fragment and drive the refresh cooldown the fragment shows.
 * createFragment hands this object to the fragment as its interface.
 */
package com.solvenix.dogefut22.market;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.ClubDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MarketWishListPresenter implements StackablePresenter, MarketWishListFragment.MarketWishListFragmentInterface {

    private MainActivity mainActivity;
    /**
     * Last fetched prices by card or club id, shared by every instance; replaced whole on each
     * successful fetch and changed one entry at a time by setPrice.
     */
    public static Map<Integer, Integer> prices = new HashMap<>();
    /**
     * Milliseconds of the last successful fetch; 0 means there has been none yet in this process,
     * which getNextRequestSeconds treats as no cooldown.
     */
    public static long lastRefreshTime = 0;
    static final int NEXT_REFRESH_SECONDS = 20;
    /**
     * Maximum number of entries, checked by the fragment before adding and here before a price
     * request.
     */
    static final int WISH_LIST_SIZE = 20;

    public MarketWishListPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Card getCard(int id) {
        return mainActivity.getAppManager().getCardDao().findById(id);
    }

    public Club getClub(int id) {
        return mainActivity.getAppManager().getClubDao().findById(id);
    }

    /**
     * Ids whose card or club no longer resolves are dropped, while order and duplicates from
     * storage are kept.
     */
    @Override
    public List<Integer> getWishList() {
        List<Integer> result = new ArrayList<>();
        WishListDao wishListDao = new WishListDao(mainActivity);
        List<Integer> wishList = wishListDao.getWishList();
        for (int cardId : wishList) {
            Card card = getCard(cardId);
            if (card != null) {
                result.add(card.id);
            } else {
                Club club = getClub(cardId);
                if (club != null) {
                    result.add(club.id);
                }
            }
        }
        return result;
    }

    /**
     * Same resolution as getWishList, but returned as an id-to-price map using the card's price or
     * the club price; duplicate ids collapse into one key.
     */
    @Override
    public Map<Integer, Integer> getWishListIds() {
        Map<Integer, Integer> result = new HashMap<>();
        WishListDao wishListDao = new WishListDao(mainActivity);
        List<Integer> wishList = wishListDao.getWishList();
        for (int cardId : wishList) {
            Card card = getCard(cardId);
            if (card != null) {
                result.put(card.id, card.getPrice());
            } else {
                Club club = getClub(cardId);
                if (club != null) {
                    result.put(club.id, Club.getClubPrice(club));
                }
            }
        }
        return result;
    }

    @Override
    public CardService getCardService() {
        return mainActivity.getAppManager().getCardService();
    }

    @Override
    public void addCard(Card card) {
        addItem(card.id);
    }

    @Override
    public void addClub(Club club) {
        addItem(club.id);
    }

    /**
     * Inserts only when the id is not stored yet, so adding the same item twice keeps one entry.
     */
    private void addItem(int id) {
        WishListDao wishListDao = new WishListDao(mainActivity);
        List<Integer> wishList = wishListDao.getWishList();
        if (!wishList.contains(id)) {
            wishListDao.insertCard(id);
        }
    }

    @Override
    public void refreshPrices(Runnable onCompleteCallback, Runnable onFailCallback) {
        Map<Integer, Integer> wishListIds = getWishListIds();

        // More than 20 resolved entries fails at once with a toast; an empty map sends nothing and
        // runs neither callback.
        if(wishListIds.size()>WISH_LIST_SIZE) {
            ToastDialog.makeText(mainActivity, "Too many cards on wish list", Toast.LENGTH_SHORT).show();
            onFailCallback.run();
        } else if (!wishListIds.isEmpty()) {
            MarketCloudFunDao dao = new MarketCloudFunDao(mainActivity, mainActivity.getStateService());
            dao.getPrices(wishListIds, new MarketCloudFunDao.OnCheckPricesCallback() {
                @Override
                public void onPostExecute(Map<Integer, Integer> prices, boolean suppressError) {
                    if (prices != null) {
                        // A non-null map counts as success: the time is recorded for the cooldown
                        // and the shared prices are replaced before the fragment reloads its grid.
                        // On null the toast is skipped when suppressError is set, but
                        // onFailCallback still runs.
                        lastRefreshTime = System.currentTimeMillis();
                        MarketWishListPresenter.prices = prices;
                        onCompleteCallback.run();
                    } else {
                        if(!suppressError) {
                            mainActivity.showToast(mainActivity.getString(R.string.problem_with_market_request));
                        }
                        onFailCallback.run();
                    }
                }
            });
        }

    }

    public Map<Integer, Integer> getPrices() {
        return prices;
    }

    public Integer getPrice(int cardId) {
        return prices.get(cardId);
    }

    @Override
    public Fragment createFragment() {
        return MarketWishListFragment.newInstance(this);
    }

    public static void setPrice(int cardId, Integer price) {
        prices.put(cardId, price);
    }

    /**
     * Seconds left of the cooldown after the last successful fetch, never below 0. The cast binds
     * before the division: with 7,500 ms elapsed, 20 - 7500 / 1000 = 13, and after 25 s the result
     * of -5 is clamped to 0.
     */
    public int getNextRequestSeconds() {
        long milliseconds = System.currentTimeMillis() - lastRefreshTime;
        if(lastRefreshTime==0) {
            return 0;
        }
        int seconds = NEXT_REFRESH_SECONDS - (int)milliseconds / 1000;
        if(seconds<0){
            return 0;
        }
        return seconds;
    }

    @Override
    public List<Card> getWishListCards() {
        List<Card> result = new ArrayList<>();
        CardDao cardDao = mainActivity.getAppManager().getCardDao();
        WishListDao wishListDao = new WishListDao(mainActivity);
        List<Integer> wishList = wishListDao.getWishList();
        for (int cardId : wishList) {
            Card card = cardDao.findById(cardId);
            if(card!=null) {
                result.add(card);
            }
        }
        return result;
    }

    /**
     * Makes the card part of the list match the given set. Stored ids that resolve to a card not
     * in the set are deleted, and ids that are not cards are left alone. Then each card in the set
     * whose id was not in the list read at the start is inserted.
     */
    public void setCards(Set<Card> cards) {
        WishListDao wishListDao = new WishListDao(mainActivity);
        CardDao cardDao = mainActivity.getAppManager().getCardDao();
        List<Integer> wishList = wishListDao.getWishList();
        for (int cardId : wishList) {
            Card card = cardDao.findById(cardId);
            if(card!=null) {
                if(!cards.contains(card)){
                    wishListDao.deleteFromWishList(cardId);
                }

            }
        }
        for(Card card : cards) {
            if(!wishList.contains(card.id)) {
                wishListDao.insertCard(card.id);
            }

        }
    }

    @Override
    public void removeFromWishList(int id) {
        WishListDao wishListDao = new WishListDao(mainActivity);
        wishListDao.deleteFromWishList(id);
    }

    /**
     * Counts the stored ids that resolve to a club, duplicates included.
     */
    @Override
    public int getWishListClubCount() {
        int size = 0;
        WishListDao wishListDao = new WishListDao(mainActivity);
        ClubDao clubDao = mainActivity.getAppManager().getClubDao();
        List<Integer> wishList = wishListDao.getWishList();
        for (int cardId : wishList) {
            Club club = clubDao.findById(cardId);
            if(club!=null) {
                size++;
            }
        }
        return size;
    }
}
