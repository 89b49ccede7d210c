/*
 * Shows the market wish list as a grid of cards and club badges with their last fetched prices,
 * and lets the user add items, open an item's detail dialog and ask for fresh prices. All data and
 * storage actions go through the MarketWishListFragmentInterface passed to newInstance; the
 * fragment itself keeps only its views and one countdown timer. Removing an item from a dialog or
 * a successful price fetch calls refreshGrid, which rebuilds the adapter from the current list and
 * price map. A successful fetch starts a countdown that keeps the price button disabled, and the
 * remaining cooldown is read again each time the view is built.
 */
package com.solvenix.dogefut22.market;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.conceptsquad.AllCardsPresenter;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.mycards.CircleCardLayoutPresenter;
import com.solvenix.dogefut22.mycards.CircleClubCardLayoutPresenter;
import com.solvenix.dogefut22.mycards.FiveDragonsMultiResultReceiver;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class MarketWishListFragment extends FiveDragonsFragment {

    /**
     * Supplies the wish list, prices, lookups and storage actions; it is set only by newInstance
     * and read by the handlers below.
     */
    private MarketWishListFragmentInterface activityInterface;
    private TextView noCardsText;
    private GridView gridView;
    private Button checkPricesButton;
    /**
     * Covering view shown while a price request is in flight, and hidden again on both success and
     * failure.
     */
    private View glassView;
    /**
     * The one countdown for the price-refresh cooldown; startTimer replaces it and onDestroy
     * cancels it.
     */
    private CountDownTimer cTimer = null;

    /**
     * Use this factory rather than the constructor, because this is where the interface is
     * attached.
     */
    public static MarketWishListFragment newInstance(MarketWishListFragmentInterface marketWishListFragmentInterface) {
        MarketWishListFragment marketWishListFragment = new MarketWishListFragment();
        marketWishListFragment.activityInterface = marketWishListFragmentInterface;
        return marketWishListFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_market_wish_list, container, false);
    }

    @Override
    protected void initFragment() {
        this.noCardsText = (TextView) mainView.findViewById(R.id.no_cards_text);

        ActivityUtils.startProgressIndicator((ImageView) mainView.findViewById(R.id.progress));

        glassView = mainView.findViewById(R.id.glass);

        mainView.findViewById(R.id.add_card).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both add buttons refuse to open a picker once the list holds WISH_LIST_SIZE (20)
                // entries; at 19 entries the picker still opens.
                if(activityInterface.getWishList().size()<MarketWishListPresenter.WISH_LIST_SIZE) {
                    showCardClickedPopup();
                } else {
                    ToastDialog.makeText(activity, R.string.wishlist_max_cards, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mainView.findViewById(R.id.add_badge).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(activityInterface.getWishList().size()<MarketWishListPresenter.WISH_LIST_SIZE) {
                    showBadgeClickedPopup();
                } else {
                    ToastDialog.makeText(activity, R.string.wishlist_max_cards, Toast.LENGTH_SHORT).show();
                }
            }
        });

        checkPricesButton = (Button) mainView.findViewById(R.id.check_prices_button);
        checkPricesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list gives a toast instead of a request, so refreshPrices is only
                // reached with at least one entry.
                if (activityInterface.getWishList().isEmpty()) {
                    ToastDialog.makeText(activity, R.string.wishlist_add_cards_first, Toast.LENGTH_SHORT).show();
                } else {
                    glassView.setVisibility(View.VISIBLE);
                    // On success the grid is reloaded so the new prices appear, and the
                    // NEXT_REFRESH_SECONDS cooldown starts. Both callbacks check isInActiveState
                    // because the reply can arrive after the fragment is no longer active.
                    activityInterface.refreshPrices(() -> {
                        if(isInActiveState()) {
                            glassView.setVisibility(View.GONE);
                            refreshGrid();
                            startTimer(MarketWishListPresenter.NEXT_REFRESH_SECONDS);
                        }
                    }, () -> {
                        if(isInActiveState()) {
                            glassView.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });

        gridView = (GridView) mainView.findViewById(R.id.gridview);

        refreshGrid();

        ActivityUtils.setStdNumColumns(activity, gridView);

        // A value above zero means the last successful fetch was less than NEXT_REFRESH_SECONDS
        // ago; for example, 13 when 7 s have passed. The button is disabled at once instead of
        // waiting for the timer's first tick.
        int nextRequestSeconds = activityInterface.getNextRequestSeconds();
        if(nextRequestSeconds>0) {
            startTimer(nextRequestSeconds);
            checkPricesButton.setEnabled(false);
        }
    }

    /**
     * Builds a new adapter from the current wish list and the shared price map on each call. It
     * then binds the click listener to that new adapter, so positions match the list just loaded.
     */
    private void refreshGrid() {
        List<Integer> wishList = activityInterface.getWishList();
        if (wishList.isEmpty()) {
            noCardsText.setVisibility(View.VISIBLE);
        } else {
            noCardsText.setVisibility(View.GONE);
        }

        @SuppressLint("UseRequireInsteadOfGet")
        WishListCardAdapter adapter = new WishListCardAdapter(wishList, activity, activityInterface.getCardService(), gridView);
        adapter.setPrices(activityInterface.getPrices());
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                int id = adapter.getItem(position);

                showItem(id);
            }

        });
    }

    /**
     * An id is tried as a card first and then as a club; if neither lookup finds it, the tap does
     * nothing.
     */
    private void showItem(int id) {
        Card c = activityInterface.getCard(id);
        if (c != null) {
            showCard(c);
        } else {
            Club club = activityInterface.getClub(id);
            if (club != null) {
                showClub(club);
            }
        }
    }

    /**
     * Opens a badge picker that hides clubs already on the wish list (the keys of getWishListIds)
     * and adds the single chosen club; a null result changes nothing.
     */
    private void showBadgeClickedPopup() {
        MainActivity activity = (MainActivity) this.activity;

        AllBadgesPresenter presenter = new AllBadgesPresenter(activity);
        presenter.setExcludedClubIds(activityInterface.getWishListIds().keySet());
        presenter.setForResult(new FiveDragonsResultReceiver<Club>() {
            @Override
            public void onResultReceive(Club data) {
                if (data != null) {
                    activityInterface.addClub(data);
                }
            }
        });
        activity.gotoPresenter(presenter);
    }

    /**
     * Opens a multi-select card picker given the cards already listed, the number of club entries
     * and the size limit. The returned set replaces the card part of the list through setCards,
     * while null leaves the list unchanged.
     */
    private void showCardClickedPopup() {
        MainActivity activity = (MainActivity) this.activity;

        AllCardsPresenter presenter = new AllCardsPresenter(activity, activity.getCardFiltersForWishlist());
        presenter.setForMultiResult(activityInterface.getWishListCards(), activityInterface.getWishListClubCount(), MarketWishListPresenter.WISH_LIST_SIZE, new FiveDragonsMultiResultReceiver<Card>() {
            @Override
            public void onResultReceive(Set<Card> data) {
                if (data != null) {
                    activityInterface.setCards(data);
                }
            }
        });
        activity.gotoPresenter(presenter);
    }

    /**
     * In the card dialog, the remove action deletes the card's id and reloads the grid. Quick buy
     * is offered only when a price for this card has been fetched, and it uses that price.
     */
    public void showCard(final Card card) {
        CircleCardLayoutPresenter cardLayoutHelper = new CircleCardLayoutPresenter(
                (MainActivity) activity, card, () -> refreshGrid());
        cardLayoutHelper.setRemoveFromWishListEnabled((card1) -> {
            activityInterface.removeFromWishList(card1.id);
            refreshGrid();
        });
        Integer price = activityInterface.getPrice(card.id);
        if (price != null) {
            cardLayoutHelper.setQuickBuyEnable(true);
            cardLayoutHelper.setMyPrice(price);
        }
        MyCircleDialogFragment.showDialog(cardLayoutHelper, this);
    }

    /**
     * Same as showCard but for a club, except that removal is switched on with a flag rather than
     * a callback from this fragment.
     */
    public void showClub(final Club club) {
        CircleClubCardLayoutPresenter cardLayoutHelper = new CircleClubCardLayoutPresenter(
                (MainActivity) activity, club, () -> refreshGrid());
        cardLayoutHelper.setRemoveFromWishListEnabled(true);
        Integer price = activityInterface.getPrice(club.id);
        if (price != null) {
            cardLayoutHelper.setQuickBuyEnable(true);
            cardLayoutHelper.setMyPrice(price);
        }
        MyCircleDialogFragment.showDialog(cardLayoutHelper, this);
    }

    /**
     * Cancels any earlier timer first, so two countdowns never write to the button. Each tick, one
     * second apart, shows the whole seconds left (12,400 ms shows 12) and keeps the button
     * disabled. At the end the button is enabled again with its refresh label.
     */
    void startTimer(int seconds) {
        if(cTimer!=null) {
            cTimer.cancel();
        }
        cTimer = new CountDownTimer(1000 * seconds, 1000) {
            public void onTick(long millisUntilFinished) {
                checkPricesButton.setText(String.valueOf(millisUntilFinished / 1000));
                checkPricesButton.setEnabled(false);
            }
            public void onFinish() {
                checkPricesButton.setEnabled(true);
                checkPricesButton.setText(R.string.refresh_prices);
            }
        };
        cTimer.start();
    }
    void cancelTimer() {
        if(cTimer!=null) {
            cTimer.cancel();
        }
    }
    @Override
    public void onDestroy() {
        // Stops the countdown so no tick touches the button after the fragment is destroyed.
        cancelTimer();
        super.onDestroy();
    }

    /**
     * Contract between the fragment and its owner, in which an id may name either a card or a
     * club. getWishListIds maps each id to the reference price sent with a price request. getPrice
     * returns null for ids with no fetched price, and getNextRequestSeconds returns 0 when a
     * request may be made now.
     */
    public interface MarketWishListFragmentInterface {

        Card getCard(int id);

        Club getClub(int id);

        List<Integer> getWishList();

        Map<Integer, Integer> getWishListIds();

        CardService getCardService();

        void addCard(Card card);

        void addClub(Club club);

        void refreshPrices(Runnable onCompleteCallback, Runnable onFailCallback);

        Map<Integer, Integer> getPrices();

        Integer getPrice(int id);

        int getNextRequestSeconds();

        List<Card> getWishListCards();

        void setCards(Set<Card> data);

        void removeFromWishList(int id);

        int getWishListClubCount();
    }

}
