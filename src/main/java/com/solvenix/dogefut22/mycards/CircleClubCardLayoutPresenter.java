/*
 * Adapts one club badge to the circular card dialog's interface, either as an owned inventory item
 * or as a bare club seen on the market or wish list. Whoever builds the presenter sets the action
 * flags through the setters, and the matching is...Enable queries report them back. The action
 * methods each take one of three routes. Putting on sale, removal, price checks and final sales
 * run through MarketService, MarketDialog or MarketPriceDialog, and they report back through
 * onCardChangedRunnable. Quick sell runs onCardRemoveRunnable instead. Wish list removal and badge
 * changes act on this club's id directly.
 */
package com.solvenix.dogefut22.mycards;

import android.view.View;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.app.PlayerOneStat;
import com.solvenix.dogefut22.cards.CardInfo;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.dialogs.DialogUtils;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.market.MarketDialog;
import com.solvenix.dogefut22.market.MarketPriceDialog;
import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.dogefut22.market.WishListDao;

import java.util.List;

public class CircleClubCardLayoutPresenter implements CircleCardLayoutManager.ActivityInterface {

    private final Club club;
    /**
     * Price supplied by the caller through setMyPrice, where null means none. With no price set,
     * getSellPrice falls back to Club.getClubPrice and hasMyPrice reports false. The buy dialog
     * and finalizeClubSale receive the value unchanged.
     */
    private Integer myPrice;
    private final MainActivity mainActivity;
    /**
     * Null when the presenter is built with the Club-only constructor. isOnSale, putOnSale,
     * sellCard, removal and final sale all pass or dereference it, so they apply to presenters
     * built from an InventoryItem.
     */
    private final InventoryItem inventoryItem;
    private final CardService cardService;

    /**
     * Every action flag starts false until a setter changes it. Each is returned unchanged by its
     * query, with two exceptions: quickSellEnable also drives isChangeBadgeEnabled, and canBuyItem
     * is forwarded to the price-check dialog.
     */
    private boolean removeFromMarketEnable = false;
    private boolean putOnSaleEnable = false;
    private boolean checkPriceEnable = false;
    private boolean quickSellEnable = false;
    private boolean sellFromMarketEnable = false;
    private boolean canBuyItem = false;
    private boolean removeFromWishListEnabled = false;
    private boolean quickBuyEnable = false;

    private final Runnable onCardChangedRunnable;
    private final Runnable onCardRemoveRunnable;

    /**
     * Constructor for an owned card: the club is taken from the inventory item and both callbacks
     * are kept.
     */
    public CircleClubCardLayoutPresenter(MainActivity mainActivity, InventoryItem inventoryItem, Runnable onCardChangedRunnable, Runnable onCardRemoveRunnable) {
        this.mainActivity = mainActivity;
        this.inventoryItem = inventoryItem;
        this.club = inventoryItem.club;
        this.onCardChangedRunnable = onCardChangedRunnable;
        this.onCardRemoveRunnable = onCardRemoveRunnable;
        this.cardService = mainActivity.getAppManager().getCardService();
    }

    /**
     * Constructor for a club with no inventory entry. It has no removal callback, and
     * inventoryItem stays null.
     */
    public CircleClubCardLayoutPresenter(MainActivity mainActivity, Club club, Runnable onCardChangedRunnable) {
        this.mainActivity = mainActivity;
        this.inventoryItem = null;
        this.club = club;
        this.onCardChangedRunnable = onCardChangedRunnable;
        this.onCardRemoveRunnable = null;
        this.cardService = mainActivity.getAppManager().getCardService();
    }

    @Override
    public void initCardLayout(ViewGroup layout) {
        CardUtils.createAndAddClubView(mainActivity, layout, club);
    }

    @Override
    public String getItemName() {
        return club.shortName;
    }

    @Override
    public int getSellPrice() {
        // Example: after setMyPrice(500) this returns 500; after setMyPrice(null) it returns
        // Club.getClubPrice(club).
        return myPrice != null ? myPrice : Club.getClubPrice(club);
    }

    @Override
    public boolean hasMyPrice() {
        return myPrice != null;
    }

    @Override
    public void sellCard() {
        // Coins are credited only when the card service reports the item removed, so a failed
        // removal pays nothing. The removal callback runs in both cases.
        if (cardService.removeInventoryItem(inventoryItem)) {
            // The payout goes through getSellPrice, so a caller-set myPrice replaces the default
            // club price here.
            mainActivity.addCoins(getSellPrice(), CoinsSource.QUICK_SELL);
        }
        onCardRemoveRunnable.run();
    }

    @Override
    public boolean isOnSale() {
        return inventoryItem.onSale;
    }

    @Override
    public void removeFromMarket(MyCircleDialogFragment dialogFragment, Runnable runnableAfterRemove) {
        // Only a confirmation view is shown here. The removal itself is the long-op task from
        // getRemoveFromMarketLongOp, handed to the decision view.
        dialogFragment.showCustomDialog(new MyCircleDialogFragment.CustomDialogInterface() {
            @Override
            public View getView(ViewGroup parent, MyCircleDialogFragment circleDialogFragment) {
                return DialogUtils.createDecisionDialogLongOpView(mainActivity, circleDialogFragment, parent,
                        mainActivity.getString(R.string.remove_from_market), getRemoveFromMarketLongOp(dialogFragment, runnableAfterRemove));
            }
        });
    }

    @Override
    public void putOnSale(MyCircleDialogFragment dialogFragment, Runnable runnable) {
        showPutOnSaleDialog(dialogFragment, runnable);
    }

    /**
     * Builds a CardInfo carrying only the inventory item and its club for the price dialog. When
     * the dialog reports a price, the caller's runnable runs first and then onCardChangedRunnable;
     * the chosen price is not stored in this presenter.
     */
    private void showPutOnSaleDialog(MyCircleDialogFragment fragment, Runnable runnable) {
        MarketPriceDialog marketPriceDialog = new MarketPriceDialog(mainActivity);
        CardInfo cardInfo = new CardInfo();
        cardInfo.inventoryItem = inventoryItem;
        cardInfo.club = inventoryItem.club;

        marketPriceDialog.showPriceDialog(fragment, cardInfo, price -> {
            runnable.run();
            onCardChangedRunnable.run();
        });
    }

    /**
     * Wraps the market removal as a long operation for the decision dialog. When MarketService
     * calls back, the finish callback receives true and null, then the caller's runnable and
     * onCardChangedRunnable run, in that order.
     */
    private DialogUtils.AsyncLongOpTask getRemoveFromMarketLongOp(MyCircleDialogFragment dialogFragment, Runnable runnableAfterRemove) {
        return new DialogUtils.AsyncLongOpTask() {
            @Override
            public void startAsyncLongTask(DialogUtils.AsyncLongOpOnFinish onFinishCallback) {
                new MarketService(mainActivity, dialogFragment).removeClubFromSale(inventoryItem, value -> {
                    onFinishCallback.onFinish(true, null);
                    runnableAfterRemove.run();
                    onCardChangedRunnable.run();
                });
            }
        };
    }

    @Override
    public void checkPriceOnMarket(MyCircleDialogFragment myCircleDialogFragment) {
        // The reference price is the club's default price, not myPrice, and canBuyItem is
        // forwarded as set. A purchase reported as done triggers onCardChangedRunnable, and the
        // null check covers presenters built without that callback.
        MarketDialog.showMarketCheckPriceDialog(Club.getClubPrice(club), myCircleDialogFragment, mainActivity, club.id, canBuyItem, new MarketService.OnBuyCardCallback() {
            @Override
            public void onBuy(boolean bought) {
                if (bought && onCardChangedRunnable != null) {
                    onCardChangedRunnable.run();
                }
            }
        });
    }

    @Override
    public void removeFromWishList() {
        // Deletes the entry by club id, then notifies the caller through onCardChangedRunnable.
        WishListDao wishListDao = new WishListDao(mainActivity);
        wishListDao.deleteFromWishList(club.id);

        onCardChangedRunnable.run();
    }

    @Override
    public void buy(MyCircleDialogFragment dialogFragment, MarketService.OnFinalizeBuyCallback onFinalizeBuyCallback) {
        // Opens the buy dialog for this club id at myPrice, which is null when no price has been
        // set.
        MarketDialog.showBuyDialog(dialogFragment, mainActivity, club.id, myPrice, new MarketService.OnBuyCardCallback() {
            @Override
            public void onBuy(boolean bought) {
            }
        });
    }


    @Override
    public List<PlayerOneStat> getPlayerOneStats() {
        return null;
    }

    @Override
    public boolean getFavorite() {
        return false;
    }

    @Override
    public boolean isInventoryCard() {
        return false;
    }

    @Override
    public boolean gotoChangePosition() {
        return false;
    }

    /**
     * The price is read each time getSellPrice, hasMyPrice, buy or finalizeMarketSell runs, so
     * setting it before the dialog uses them makes it take effect. Passing null clears it.
     */
    public void setMyPrice(Integer myPrice) {
        this.myPrice = myPrice;
    }

    @Override
    public boolean isRemoveFromMarketEnable() {
        return removeFromMarketEnable;
    }

    @Override
    public boolean isRemoveFromWishListEnable() {
        return removeFromWishListEnabled;
    }

    public void setRemoveFromMarketEnable(boolean removeFromMarketEnable) {
        this.removeFromMarketEnable = removeFromMarketEnable;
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

    @Override
    public boolean isQuickBuyEnable() {
        return quickBuyEnable;
    }

    public void setQuickSellEnable(boolean quickSellEnable) {
        this.quickSellEnable = quickSellEnable;
    }

    @Override
    public boolean isSellFromMarketEnable() {
        return sellFromMarketEnable;
    }

    /**
     * Optional hook run by onDismiss; when it is null, dismissal does nothing extra.
     */
    private Runnable dismissRunnable;

    @Override
    public void onDismiss() {
        if (dismissRunnable != null) {
            dismissRunnable.run();
        }
    }

    public void setDismissRunnable(Runnable dismissRunnable) {
        this.dismissRunnable = dismissRunnable;
    }

    @Override
    public void finalizeMarketSell(MyCircleDialogFragment dialog, MarketService.OnFinalizeBuyCallback onFinalizeBuyCallback) {
        // Finalizes the sale at myPrice. The caller's callback hears every outcome first, and only
        // a true outcome also runs onCardChangedRunnable.
        new MarketService(mainActivity, dialog).finalizeClubSale(inventoryItem, myPrice, new MarketService.OnFinalizeBuyCallback() {
            @Override
            public void onFinalizeBuy(boolean bought) {
                onFinalizeBuyCallback.onFinalizeBuy(bought);
                if (bought && onCardChangedRunnable != null) {
                    onCardChangedRunnable.run();
                }
            }
        });
    }

    public void setSellFromMarketEnable(boolean sellFromMarketEnable) {
        this.sellFromMarketEnable = sellFromMarketEnable;
    }

    public void setCanBuyItem(boolean canBuyItem) {
        this.canBuyItem = canBuyItem;
    }

    public void setRemoveFromWishListEnabled(boolean removeFromWishListEnabled) {
        this.removeFromWishListEnabled = removeFromWishListEnabled;
    }

    public void setQuickBuyEnable(boolean quickBuyEnable) {
        this.quickBuyEnable = quickBuyEnable;
    }

    @Override
    public void changeBadge(MyCircleDialogFragment fragment) {
        // If the stored badge id equals this club's id, only an info toast is shown. Otherwise the
        // state service stores the club's id and a confirmation toast follows. Example: stored
        // badge 12 and club id 12 give the already-set toast; stored badge 7 switches the badge to
        // 12.
        if(getCurrentBadge() == club.id) {
            fragment.showToast(mainActivity.getString(R.string.badge_already_set_info));
        } else {
            mainActivity.getStateService().setBadge(club.id);
            fragment.showToast(mainActivity.getString(R.string.change_badge_info));
        }
    }

    @Override
    public boolean isChangeBadgeEnabled() {
        // Badge changing is enabled exactly when quick sell is, so both follow setQuickSellEnable.
        return quickSellEnable;
    }

    /**
     * Reads the badge id from the state service on every call, so isCurrentBadgeSet sees a change
     * made by changeBadge without any cached copy here.
     */
    public int getCurrentBadge() {
        return mainActivity.getStateService().getBadge();
    }

    @Override
    public boolean isCurrentBadgeSet() {
        return getCurrentBadge() == club.id;
    }

    @Override
    public boolean isChangePositionEnabled() {
        return false;
    }

    @Override
    public boolean isFavoriteEnabled() {
        return false;
    }

    @Override
    public void setFavorite(MyCircleDialogFragment dialog, boolean check) {

    }
}
