/*
 * Adapts an owned position-change card to the circular card dialog's interface. isQuickSellEnable
 * returns true, and the remaining enable queries here return false. The market, wish list, buy,
 * final sale and favorite methods do nothing. The card view is drawn from the item's
 * positionChangeCard, and the sell price is the fixed CardInfo.POS_CHANGE_PRICE value. A quick
 * sell removes the item, credits that price and then runs the removal callback.
 */
package com.solvenix.dogefut22.mycards;

import android.view.ViewGroup;

import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.app.PlayerOneStat;
import com.solvenix.dogefut22.cards.CardInfo;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.market.MarketService;

import java.util.List;

public class CirclePosCardLayoutPresenter implements CircleCardLayoutManager.ActivityInterface {

    private final MainActivity mainActivity;
    /**
     * Must be non-null: initCardLayout reads its positionChangeCard and sellCard passes it to the
     * card service.
     */
    private final InventoryItem inventoryItem;
    private final CardService cardService;

    private final Runnable onCardChangedRunnable;
    private final Runnable onCardRemoveRunnable;

    /**
     * Both callbacks are stored as given; sellCard runs onCardRemoveRunnable after every quick
     * sell attempt.
     */
    public CirclePosCardLayoutPresenter(MainActivity mainActivity, InventoryItem inventoryItem, Runnable onCardChangedRunnable, Runnable onCardRemoveRunnable) {
        this.mainActivity = mainActivity;
        this.inventoryItem = inventoryItem;
        this.onCardChangedRunnable = onCardChangedRunnable;
        this.onCardRemoveRunnable = onCardRemoveRunnable;
        this.cardService = mainActivity.getAppManager().getCardService();
    }

    @Override
    public void initCardLayout(ViewGroup layout) {
        CardUtils.createAndAddPosView(mainActivity, layout, inventoryItem.positionChangeCard);
    }

    @Override
    public String getItemName() {
        // A fixed literal rather than a string resource, so the name does not change with the
        // locale.
        return "Position change";
    }

    @Override
    public int getSellPrice() {
        // The same price for every position-change card, regardless of the item. hasMyPrice
        // returns false, so no custom price replaces it.
        return CardInfo.POS_CHANGE_PRICE.getValue();
    }

    @Override
    public boolean hasMyPrice() {
        return false;
    }

    @Override
    public void sellCard() {
        // Coins are credited only if the card service confirms the removal. The removal callback
        // runs whether or not it did.
        if (cardService.removeInventoryItem(inventoryItem)) {
            mainActivity.addCoins(getSellPrice(), CoinsSource.QUICK_SELL);
        }
        onCardRemoveRunnable.run();
    }

    @Override
    public boolean isOnSale() {
        return false;
    }

    /**
     * No-op, matching the false flags for market, wish list and buy actions below.
     */
    @Override
    public void removeFromMarket(MyCircleDialogFragment dialogFragment, Runnable runnableAfterRemove) {

    }

    @Override
    public void putOnSale(MyCircleDialogFragment dialogFragment, Runnable runnable) {

    }

    @Override
    public void checkPriceOnMarket(MyCircleDialogFragment myCircleDialogFragment) {

    }

    @Override
    public void removeFromWishList() {

    }

    @Override
    public void buy(MyCircleDialogFragment dialogFragment, MarketService.OnFinalizeBuyCallback onFinalizeBuyCallback) {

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
    public boolean isRemoveFromMarketEnable() {
        return false;
    }

    @Override
    public boolean isRemoveFromWishListEnable() {
        return false;
    }

    @Override
    public boolean isPutOnSaleEnable() {
        return false;
    }

    @Override
    public boolean isCheckPriceEnable() {
        return false;
    }

    @Override
    public boolean isQuickSellEnable() {
        return true;
    }

    @Override
    public boolean isQuickBuyEnable() {
        return false;
    }

    @Override
    public boolean isSellFromMarketEnable() {
        return false;
    }

    @Override
    public boolean gotoChangePosition() {
        return false;
    }

    @Override
    public boolean isChangePositionEnabled() {
        return false;
    }

    @Override
    public boolean isFavoriteEnabled() {
        return false;
    }

    /**
     * Optional dismissal hook; when it is null, onDismiss does nothing.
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

    }

    @Override
    public void setFavorite(MyCircleDialogFragment dialog, boolean check) {

    }
}
