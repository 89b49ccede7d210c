/*
 * Runs the client side of a market where player cards and club items are listed, withdrawn, cashed
 * in after a sale, bought, and priced. Each public operation sends a request through
 * MarketCloudFunDao and handles the answer in an anonymous listener. The listener turns the
 * integer result code into a toast, local changes made through CardService and MainActivity, and a
 * boolean passed back to the caller. A null result means the request itself failed, and a generic
 * market error toast is shown. Buying also sends a UserCoinsInfo summary built from coin-source
 * totals and inventory contents. Results arrive asynchronously, so callers must act in their
 * callbacks, not after the method returns.
 */
package com.solvenix.dogefut22.market;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateServiceCoins;
import com.solvenix.dogefut22.cards.CardInfo;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.market.model.BuyItemResult;
import com.solvenix.dogefut22.market.model.FinalizeSellResult;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;
import java.util.Map;

/**
 * Keeps no market state of its own; it only holds the collaborators set in the constructor, and
 * every outcome leaves through toasts, CardService updates, coin changes or the callback
 * interfaces declared below.
 */
public class MarketService {

    private final MainActivity mainActivity;
    private CardService cardService;
    private MarketCloudFunDao marketCloudFunDao;
    private final ToastMaker toastMaker;

    /**
     * Reads CardService and the state service from the activity right away, so the activity's app
     * manager and state service must already exist when this is constructed.
     */
    public MarketService(MainActivity activity, ToastMaker toastMaker) {
        this.mainActivity = activity;
        this.toastMaker = toastMaker;
        this.cardService = activity.getAppManager().getCardService();
        this.marketCloudFunDao = new MarketCloudFunDao(activity, activity.getStateService());
    }

    /**
     * Returns true only when an active network exists and reports itself connected; when there is
     * no active network, getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Lists a club item, using its numeric inventoryItemId as a string listing key;
     * removeClubFromSale and finalizeClubSale derive the same key. Codes 0 and 1 both set the
     * local on-sale flag: with 1 the server already had the listing, so the flag is brought into
     * line with it.
     */
    public void putOnSaleClub(CardInfo cardInfo, int price, final CardOnMarketCallback onCardOnMarket) {
        Log.i("smok", "Put on sale");
        marketCloudFunDao.putOnSale(cardInfo.club.id, price, String.valueOf(cardInfo.inventoryItem.inventoryItemId),
                new MarketCloudFunDao.OnPostExecuteListener() {
            @Override
            public void onPostExecute(Integer result) {
                if (result == null) {
                    Log.i("smok", "Result null");
                    showRequestError(mainActivity, toastMaker);
                } else {
                    Log.i("smok", "Result " + result);
                    switch (result) {
                        case 0:
                            cardService.updateItemOnSale(cardInfo.inventoryItem, true);
                            toastMaker.showToast(mainActivity.getString(R.string.card_has_been_added_to_market));
                            break;
                        case 1:
                            cardService.updateItemOnSale(cardInfo.inventoryItem, true);
                            toastMaker.showToast(mainActivity.getString(R.string.error_card_is_already_on_market));
                            break;
                        case 2:
                            toastMaker.showToast(mainActivity.getString(R.string.too_many_cards_on_market));
                            break;
                        default:
                            toastMaker.showToast(mainActivity.getString(R.string.error_card_was_used_on_market));
                            break;
                    }
                    // Reached for every non-null code, including 2 and the default, so true here
                    // means the server answered, not that the item was listed.
                    onCardOnMarket.onCardOnMarket(true);
                }
            }
        });
    }

    /**
     * Player-card variant keyed by the inventory card's guid. Unlike the club path, it reports
     * false on a null result and maps code 4 to the maintenance message.
     */
    public void putOnSale(CardInfo cardInfo, int price, final CardOnMarketCallback onCardOnMarket) {
        Log.i("smok", "Put on sale");
        marketCloudFunDao.putOnSale(cardInfo.card.id, price, cardInfo.inventoryCard.guid,
                new MarketCloudFunDao.OnPostExecuteListener() {
            @Override
            public void onPostExecute(Integer result) {
                if (result == null) {
                    Log.i("smok", "Result null");
                    showRequestError(mainActivity, toastMaker);
                    onCardOnMarket.onCardOnMarket(false);
                } else {
                    Log.i("smok", "Result " + result);
                    switch (result) {
                        case 0:
                            cardService.updateOnSale(cardInfo.inventoryCard, true);
                            toastMaker.showToast(mainActivity.getString(R.string.card_has_been_added_to_market));
                            break;
                        case 1:
                            cardService.updateOnSale(cardInfo.inventoryCard, true);
                            toastMaker.showToast(mainActivity.getString(R.string.error_card_is_already_on_market));
                            break;
                        case 2:
                            toastMaker.showToast(mainActivity.getString(R.string.too_many_cards_on_market));
                            break;
                        case 4:
                            toastMaker.showToast(mainActivity.getString(R.string.draftmaster_maintenance));
                            break;
                        default:
                            toastMaker.showToast(mainActivity.getString(R.string.error_card_was_used_on_market));
                            break;
                    }
                    onCardOnMarket.onCardOnMarket(true);
                }
            }
        });
    }

    public void removeFromSale(final InventoryCard inventoryCard, final CardOnMarketCallback onCardOnMarket) {
        // An inventoryId of 0L marks a card without a local inventory row; the flag is passed to
        // the DAO along with the guid.
        final boolean deleteWithFail = inventoryCard.inventoryId == 0L;
        marketCloudFunDao.removeFromSale(inventoryCard.guid, deleteWithFail,
                new MarketCloudFunDao.OnPostExecuteListener() {
            @Override
            public void onPostExecute(Integer result) {
                if (result == null) {
                    showRequestError(mainActivity, toastMaker);
                    onCardOnMarket.onCardOnMarket(false);
                } else {
                    // Code 0 clears the on-sale flag. Code 1 means the card was already sold, so
                    // the flag is left set and the card stays marked as on sale. Any other code is
                    // treated as already removed on the server, and the local flag is cleared as
                    // well.
                    switch (result) {
                        case 0:
                            cardService.updateOnSale(inventoryCard, false);
                            toastMaker.showToast(mainActivity.getString(R.string.item_removed_from_sale));
                            break;
                        case 1:
                            toastMaker.showToast(mainActivity.getString(R.string.item_was_sold));
                            break;
                        default:
                            cardService.updateOnSale(inventoryCard, false);
                            toastMaker.showToast(mainActivity.getString(R.string.item_already_removed));
                    }
                    onCardOnMarket.onCardOnMarket(true);
                }
            }
        });
    }

    /**
     * Club counterpart of removeFromSale. It uses the same string of inventoryItemId that
     * putOnSaleClub listed under, and derives the flag from inventoryItemId being 0L.
     */
    public void removeClubFromSale(final InventoryItem inventoryItem, final CardOnMarketCallback onCardOnMarket) {
        final boolean deleteWithFail = inventoryItem.inventoryItemId == 0L;
        marketCloudFunDao.removeFromSale(String.valueOf(inventoryItem.inventoryItemId), deleteWithFail,
                new MarketCloudFunDao.OnPostExecuteListener() {
            @Override
            public void onPostExecute(Integer result) {
                if (result == null) {
                    showRequestError(mainActivity, toastMaker);
                    onCardOnMarket.onCardOnMarket(false);
                } else {
                    switch (result) {
                        case 0:
                            cardService.updateItemOnSale(inventoryItem, false);
                            toastMaker.showToast(mainActivity.getString(R.string.item_removed_from_sale));
                            break;
                        case 1:
                            toastMaker.showToast(mainActivity.getString(R.string.item_was_sold));
                            break;
                        default:
                            cardService.updateItemOnSale(inventoryItem, false);
                            toastMaker.showToast(mainActivity.getString(R.string.item_already_removed));
                    }
                    onCardOnMarket.onCardOnMarket(true);
                }
            }
        });
    }

    /**
     * Collects a finished card sale. The credited amount is the caller's price argument, not a
     * value from FinalizeSellResult, so it is checked against MarketPriceDialog.getMaxPriceForCard
     * first. Code 1 still reports true because there is nothing left to finalize. Any other code
     * reports false and keeps the card.
     */
    public void finalizeSale(final InventoryCard inventoryCard, final int price, final OnFinalizeBuyCallback onFinalizeBuyCallback) {
        marketCloudFunDao.finalizeSale(inventoryCard.guid,
                new MarketCloudFunDao.OnPostFinalizeSellListener() {
            @Override
            public void onPostExecute(FinalizeSellResult result) {
                if (result == null) {
                    showRequestError(mainActivity, toastMaker);
                    onFinalizeBuyCallback.onFinalizeBuy(false);
                } else {
                    switch (result.res) {
                        case 0:
                            int maxPriceWithFee = MarketPriceDialog.getMaxPriceForCard(inventoryCard.card);

                            // Prices above the allowed maximum are not paid; the caller is told
                            // the sale failed
                            if(price > maxPriceWithFee) {
                                onFinalizeBuyCallback.onFinalizeBuy(false);
                                return;
                            }

                            // Coins are credited before the card leaves the inventory, and the
                            // market-sell event fires only after the caller has been told of
                            // success.
                            mainActivity.addCoins(price, CoinsSource.MARKET_SELL);
                            mainActivity.getAppManager().getCardService().removeFromInventory(inventoryCard.inventoryId);
                            toastMaker.showToast(mainActivity.getString(R.string.you_have_received,
                                    ActivityUtils.formatCurrency(price)));
                            onFinalizeBuyCallback.onFinalizeBuy(true);
                            new EventService(mainActivity).onMarketSell();
                            break;
                        case 1:
                            toastMaker.showToast(mainActivity.getString(R.string.error_card_was_removed_from_sale));
                            onFinalizeBuyCallback.onFinalizeBuy(true);
                            break;
                        default:
                            toastMaker.showToast(mainActivity.getString(R.string.error_item_not_sold_yet));
                            onFinalizeBuyCallback.onFinalizeBuy(false);
                    }
                }
            }
        });
    }

    /**
     * Club variant of finalizeSale. It caps the payout at a fixed 1000000 instead of a per-card
     * maximum. For example, a price of 1200000 is over the cap, so the callback gets false, no
     * coins are added and the item stays in the inventory.
     */
    public void finalizeClubSale(final InventoryItem inventoryItem, final int price, final OnFinalizeBuyCallback onFinalizeBuyCallback) {
        String guid = String.valueOf(inventoryItem.inventoryItemId);
        marketCloudFunDao.finalizeSale(guid,
                new MarketCloudFunDao.OnPostFinalizeSellListener() {
            @Override
            public void onPostExecute(FinalizeSellResult result) {
                if (result == null) {
                    showRequestError(mainActivity, toastMaker);
                    onFinalizeBuyCallback.onFinalizeBuy(false);
                } else {
                    switch (result.res) {
                        case 0:
                            int maxPriceWithFee = 1000000;

                            // Prices above the allowed maximum are not paid; the caller is told
                            // the sale failed
                            if(price > maxPriceWithFee) {
                                onFinalizeBuyCallback.onFinalizeBuy(false);
                                return;
                            }

                            mainActivity.addCoins(price, CoinsSource.MARKET_SELL);
                            mainActivity.getAppManager().getCardService().removeInventoryItem(inventoryItem.inventoryItemId);
                            toastMaker.showToast(mainActivity.getString(R.string.you_have_received,
                                    ActivityUtils.formatCurrency(price)));
                            onFinalizeBuyCallback.onFinalizeBuy(true);
                            new EventService(mainActivity).onMarketSell();
                            break;
                        case 1:
                            toastMaker.showToast(mainActivity.getString(R.string.error_card_was_removed_from_sale));
                            onFinalizeBuyCallback.onFinalizeBuy(true);
                            break;
                        default:
                            toastMaker.showToast(mainActivity.getString(R.string.error_item_not_sold_yet));
                            onFinalizeBuyCallback.onFinalizeBuy(false);
                    }
                }
            }
        });
    }

    /**
     * The id is looked up as a Card first and then as a Club, so a card wins if both share the id.
     * If neither exists, no request is sent and onBuyCallback is never called.
     */
    public void buyItem(int id, int maxPrice, OnBuyCardCallback onBuyCallback) {
        Card card = getCard(id);
        if(card != null) {
            MarketCardManager baseMarketCardManager = new MarketCardManager(mainActivity);
            buyCard(card.id, card, maxPrice, baseMarketCardManager, onBuyCallback);
        } else {
            Club club = getClub(id);
            if(club != null) {
                MarketBadgesManager baseMarketCardManager = new MarketBadgesManager(mainActivity);
                buyCard(club.id, club, maxPrice, baseMarketCardManager, onBuyCallback);
            }
        }
    }

    /**
     * Asks the server for the best price of an item. If the DAO reports the limit, result is
     * forced to null: the caller gets the request_error text, but no error toast is shown. A
     * successful answer increments the stored check counter.
     */
    public void checkPrice(int id, int marketItemType, CheckPriceCallback onFinish) {
        marketCloudFunDao.getBestPrice(id, marketItemType, new MarketCloudFunDao.OnPostBestPriceExecuteListener() {
            @Override
            public void onPostExecute(Integer result, boolean limit) {
                if(limit) {
                    result = null;
                } else if (result == null) {
                    showRequestError(mainActivity, toastMaker);
                } else {
                    MarketCheckLimitSharedPreferences limitSharedPreferences = new MarketCheckLimitSharedPreferences(mainActivity);
                    limitSharedPreferences.incLimit();
                }
                // result may be null here; getPriceText maps null, zero and positive values to
                // different texts.
                onFinish.onFinish(result, getPriceText(result));
            }
        });
    }

    /**
     * Generic over the item type: MarketCardManagerBase supplies the server id through getId and
     * adds the item to the inventory. maxPrice goes to the server, while the amount charged is the
     * result.price it returns, possibly raised for cards.
     */
    public <T> void buyCard(int id, T card, int maxPrice, MarketCardManagerBase<T> baseMarketCardManager, OnBuyCardCallback onBuyCallback) {
        MarketCloudFunDao.OnPostBuyExecuteCallback onPostBuyExecuteCallback = new MarketCloudFunDao.OnPostBuyExecuteCallback() {
            @Override
            public void onPostExecute(BuyItemResult result) {
                if (result == null) {
                    Log.i("smok", "Result null");
                    showRequestError(mainActivity, toastMaker);
                } else {
                    Log.i("smok", "buyCard Result " + result.res);
                    switch (result.res) {
                        // Someone else bought this listing; result.price is the next best price,
                        // stored for this id through MarketWishListPresenter.setPrice and shown in
                        // the toast.
                        case 1:
                            MarketWishListPresenter.setPrice(id, result.price);
                            toastMaker.showToast(mainActivity.getString(R.string.card_sold_to_someone_else_best_price,
                                    result.price));
                            if (onBuyCallback != null) {
                                onBuyCallback.onBuy(false);
                            }
                            break;
                        case 0:
                            // For example, if the server returns 800 for a Card whose price is
                            // 1000, the player is charged 1000. Club purchases always pay
                            // result.price unchanged.
                            int priceToPay = result.price;

                            // A player card is never sold below its own price
                            if (card instanceof Card) {
                                Log.i("smok", "Price below qs (buy): "  + priceToPay);
                                if(priceToPay < ((Card) card).price) {
                                    priceToPay = ((Card) card).price;
                                }
                            }

                            // The balance is checked only after the server has answered with code
                            // 0. When it is too low, nothing is added to the inventory, no coins
                            // are deducted and the callback gets false.
                            long coins = mainActivity.getCoins();
                            if (coins < priceToPay) {
                                toastMaker.showToast(mainActivity.getString(R.string.not_enough_coins));
                                if (onBuyCallback != null) {
                                    onBuyCallback.onBuy(false);
                                }
                                break;
                            }
                            // The item is added before the coins are deducted, and the purchase
                            // event and market-buy event are recorded only after both have
                            // happened.
                            baseMarketCardManager.addToInventory(card);
                            mainActivity.addCoins(-priceToPay, CoinsSource.MARKET_BUY);
                            toastMaker.showToast(mainActivity.getString(R.string.you_have_bought_card,
                                    ActivityUtils.formatCurrency(priceToPay)));
                            EventManager.addBuyEvent(mainActivity, card);
                            new EventService(mainActivity).onMarketBuy();
                            if (onBuyCallback != null) {
                                onBuyCallback.onBuy(true);
                            }
                            break;
                        case 2:
                            toastMaker.showToast(mainActivity.getString(R.string.card_was_sold_to_someone_else));
                            if (onBuyCallback != null) {
                                onBuyCallback.onBuy(false);
                            }
                            break;
                        // Every code other than 0, 1 and 2 is reported with the
                        // cannot-buy-from-yourself message.
                        default:
                            toastMaker.showToast(mainActivity.getString(R.string.cant_buy_from_yourself));
                            if (onBuyCallback != null) {
                                onBuyCallback.onBuy(false);
                            }
                            break;
                    }
                }
            }
        };
        // Built when the request is sent, so it captures the balance and inventory before this
        // purchase changes them.
        UserCoinsInfo userCoinsInfo = createUserCoinsInfo(mainActivity);
        marketCloudFunDao.buyCard(maxPrice, baseMarketCardManager.getId(card), onPostBuyExecuteCallback, userCoinsInfo);
    }

    /**
     * Builds a snapshot of the player's coin accounting: the per-source totals, the current
     * balance, the best overall among top players, and how many inventory cards share that
     * overall. diff compares the balance with the total of all sources. For example, sources
     * totalling 5000 with a balance of 5300 give a diff of 300.
     */
    public static UserCoinsInfo createUserCoinsInfo(MainActivity mainActivity) {
        UserCoinsInfo userCoinsInfo = new UserCoinsInfo();
        StateServiceCoins stateServiceCoins = mainActivity.getAppManager().getStateManager().getStateServiceCoins();

        Map<CoinsSource, Long> coinsSources = stateServiceCoins.getCoinsSources();
        long coinsFromSources = 0;
        // Every entry in the map is summed, including sources that are not copied into their own
        // field below.
        for(long val: coinsSources.values()) {
            coinsFromSources += val;
        }

        userCoinsInfo.achievementCoins = coinsSources.get(CoinsSource.ACHIEVEMENT);
        userCoinsInfo.dailyRewardCoins = coinsSources.get(CoinsSource.DAILY_REWARD);
        userCoinsInfo.fromCodesCoins = coinsSources.get(CoinsSource.FROM_CODES);
        userCoinsInfo.draftChallengesCoins = coinsSources.get(CoinsSource.DRAFT_CHALLENGES);
        userCoinsInfo.draftMasterCoins = coinsSources.get(CoinsSource.ACHIEVEMENT);
        userCoinsInfo.marketBuyCoins = coinsSources.get(CoinsSource.MARKET_BUY);
        userCoinsInfo.marketSellCoins = coinsSources.get(CoinsSource.MARKET_SELL);
        userCoinsInfo.packBuyCoins = coinsSources.get(CoinsSource.PACK_BUY);
        userCoinsInfo.quickSellCoins = coinsSources.get(CoinsSource.QUICK_SELL);
        userCoinsInfo.seasonsCoins = coinsSources.get(CoinsSource.SEASONS);
        userCoinsInfo.socialRewardCoins = coinsSources.get(CoinsSource.SOCIAL_REWARD);
        userCoinsInfo.smoqGamesRewardCoins = coinsSources.get(CoinsSource.SMOQ_GAMES_REWARD);
        userCoinsInfo.tradeIncome = coinsSources.get(CoinsSource.TRADE_INCOME);
        userCoinsInfo.tradeOutcome = coinsSources.get(CoinsSource.TRADE_OUTCOME);
        userCoinsInfo.coins = stateServiceCoins.getCoins();

        CardService cardService = mainActivity.getAppManager().getCardService();
        PackInfo packInfo = cardService.getTop9Players();
        // Uses the overall of the first card returned by getTop9Players, or 0 when that list is
        // empty.
        userCoinsInfo.bestOverall = packInfo.cards.isEmpty() ? 0 : packInfo.cards.get(0).card.overall;
        userCoinsInfo.howManyWithBestOverall = 0;

        // Difference between the current balance and the sum of all tracked coin sources
        userCoinsInfo.diff = userCoinsInfo.coins - coinsFromSources;

        List<InventoryCard> inventoryList = cardService.getInventoryList();
        // Scans the whole inventory and counts each card whose overall equals bestOverall. When
        // bestOverall fell back to 0, only cards with overall 0 match.
        for (InventoryCard inventoryCard : inventoryList) {
            if(inventoryCard.card.overall == userCoinsInfo.bestOverall) {
                userCoinsInfo.howManyWithBestOverall++;
            }
        }
        return userCoinsInfo;
    }

    /**
     * Receives the best price, or null on failure or limit, together with the display text built
     * for it.
     */
    public interface CheckPriceCallback {
        void onFinish(Integer result, String priceText);
    }

    /**
     * Lets the caller decide how messages are displayed; every user-facing message in this class
     * goes through it.
     */
    public interface ToastMaker {
        void showToast(String text);
    }

    /**
     * success is true whenever the server returned any code, as the put-on-sale and remove
     * handlers show.
     */
    public interface CardOnMarketCallback {
        void onCardOnMarket(boolean success);
    }

    /**
     * Called with true only after a completed purchase that deducted coins.
     */
    public interface OnBuyCardCallback {
        void onBuy(boolean success);
    }

    /**
     * Called with true both for a finalized sale and for a listing the server reports as removed.
     */
    public interface OnFinalizeBuyCallback {
        void onFinalizeBuy(boolean success);
    }

    /**
     * Shared by every listener for the null-result case, and static so it can be called with any
     * activity and ToastMaker.
     */
    public static void showRequestError(Activity activity, ToastMaker toastMaker) {
        toastMaker.showToast(activity.getString(R.string.problem_with_market_request));
    }

    /**
     * Looks the id up through the app manager's card DAO; buyItem treats a null return as "not a
     * card".
     */
    public Card getCard(int id) {
        return mainActivity.getAppManager().getCardDao().findById(id);
    }

    /**
     * Used by buyItem only after the card lookup failed, so an id present in both DAOs resolves to
     * the card.
     */
    public Club getClub(int id) {
        return mainActivity.getAppManager().getClubDao().findById(id);
    }

    /**
     * Maps null to request_error, a positive price to the formatted price_value string, and zero
     * or a negative value to no_offers. For example, 1500 yields price_value with the formatted
     * 1500, while 0 yields no_offers.
     */
    private String getPriceText(Integer result) {
        String result2;
        if (result != null) {
            if (result.intValue() > 0) {
                result2 = this.mainActivity.getString(R.string.price_value, new Object[]{ActivityUtils.formatCurrency(result.intValue())});
            } else {
                result2 = this.mainActivity.getString(R.string.no_offers);
            }
        } else {
            result2 = this.mainActivity.getString(R.string.request_error);
        }
        return result2;
    }
}
