/*
 * Shows the card market screen: a grid of cards from the local card store, narrowed and sorted by
 * the market filter settings held on MainActivity. initFragment takes that filter object, builds
 * the filter bar over the grid and hides two buttons of the shared layout. getItems runs the query
 * each time the grid needs items. Tapping a card opens a dialog in which the price can be checked
 * and the card bought.
 */
package com.solvenix.dogefut22.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardComparator;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.CardsGridWithFilters;
import com.solvenix.dogefut22.mycards.CircleCardLayoutPresenter;
import com.solvenix.dogefut22.mycards.ProgressItemsCreator;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class MarketCardFragment extends MarketFragmentBase<Card> {

    /**
     * Market filter state taken from MainActivity in initFragment; getItems reads it and throws if
     * it is still null.
     */
    private CardFiltersInfo cardFilterInfo;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, since the caller adds the view to the container.
        ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.market_layout, container, false);
        return mainView;
    }

    @Override
    protected Card getItemByName(ArrayAdapter<Card> adapter, String name) {
        // The cast only holds because getAutocompleteAdapter builds a PlayersAutoCompleteAdapter;
        // any other adapter passed here throws ClassCastException.
        PlayersAutoCompleteAdapter pAdapter = (PlayersAutoCompleteAdapter) adapter;
        return pAdapter.getItemByName(name);
    }

    @Override
    protected ListAdapter getAdapter() {
        // The grid adapter gets the current card list, the card service and the grid view it
        // fills.
        return new SimpleCardAdapter(cards, getActivity(), mainActivity.getAppManager().getCardService(), gridView);
    }

    @Override
    protected ArrayAdapter<Card> getAutocompleteAdapter() {
        return new PlayersAutoCompleteAdapter(mainActivity, cards);
    }

    public ProgressItemsCreator getProgressItemsManager() {
        // Built anew on each call from the player's inventory and the full card list, so it
        // reflects inventory changes made since the last call.
        return new ProgressItemsCreator(mainActivity.getAppManager().getCardService().getInventoryList(), mainActivity.getAppManager().getCardDao().getList());
    }

    @Override
    public void initFragment() {
        // Assigned before super.initFragment so that getItems, which dereferences it, finds it set
        // if base initialisation already asks for items.
        cardFilterInfo = ((MainActivity) activity).getCardFiltersInfoMarket();
        super.initFragment();
        // The market does not use these two buttons of the shared layout.
        mainView.findViewById(R.id.button1).setVisibility(View.GONE);
        mainView.findViewById(R.id.button2).setVisibility(View.GONE);

        // The model links the filter widget to this fragment: it reads the market filter state,
        // and a filter change rebuilds the grid through refreshGrid.
        CardsGridWithFilters gridWithFilters = new CardsGridWithFilters(mainActivity, mainView, new CardsGridWithFilters.GridWithFiltersModel() {
            @Override
            public CardFiltersInfo getItemFiltersInfo() {
                return cardFilterInfo;
            }

            @Override
            public ProgressItemsCreator getProgressItemsCreator() {
                return getProgressItemsManager();
            }

            @Override
            public void refreshGridAdapter() {
                refreshGrid();
            }

            // Nothing extra happens on a filter click; refreshing goes through refreshGridAdapter.
            @Override
            public void onFilterClicked() {

            }
        });

        // Favourites do not apply to market cards, so their icon is hidden before the filters are
        // built.
        gridWithFilters.hideFavouritesIcon();
        gridWithFilters.createFilters();
        gridWithFilters.initFilters();
        // The grid animator needs measured view sizes, so it starts only after the first global
        // layout pass.
        initOnGlobalLayout(() -> gridWithFilters.initGridAnimator());
    }

    @Override
    protected List<Card> getItems() {
        Nation nation = cardFilterInfo.getNation();
        Integer overall = cardFilterInfo.getOverall();
        CardType cardType = cardFilterInfo.getCardType();
        League league = cardFilterInfo.getLeague();
        Club club = cardFilterInfo.getClub();
        // Unset filters go to the query as null. With "only not owned" on, the ids of the player's
        // unique cards are passed; otherwise an empty set is passed.
        List<Card> cards = mainActivity.getAppManager().getCardDao().
                getCardsForMarket(nation != null ? nation.getId() : null, overall
                        , cardType, league != null ? league.id : null,
                        club != null ? club.id : null, cardFilterInfo.getPosition(),
                        cardFilterInfo.isOnlyNotOwned() ? mainActivity.getAppManager().getCardService().getUniqueCardIds() : new HashSet<>());

        // Sorted in place by the sort order chosen in the filters.
        Collections.sort(cards, new CardComparator(cardFilterInfo.getGridSort()));
        return cards;
    }

    @Override
    public void showCard(Card card) {
        // The dismiss callback does nothing, so closing the dialog leaves the grid as it is.
        CircleCardLayoutPresenter presenter = new CircleCardLayoutPresenter(mainActivity, card, () -> {
        });
        // Both flags turn on the market actions of the dialog: checking a price and buying.
        presenter.setCheckPriceEnable(true);
        presenter.setCanBuyItem(true);
        MyCircleDialogFragment.showDialog(presenter, this);
    }

    @Override
    protected boolean getZoom() {
        // Zoom comes from the same market filter settings that MainActivity holds.
        return mainActivity.getCardFiltersInfoMarket().isZoom();
    }
}
