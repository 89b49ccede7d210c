/*
 * Backs the circular action dialog for one card. It reports which actions are offered and supplies
 * the card's display values, then carries out the chosen action through the card service, the
 * market dialogs and the market service. It is built either around an inventory card or around a
 * bare card, and the bare-card constructor leaves inventoryCard and the remove runnable null.
 * Callers turn actions on with the setters before the dialog reads the matching getters, and every
 * flag starts false. A successful state-changing action runs onCardChangedRunnable so the owner
 * can refresh, while a quick sell runs onCardRemoveRunnable instead.
 */
package com.solvenix.dogefut22.mycards;

import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.app.PlayerOneStat;
import com.solvenix.dogefut22.app.PlayerStats;
import com.solvenix.dogefut22.app.PlayerStatsService;
import com.solvenix.dogefut22.cards.CardInfo;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.cards.PositionChangePresenter;
import com.solvenix.dogefut22.dialogs.DialogUtils;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.ChangePositionCardDao;
import com.solvenix.dogefut22.gamemodel.PlayerStat;
import com.solvenix.dogefut22.market.GuessNameHelper;
import com.solvenix.dogefut22.market.MarketDialog;
import com.solvenix.dogefut22.market.MarketPriceDialog;
import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.dogefut22.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CircleCardLayoutPresenter implements CircleCardLayoutManager.ActivityInterface {


    /**
     * Cards with an overall at or above this value cannot be put on sale or price-checked: an
     * overall of 99 passes, and 100 gets a toast instead.
     */
    private static final int MIN_MARKET_CANT_BUY_OVERALL = 100;
    private final MainActivity mainActivity;
    private final Card card;
    private final CardService cardService;
    private final InventoryCard inventoryCard;
    private final Runnable onCardChangedRunnable;
    private final Runnable onCardRemoveRunnable;
    /**
     * Each optional action starts switched off, so a newly built presenter offers none of them
     * until its setter is called.
     */
    private boolean changePositionEnabled = false;
    private Runnable dismissRunnable = null;
    private boolean favoriteEnabled = false;
    private boolean quickBuyEnable = false;
    private boolean removeFromMarketEnable = false;
    private boolean putOnSaleEnable = false;
    private boolean checkPriceEnable = false;
    private boolean quickSellEnable = false;

    private RemoveFromListCallback removeFromListCallback;
    /**
     * Boxed so that null means no price of our own: getSellPrice and hasMyPrice test for null, and
     * buy and finalizeMarketSell pass the value on as it is, null included.
     */
    private Integer myPrice;
    private boolean sellFromMarketEnable = false;
    private boolean canBuyItem = false;
    /**
     * Starts false and only changes through setNameToGuess.
     */
    private boolean nameToGuess;

    /**
     * Inventory constructor: the card is taken from the inventory card, and both runnables are
     * kept for change and removal events.
     */
    public CircleCardLayoutPresenter(MainActivity mainActivity, InventoryCard inventoryCard, Runnable onCardChangedRunnable, Runnable onCardRemoveRunnable) {
        this.mainActivity = mainActivity;
        this.inventoryCard = inventoryCard;
        this.card = inventoryCard.card;
        this.onCardChangedRunnable = onCardChangedRunnable;
        this.onCardRemoveRunnable = onCardRemoveRunnable;
        this.cardService = mainActivity.getAppManager().getCardService();
    }

    /**
     * Bare-card constructor: inventoryCard and the remove runnable stay null, so isInventoryCard
     * returns false. Methods that read inventoryCard (favorite toggling, quick sell, sale,
     * position change, stats) need an instance made by the other constructor.
     */
    public CircleCardLayoutPresenter(MainActivity mainActivity, Card card, Runnable onCardChangedRunnable) {
        this.mainActivity = mainActivity;
        this.card = card;
        this.inventoryCard = null;
        this.onCardChangedRunnable = onCardChangedRunnable;
        this.onCardRemoveRunnable = null;
        this.cardService = mainActivity.getAppManager().getCardService();
    }

    public void setQuickBuyEnable(boolean quickBuyEnable) {
        this.quickBuyEnable = quickBuyEnable;
    }

    public void setChangePositionEnabled(boolean changePositionEnabled) {
        Log.i("smok", "setChangePositionEnabled: "+changePositionEnabled);
        this.changePositionEnabled = changePositionEnabled;
    }

    @Override
    public void initCardLayout(ViewGroup addCardView) {
        // Passes whether the card service holds the player's true name. It also passes the changed
        // position for inventory cards, and null for a bare card.
        CardUtils.createAndAddCardView(mainActivity, addCardView,
                card, cardService.hasTrueName(card.playerId),
                inventoryCard != null ? inventoryCard.changedPosition : null);
    }

    @Override
    public String getItemName() {
        // The name is shown only when pictures are enabled; otherwise an empty string is returned.
        if (mainActivity.getShowPics()) {
            return card.name;
        }
        return "";
    }

    @Override
    public int getSellPrice() {
        // A price set through setMyPrice wins; otherwise the price DAO's value for the card is
        // used.
        if (myPrice != null) {
            return myPrice;
        }
        return mainActivity.getAppManager().getPriceDao().getCardPrice(card);
    }

    @Override
    public boolean hasMyPrice() {
        return myPrice != null;
    }

    @Override
    public boolean isChangePositionEnabled() {
        Log.i("smok", "isChangePositionEnabled: "+changePositionEnabled);
        return changePositionEnabled;
    }

    @Override
    public boolean gotoChangePosition() {
        // The position-change screen opens only for positions with at least one modifier.
        // Returning true tells the caller that navigation happened; otherwise a toast is shown and
        // false is returned.
        if(ChangePositionCardDao.getModifiers(inventoryCard.card.position).size()>0) {
            mainActivity.gotoPresenter(new PositionChangePresenter(mainActivity, inventoryCard));
            return true;
        } else {
            ToastDialog.makeText(mainActivity, mainActivity.getString(R.string.pos_cards_cant_modify), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public boolean isFavoriteEnabled() {
        return favoriteEnabled;
    }

    @Override
    public boolean getFavorite() {
        return inventoryCard.favorite;
    }

    @Override
    public void setFavorite(MyCircleDialogFragment f, boolean checked) {
        // A card listed on the market keeps its favorite state: the toast is shown, and nothing is
        // updated or refreshed.
        if(inventoryCard.onSale) {
            f.showToast(mainActivity.getString(R.string.cant_market_favourite));
            return;
        }
        cardService.updateFavorities(inventoryCard, checked);
        onCardChangedRunnable.run();
    }

    @Override
    public void sellCard() {
        // Coins are credited and the card removed only while its inventory id still exists, so a
        // sell of a card already gone pays nothing. The remove runnable runs in both cases.
        if (cardService.cardExistsInInventroy(inventoryCard.inventoryId)) {
            int cardPrice = cardService.getCardPrice(inventoryCard.card);
            mainActivity.addCoins(cardPrice, CoinsSource.QUICK_SELL);
            cardService.removeFromInventory(inventoryCard);
        }
        onCardRemoveRunnable.run();
    }


    @Override
    public boolean isOnSale() {
        return inventoryCard.onSale;
    }

    private String getDialogTitle() {
        return mainActivity.getString(R.string.market);
    }

    @Override
    public void removeFromMarket(MyCircleDialogFragment myCircleDialogFragment, Runnable runnableAfterRemove) {
        // The decision dialog's confirm step runs the long operation built by
        // getRemoveFromMarketLongOp, which does the actual removal.
        myCircleDialogFragment.showCustomDialog(new MyCircleDialogFragment.CustomDialogInterface() {
            @Override
            public View getView(ViewGroup root, MyCircleDialogFragment dialogFragment) {
                return DialogUtils.createDecisionDialogLongOpView(mainActivity,
                        myCircleDialogFragment,
                        root,
                        mainActivity.getString(R.string.market_remove_card),
                        getRemoveFromMarketLongOp(myCircleDialogFragment, runnableAfterRemove));
            }
        });
    }

    @Override
    public void putOnSale(MyCircleDialogFragment circleFragment, Runnable onPutOnSale) {
        // The checks run in order (untradeable, favorite, then overall threshold), and the first
        // that matches shows its toast. Only a card passing all three reaches the price dialog.
        if (!this.card.isTradable()) {
            circleFragment.showToast(mainActivity.getString(R.string.card_is_untradeable));
        } else if (inventoryCard.favorite) {
            circleFragment.showToast(mainActivity.getString(R.string.cant_sell_card_favorite));
        } else if (card.overall >= MIN_MARKET_CANT_BUY_OVERALL) {
            circleFragment.showToast(mainActivity.getString(R.string.cant_put_good_cards));
        } else {
            showPutOnSaleDialog(circleFragment, onPutOnSale);
        }
    }

    private void showPutOnSaleDialog(MyCircleDialogFragment circleFragment, Runnable onPutOnSale) {
        MarketPriceDialog marketPriceDialog = new MarketPriceDialog(mainActivity);
        // The price dialog gets a CardInfo wrapped around the inventory card, so this path needs
        // the inventory constructor.
        CardInfo cardInfo = new CardInfo(inventoryCard);
        Log.i("smok", "showPutOnSaleDialog");
        marketPriceDialog.showPriceDialog(circleFragment,
                cardInfo,
                aBoolean -> {
                    onPutOnSale.run();
                    onCardChangedRunnable.run();

                });
    }

    private DialogUtils.AsyncLongOpTask getRemoveFromMarketLongOp(MyCircleDialogFragment circleDialogFragment,
                                                                  Runnable runnableAfterRemove) {
        return new DialogUtils.AsyncLongOpTask() {
            @Override
            public void startAsyncLongTask(DialogUtils.AsyncLongOpOnFinish asyncLongOpOnFinish) {
                // Removal reports back asynchronously. The long-op dialog is finished first, then
                // the caller's runnable and the change runnable run, in that order.
                new MarketService(mainActivity, circleDialogFragment).removeFromSale(inventoryCard,
                        success -> {
                            asyncLongOpOnFinish.onFinish(true, null);
                            runnableAfterRemove.run();

                            onCardChangedRunnable.run();
                        });
            }
        };
    }

    @Override
    public void removeFromWishList() {
        // Does nothing when no callback is set. The same null test drives
        // isRemoveFromWishListEnable, so the action is offered only when it has somewhere to go.
        if(removeFromListCallback!=null) {
            removeFromListCallback.removeFromList(card);
        }
    }

    @Override
    public void buy(MyCircleDialogFragment circleFragment,
                    MarketService.OnFinalizeBuyCallback callback) {
        Log.i("smok", "show buy dialog");
        // myPrice may still be null here when no price of our own was set.
        MarketDialog.showBuyDialog(circleFragment,
                mainActivity,
                card.id,
                myPrice,
                new MarketService.OnBuyCardCallback() {
                    @Override
                    public void onBuy(boolean success) {
                        // The caller's callback gets every result, failed ones included, before
                        // the toast and refresh below.
                        callback.onFinalizeBuy(success);
                        // This toast shows only when success is true, as the change callback
                        // also depends on success.
                        if (success) {
                            mainActivity.showToast(mainActivity.getString(R.string.you_have_bought_the_card));
                        }
                        // The runnable is null-checked because the bare-card constructor accepts
                        // whatever the caller passes.
                        if(success && onCardChangedRunnable!=null) {
                            onCardChangedRunnable.run();
                        }
                    }
                });
    }

    @Override
    public void checkPriceOnMarket(MyCircleDialogFragment circleFragment) {
        // Uses the same first and last checks as putOnSale but skips the favorite test, and a high
        // overall gets the cant_buy_good_cards message.
        if (!this.card.isTradable()) {
            circleFragment.showToast(mainActivity.getString(R.string.card_is_untradeable));
        } else if (card.overall >= MIN_MARKET_CANT_BUY_OVERALL) {
            circleFragment.showToast(mainActivity.getString(R.string.cant_buy_good_cards));
        } else {
            // The card's own price and the canBuyItem flag are handed to the check-price dialog
            // unchanged.
            MarketDialog.showMarketCheckPriceDialog(card.getPrice(),
                    circleFragment,
                    mainActivity,
                    card.id,
                    canBuyItem,
                    new MarketService.OnBuyCardCallback() {
                        @Override
                        public void onBuy(boolean success) {
                            // A refresh is requested only after a successful purchase from the
                            // price dialog.
                            if(success && onCardChangedRunnable!=null) {
                                onCardChangedRunnable.run();
                            }
                        }
                    });
        }
    }

    public void setFavoriteEnabled(boolean favoriteEnabled) {
        this.favoriteEnabled = favoriteEnabled;
    }

    @Override
    public boolean isQuickBuyEnable() {
        return quickBuyEnable;
    }

    @Override
    public boolean isRemoveFromWishListEnable() {
        return removeFromListCallback!=null;
    }

    /**
     * Passing a non-null callback is what turns the wish-list removal action on; passing null
     * turns it off again.
     */
    public void setRemoveFromWishListEnabled(RemoveFromListCallback removeFromListCallback) {
        this.removeFromListCallback = removeFromListCallback;
    }

    /**
     * Once set, this class offers no way to return myPrice to null, so the price stays in force
     * for this presenter's lifetime.
     */
    public void setMyPrice(int price) {
        this.myPrice = price;
    }

    public void setRemoveFromMarketEnable(boolean removeFromMarketFromOveriewHuk) {
        // Only stores the flag read by isRemoveFromMarketEnable; the removal itself goes through
        // removeFromMarket.
        this.removeFromMarketEnable = removeFromMarketFromOveriewHuk;
    }

    @Override
    public boolean isRemoveFromMarketEnable() {
        return this.removeFromMarketEnable;
    }

    @Override
    public boolean isPutOnSaleEnable() {
        return putOnSaleEnable;
    }

    public void setPutOnSaleEnable(boolean putOnSaleEnable) {
        this.putOnSaleEnable = putOnSaleEnable;
    }

    @Override
    public boolean isCheckPriceEnable() {
        return checkPriceEnable;
    }

    public void setCheckPriceEnable(boolean checkPriceEnable) {
        this.checkPriceEnable = checkPriceEnable;
    }

    @Override
    public boolean isQuickSellEnable() {
        return quickSellEnable;
    }

    public void setQuickSellEnable(boolean quickSellEnable) {
        this.quickSellEnable = quickSellEnable;
    }

    @Override
    public boolean isSellFromMarketEnable() {
        return sellFromMarketEnable;
    }

    @Override
    public void finalizeMarketSell(MyCircleDialogFragment circleFragment,
                                   MarketService.OnFinalizeBuyCallback callback) {
        MarketService marketService = new MarketService(mainActivity ,circleFragment);
        // Finalizes the sale of the inventory card at myPrice. The caller's callback gets every
        // result, and the owner refreshes only on success.
        marketService.finalizeSale(inventoryCard,
                myPrice,
                new MarketService.OnFinalizeBuyCallback() {
                    @Override
                    public void onFinalizeBuy(boolean success) {
                        callback.onFinalizeBuy(success);
                        if(success && onCardChangedRunnable!=null) {
                            onCardChangedRunnable.run();
                        }
                    }
                });
    }

    @Override
    public GuessNameHelper getGuessNameHelper() {
        // A new helper is built on each call, bound to this card.
        return new GuessNameHelper(mainActivity, card);
    }

    public void setCanBuyItem(boolean canBuyItem) {
        this.canBuyItem = canBuyItem;
    }

    public void setSellFromMarketEnable(boolean sellFromMarketEnable) {
        this.sellFromMarketEnable = sellFromMarketEnable;
    }

    @Override
    public void onNameGuessed() {
        // Runs the change runnable without a null check, so this path expects a runnable to have
        // been supplied.
        onCardChangedRunnable.run();
    }

    @Override
    public boolean isNameToGuess() {
        return nameToGuess;
    }

    @Override
    public boolean isFavorite() {
        // Bare cards have no favorite state and always report false.
        if(inventoryCard!=null) {
            return inventoryCard.favorite;
        }
        return false;
    }

    @Override
    public void onDismiss() {
        // The dismiss hook is optional and runs once for each onDismiss call.
        if(this.dismissRunnable!=null) {
            dismissRunnable.run();
        }
    }

    @Override
    public List<PlayerOneStat> getPlayerOneStats() {
        // Profile rows (birth date, age, weight, height) appear only when a player stat record is
        // found. The match rows always appear and show 0 when no match stats exist.
        List<PlayerOneStat> list = new ArrayList<>();
        PlayerStatsService playerStatsService = new PlayerStatsService(mainActivity);
        // Match stats are looked up by inventory id, so they belong to this copy of the card. The
        // profile record below is looked up by player id.
        PlayerStats playerStats = playerStatsService.getStatsForPlayer(inventoryCard.inventoryId);

        PlayerStat playerStat = mainActivity.getAppManager().getPlayerStatDao().findById(inventoryCard.card.playerId);

        if(playerStat!=null) {
            // The date is formatted with the device's locale date format through Android's
            // DateFormat helper.
            java.text.DateFormat dateFormat = DateFormat.getDateFormat(mainActivity);
            String dateString = dateFormat.format(playerStat.birthday.getTime());
            list.add(new PlayerOneStat(mainActivity.getString(R.string.stat_dob), dateString));
            int age = getAge(playerStat.birthday);
            // Age is listed only from 16 to 59 inclusive: an age of 15 or 60 is left out, while
            // the birth date above is always listed.
            if(age>15 && age<60) {
                list.add(new PlayerOneStat(mainActivity.getString(R.string.stat_age), String.valueOf(age)));
            }
            // Weight is shown in kilograms followed by the pounds value from StringUtils; height
            // below is shown in centimetres plus feet.
            list.add(new PlayerOneStat(mainActivity.getString(R.string.stat_weight), playerStat.weight+"kg | "+
                    StringUtils.getPounds(playerStat.weight)));
            list.add(new PlayerOneStat(mainActivity.getString(R.string.stat_height), String.valueOf(playerStat.height)+"cm | "+
                    StringUtils.getFeet(playerStat.height)));
        }
        list.add(new PlayerOneStat(mainActivity.getString(R.string.stat_games_played),
                String.valueOf(playerStats!=null?playerStats.appearances:0)));
        list.add(new PlayerOneStat(mainActivity.getString(R.string.stat_goals_scored),
                String.valueOf(playerStats!=null?playerStats.goals:0)));

        // Goals conceded are listed only for goalkeeper cards.
        if(inventoryCard.card.isGoalkeeper()) {
            list.add(new PlayerOneStat(mainActivity.getString(R.string.stat_goals_lost),
                    String.valueOf(playerStats!=null?playerStats.goalsLost:0)));
        }

        list.add(new PlayerOneStat(mainActivity.getString(R.string.stats_yellow_card),
                String.valueOf(playerStats!=null?playerStats.yellows:0)));
        list.add(new PlayerOneStat(mainActivity.getString(R.string.stats_red_cards),
                String.valueOf(playerStats!=null?playerStats.reds:0)));

        return list;
    }

    private int getAge(Calendar birthday) {
        Calendar today = Calendar.getInstance();
        // Takes the year difference and subtracts one if today's day of the year is earlier than
        // the birthday's. For example, birth on day 200 of 2000 and today on day 100 of 2024 gives
        // 24 - 1 = 23.
        int age = today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < birthday.get(Calendar.DAY_OF_YEAR)){
            age--;
        }
        return age;
    }

    @Override
    public boolean isInventoryCard() {
        // True only for presenters made with the inventory constructor; the dialog can use it to
        // avoid inventory-only actions.
        return inventoryCard!=null;
    }

    public void setDismissRunnable(Runnable dismissRunnable) {
        this.dismissRunnable = dismissRunnable;
    }

    public void setNameToGuess(boolean nameToGuess) {
        this.nameToGuess = nameToGuess;
    }

    @Override
    public InventoryCard getInventoryCard() {
        return inventoryCard;
    }

    @Override
    public void onCardPositionChanged() {
        // Null-checked here, unlike onNameGuessed, because the runnable may be null for bare
        // cards.
        if(onCardChangedRunnable!=null) {
            onCardChangedRunnable.run();
        }
    }

    /**
     * Supplied by the list owner through setRemoveFromWishListEnabled; it receives the card being
     * removed.
     */
    public interface RemoveFromListCallback {
        void removeFromList(Card card);
    }
}
