/*
 * Drives the circular action menu shown around an inspected card. The constructor resolves the
 * card area, the MyCircleView arc control and each option's icon and label from the given root
 * view. inspectCard fills the card through ActivityInterface and then calls refreshActions, which
 * asks the interface which actions apply and, arc index by arc index, shows or hides the matching
 * views and installs or clears the arc click listener. The listeners hand market, favourite,
 * badge, buy and sell work back to the interface. Put/remove-on-market callbacks rerun
 * refreshActions, while buy, final sell, quick sell and wish-list removal end in close, which
 * dismisses the fragment.
 */
package com.solvenix.dogefut22.mycards;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.app.MyCircleView;
import com.solvenix.dogefut22.app.PlayerOneStat;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.cards.PositionChangeDialog;
import com.solvenix.dogefut22.dialogs.DialogUtils;
import com.solvenix.dogefut22.gamemodel.ChangePositionCardDao;
import com.solvenix.dogefut22.market.GuessNameHelper;
import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class CircleCardLayoutManager {

    /**
     * Set to true by close only after the fragment has actually been dismissed.
     */
    private boolean closed = false;

    /**
     * Host-side contract that supplies card state and performs the actions; the default methods
     * let an implementer leave out name guessing, badges, position changes and the separate
     * isFavorite flag used by the quick-sell guard.
     */
    public interface ActivityInterface {
        void onDismiss();
        List<PlayerOneStat> getPlayerOneStats();

        boolean isOnSale();

        boolean hasMyPrice();

        default boolean isFavorite() {
            return false;
        }

        int getSellPrice();
        boolean getFavorite();
        void setFavorite(MyCircleDialogFragment fragment, boolean value);
        boolean isFavoriteEnabled();
        boolean isSellFromMarketEnable();
        boolean isPutOnSaleEnable();
        boolean isRemoveFromWishListEnable();
        boolean isRemoveFromMarketEnable();
        boolean isQuickSellEnable();
        boolean isQuickBuyEnable();
        boolean isCheckPriceEnable();
        boolean gotoChangePosition();
        boolean isChangePositionEnabled();

        boolean isInventoryCard();

        void removeFromWishList();
        void putOnSale(MyCircleDialogFragment fragment, Runnable callback);
        void removeFromMarket(MyCircleDialogFragment fragment, Runnable callback);
        void buy(MyCircleDialogFragment fragment, MarketService.OnFinalizeBuyCallback callback);
        void finalizeMarketSell(MyCircleDialogFragment fragment, MarketService.OnFinalizeBuyCallback onFinalizeBuyCallback);
        void checkPriceOnMarket(MyCircleDialogFragment fragment);
        void sellCard();
        void initCardLayout(ViewGroup card);
        String getItemName();

        default boolean isNameToGuess(){return false;}

        default GuessNameHelper getGuessNameHelper() {
            return null;
        }

        default void onNameGuessed(){}

        default void changeBadge(MyCircleDialogFragment fragment){};

        default boolean isCurrentBadgeSet(){
            return false;
        }

        default boolean isChangeBadgeEnabled(){
            return false;
        }

        default InventoryCard getInventoryCard(){
            return null;
        }

        default void onCardPositionChanged(){}
    }

    private final Activity activity;
    private final MyCircleDialogFragment fragment;
    private final MyCircleView inspectCircleView;
    private final ViewGroup inspectCardLayout;
    private final ViewGroup mainView;

    /**
     * Every refresh and every click reads state through this reference, so answers always reflect
     * the host's current state rather than values cached here.
     */
    private ActivityInterface activityInterface;
    private final TextView saleTextView;
    private final View optionPutOnMarket;
    private final View optionCheckOnMarket;
    private final TextView textViewPrice;
    private final TextView favouriteText;
    private final TextView statsText;

    private final TextView quickSellText;
    private final ImageView optionQuickSell;
    private final ImageView stats;
    private final ImageView favoriteInspectImage;
    private final ImageView optionChangePosition;
    private final TextView changePositionTextView;
    private final View checkOnMarketTextView;

    /**
     * All option views are looked up once under mainView and reused by every refresh, so mainView
     * must contain each referenced id before inspectCard is called.
     */
    public CircleCardLayoutManager(Activity activity, final MyCircleDialogFragment fragment,
                                   final ViewGroup mainView,
                                   ActivityInterface activityInterface,
                                   boolean accessibilityEnabled){
        this.mainView = mainView;
        this.activity = activity;
        this.fragment = fragment;

        inspectCardLayout = mainView.findViewById(R.id.card);
        inspectCircleView = mainView.findViewById(R.id.oval_buttons);
        this.activityInterface = activityInterface;
        changePositionTextView = mainView.findViewById(R.id.change_position_text);
        checkOnMarketTextView = mainView.findViewById(R.id.check_on_market_text);
        favoriteInspectImage = mainView.findViewById(R.id.option_favourite);
        optionChangePosition = mainView.findViewById(R.id.option_change_position);
        saleTextView = mainView.findViewById(R.id.put_on_remove_from_market);
        optionCheckOnMarket = mainView.findViewById(R.id.option_check_on_market);
        textViewPrice = mainView.findViewById(R.id.price);
        optionPutOnMarket = mainView.findViewById(R.id.option_put_on_market);
        optionQuickSell = mainView.findViewById(R.id.option_quick_sell);
        quickSellText = mainView.findViewById(R.id.quick_sell_text);
        favouriteText = mainView.findViewById(R.id.favourite_text);
        statsText = mainView.findViewById(R.id.stats_text);
        stats = mainView.findViewById(R.id.stats);

        // Accessibility forwarding is wired only at construction; later refreshes change arc
        // listeners, not these view listeners.
        if(accessibilityEnabled){
            setAccessibilityOptions();
        }
    }

    /**
     * Maps each icon to its arc index: 0 favourite, 1 change position, 3 market, 4 quick sell, 5
     * check price; index 2 (stats) gets no direct icon click.
     */
    private void setAccessibilityOptions() {
        addAccessibilityClick(favoriteInspectImage, 0);
        addAccessibilityClick(optionChangePosition, 1);
        addAccessibilityClick(optionPutOnMarket, 3);
        addAccessibilityClick(optionQuickSell, 4);
        addAccessibilityClick(optionCheckOnMarket, 5);
    }

    /**
     * The parameter shadows the field of the same name and receives whichever icon is being wired.
     * A tap runs the arc's listener only if that arc currently has one enabled, so an action
     * hidden by refreshActions does nothing when its icon is tapped.
     */
    private void addAccessibilityClick(View favoriteInspectImage, final int num) {
        favoriteInspectImage.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(inspectCircleView.isOnClickListenerEnabled(num)){
                    inspectCircleView.runClickListener(num);
                }
            }
        });
    }

    /**
     * Order matters: the container is made visible and the card drawn before refreshActions sets
     * up the surrounding options.
     */
    public void inspectCard( ) {
        mainView.setVisibility(View.VISIBLE);
        activityInterface.initCardLayout(inspectCardLayout);

        refreshActions();
    }



    /**
     * Rebuilds every option from fresh interface answers; it runs on inspect and again after
     * put-on-sale or remove-from-market completes, so the market label flips with the new sale
     * state.
     */
    private void refreshActions() {
        // Arc 0: favourite toggling wins over wish-list removal; if both are enabled the star is
        // shown, and if neither is, the icon is hidden and the arc listener cleared.
        if (activityInterface.isFavoriteEnabled()) {
            setFavoriteInspectImage(activityInterface.getFavorite());
            inspectCircleView.setOnClickArcListener(0, new View.OnClickListener() {
                public void onClick(View v) {
                    // Negates the host's current value at click time, so repeated taps alternate
                    // even if the host changed the flag elsewhere.
                    setFavorites(!activityInterface.getFavorite());
                }
            });
            setVisibilityFavorite(View.VISIBLE);
        } else if (activityInterface.isRemoveFromWishListEnable()) {
            favoriteInspectImage.setImageResource(android.R.drawable.ic_menu_delete);
            inspectCircleView.setOnClickArcListener(0, new View.OnClickListener() {
                public void onClick(View v) {
                    removeFromWishList();
                }
            });
            setVisibilityFavorite(View.VISIBLE);
        }else{
            inspectCircleView.setOnClickArcListener(0, null);
            setVisibilityFavorite(View.GONE);
        }

        if (activityInterface.isCheckPriceEnable()) {
            setVisibilityCheckPrice(View.VISIBLE);
            inspectCircleView.setOnClickArcListener(5, new View.OnClickListener() {
                public void onClick(View v) {
                    checkPrice();
                }
            });
        } else {
            setVisibilityCheckPrice(View.GONE);
            inspectCircleView.setOnClickArcListener(5, null);
        }

        // Arc 3 needs the permission matching the current sale state: a card on sale with only
        // put-on-sale enabled gets no market option, while a card off sale with put-on-sale
        // enabled shows it labelled put on market.
        if (activityInterface.isRemoveFromMarketEnable() || activityInterface.isPutOnSaleEnable()) {
            if(activityInterface.isOnSale()){
                if(activityInterface.isRemoveFromMarketEnable()){
                    setVisiblePutOrRemoveOnMarket();
                    setVisibilityPutOnRemoveMarket(View.VISIBLE);
                    inspectCircleView.setOnClickArcListener(3, new View.OnClickListener() {
                        public void onClick(View v) {
                            putOrRemoveFromMarket();
                        }
                    });
                }else{
                    setVisibilityPutOnRemoveMarket(View.GONE);
                    inspectCircleView.setOnClickArcListener(3, null);
                }
            }else if(activityInterface.isPutOnSaleEnable()){
                setVisiblePutOrRemoveOnMarket();
                setVisibilityPutOnRemoveMarket(View.VISIBLE);
                inspectCircleView.setOnClickArcListener(3, new View.OnClickListener() {
                    public void onClick(View v) {
                        putOrRemoveFromMarket();
                    }
                });
            }else{
                setVisibilityPutOnRemoveMarket(View.GONE);
                inspectCircleView.setOnClickArcListener(3, null);
            }



        } else {
            setVisibilityPutOnRemoveMarket(View.GONE);
            inspectCircleView.setOnClickArcListener(3, null);
        }

        // The price text is set unconditionally, but it belongs to the quick-sell group, so
        // setVisibilityQuickSell(GONE) below can hide it.
        textViewPrice.setText(ActivityUtils.formatPrice(activityInterface.getSellPrice()));

        // Arc 1 offers position change first and badge change only if position change is disabled;
        // both share the same icon and label views.
        if(activityInterface.isChangePositionEnabled()){
            inspectCircleView.setOnClickArcListener(1, new View.OnClickListener() {
                public void onClick(View v) {
                    showPositionChangeDialog();
                }
            });

            setVisibilityChangePosition(View.VISIBLE);
        }else if(activityInterface.isChangeBadgeEnabled()){
            setChangeBadgeVisible();

            inspectCircleView.setOnClickArcListener(1, new View.OnClickListener() {
                public void onClick(View v) {
                    // The icon switches to badge_on before changeBadge runs, independent of what
                    // the host then does.
                    optionChangePosition.setImageResource(R.drawable.badge_on);
                    activityInterface.changeBadge(fragment);
                }
            });
        }else{
            inspectCircleView.setOnClickArcListener(1, null);
            setVisibilityChangePosition(View.GONE);
        }


        // Arc 2 (stats) is active only for inventory cards with favourites enabled; otherwise the
        // stats icon and label and the favourite label are hidden.
        if(activityInterface.isInventoryCard() && activityInterface.isFavoriteEnabled()){
            inspectCircleView.setOnClickArcListener(2, new View.OnClickListener() {
                public void onClick(View v) {
                    fragment.showStats();
                }
            });
        }else{
            statsText.setVisibility(View.GONE);
            stats.setVisibility(View.GONE);
            favouriteText.setVisibility(View.GONE);
        }

        // Arc 4 picks one role in order: quick sell (needs a nonzero sell price), quick buy, then
        // own-price display. For example, a sell price of 0 with quick sell enabled falls through
        // to the quick-buy check.
        if (activityInterface.getSellPrice() != 0 && activityInterface.isQuickSellEnable()) {
            setVisibilityQuickSell(View.VISIBLE);
            inspectCircleView.setOnClickArcListener(4, new View.OnClickListener() {
                public void onClick(View v) {
                    showQuickSellDialog();
                }
            });
        } else if (activityInterface.isQuickBuyEnable()) {
            setVisibilityQuickSell(View.VISIBLE);
            optionQuickSell.setImageResource(R.drawable.such_coins);
            quickSellText.setText(R.string.buy);

            inspectCircleView.setOnClickArcListener(4, new View.OnClickListener() {
                public void onClick(View v) {
                    quickBuy();
                }
            });
        } else if(activityInterface.hasMyPrice()) {
            // In the own-price branch visibility is not changed; only the label, icon and listener
            // are set, and without sell-from-market the option shows your price with no click
            // action.
            if(activityInterface.isSellFromMarketEnable()){
                quickSellText.setText(R.string.get_your_points);
                optionQuickSell.setImageResource(R.drawable.such_coins);
                inspectCircleView.setOnClickArcListener(4, new View.OnClickListener() {
                    public void onClick(View v) {
                        finalizeSell(fragment);
                    }
                });
            }else{
                quickSellText.setText(R.string.your_price);
                optionQuickSell.setImageResource(R.drawable.such_coins);
                inspectCircleView.setOnClickArcListener(4, null);
            }
        } else {
            setVisibilityQuickSell(View.GONE);
            inspectCircleView.setOnClickArcListener(4, null);
        }
    }

    /**
     * The dialog closes once the buy callback fires; the result value is not inspected.
     */
    private void quickBuy() {
        activityInterface.buy(fragment, result -> close());
    }


    /**
     * The label shows waiting until the host invokes the callback, which then closes the dialog.
     */
    private void finalizeSell(final MyCircleDialogFragment fragment) {
        quickSellText.setText(R.string.waiting);
        activityInterface.finalizeMarketSell(fragment, result -> close());
    }

    /**
     * Sale state and permissions are rechecked at tap time; if the matching permission is now off,
     * the tap does nothing and no refresh follows.
     */
    private void putOrRemoveFromMarket() {
        if(activityInterface.isOnSale()){
            if(activityInterface.isRemoveFromMarketEnable()){
                activityInterface.removeFromMarket(fragment, new Runnable() {
                    public void run() {
                        refreshActions();
                    }
                });
            }
        }else{
            if(activityInterface.isPutOnSaleEnable()){
                activityInterface.putOnSale(fragment, new Runnable() {
                    public void run() {
                        refreshActions();
                    }
                });
            }
        }
    }

    /**
     * Price, icon and label move together, so hiding quick sell also hides the price.
     */
    private void setVisibilityQuickSell(int visibility) {
        textViewPrice.setVisibility(visibility);
        optionQuickSell.setVisibility(visibility);
        quickSellText.setVisibility(visibility);
    }

    private void setVisibilityPutOnRemoveMarket(int visibility) {
        optionPutOnMarket.setVisibility(visibility);
        saleTextView.setVisibility(visibility);
    }

    private void setVisibilityCheckPrice(int visibility) {
        optionCheckOnMarket.setVisibility(visibility);
        checkOnMarketTextView.setVisibility(visibility);
    }

    /**
     * Reuses the change-position views for badges; the label becomes change badge and the icon
     * reflects isCurrentBadgeSet at refresh time.
     */
    private void setChangeBadgeVisible(){
        changePositionTextView.setVisibility(View.VISIBLE);
        optionChangePosition.setVisibility(View.VISIBLE);
        changePositionTextView.setText(R.string.change_badge);
        optionChangePosition.setImageResource(activityInterface.isCurrentBadgeSet() ? R.drawable.badge_on : R.drawable.badge_off);
    }

    private void setVisibilityChangePosition(int visibility) {
        changePositionTextView.setVisibility(visibility);
        optionChangePosition.setVisibility(visibility);
    }

    /**
     * Dismisses only while the fragment is attached and not already being removed, so a second
     * close from another callback is a no-op. Any exception from dismissal is swallowed, leaving
     * closed false.
     */
    private void close() {
        try{
            if(fragment.isAdded() && !fragment.isRemoving()){
                fragment.dismiss();
                closed = true;
            }
        }catch (Exception e){

        }

    }

    /**
     * The label follows the current sale state: remove from market when on sale, put on market
     * otherwise.
     */
    private void setVisiblePutOrRemoveOnMarket() {
        boolean onSale = activityInterface.isOnSale();
        if(saleTextView != null){
            saleTextView.setText(onSale ? R.string.remove_from_market : R.string.put_on_market);
        }
    }

    private void setFavoriteInspectImage(boolean favorite) {
        favoriteInspectImage.setImageResource(favorite ? R.drawable.favourite_star_on : R.drawable.favourite_star_off);
    }

    private void setVisibilityFavorite(int visibility) {
        favoriteInspectImage.setVisibility(visibility);
    }

    /**
     * The icon is redrawn from the host's value after setting, so it shows what the host stored
     * rather than the requested value.
     */
    private void setFavorites(boolean value) {
        activityInterface.setFavorite(fragment, value);
        setFavoriteInspectImage(activityInterface.getFavorite());
    }

    /**
     * Closes right after the host call returns, without waiting on any result.
     */
    private void removeFromWishList() {
        activityInterface.removeFromWishList();
        close();
    }

    /**
     * Guards run in order: a card on sale shows the market message, then a card reporting
     * isFavorite shows the favourite message; only otherwise is the confirmation dialog shown. Its
     * text and confirm label both use getSellPrice, and confirming runs quickSellCard.
     */
    private void showQuickSellDialog() {
        if(activityInterface.isOnSale()){
            fragment.showToast(fragment.getString(R.string.cant_sell_card_market));
        }else if(activityInterface.isFavorite()){
            fragment.showToast(fragment.getString(R.string.cant_sell_card_favorite));
        }else if(activityInterface != null){
            fragment.showCustomDialog(new MyCircleDialogFragment.CustomDialogInterface() {
                @Override
                public View getView(ViewGroup container, MyCircleDialogFragment fragment) {
                    return  DialogUtils.createDecisionView(activity, fragment, container,
                            activity.getString(R.string.would_you_sell_card_for_coins, activityInterface.getSellPrice()),
                            ActivityUtils.formatPrice(activityInterface.getSellPrice()),
                            activity.getString(R.string.cancel), true, () -> quickSellCard(), null);

                }
            });
        }
    }


    /**
     * Requires getInventoryCard to be non-null whenever position change is enabled, because the
     * card's position is dereferenced here. An empty modifier list for that position gives a toast
     * instead of a dialog.
     */
    private void showPositionChangeDialog() {
        if(ChangePositionCardDao.getModifiers(activityInterface.getInventoryCard().card.position).isEmpty()){
            fragment.showToast(activity.getString(R.string.pos_cards_cant_modify));
        }else{
            fragment.showCustomDialog(new MyCircleDialogFragment.CustomDialogInterface() {
                @Override
                public View getView(ViewGroup container, MyCircleDialogFragment fragment) {
                    return CircleCardLayoutManager.this.createChangePositionDialog(container, fragment);
                }
            });

        }
    }

    /**
     * Inflates without attaching to container so the dialog host can add the view itself. The
     * activity is cast to MainActivity, so this throws ClassCastException if the manager was built
     * with any other Activity.
     */
    public ViewGroup createChangePositionDialog(final ViewGroup container, final MyCircleDialogFragment fragment) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_change_position, container, false);
        new PositionChangeDialog(fragment, view, (MainActivity)activity,
                activityInterface.getInventoryCard()).showModifiers();
        return view;
    }

    /**
     * Price lookup is left entirely to the host; the menu stays open.
     */
    private void checkPrice() {
        activityInterface.checkPriceOnMarket(fragment);
    }

    /**
     * Selling is assumed to finish synchronously, since the dialog closes immediately after the
     * host call.
     */
    private void quickSellCard() {
        activityInterface.sellCard();
        close();
    }

}
