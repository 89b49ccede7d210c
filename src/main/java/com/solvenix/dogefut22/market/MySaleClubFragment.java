/*
 * Shows the player's own club items that are listed on the market in a grid, and opens a dialog
 * for a tapped listing. Listings arrive through setItemList, and refreshGrid (run from
 * initFragment) looks up the views. Whichever of the two runs second calls showSaleItems, so the
 * grid is built only once both are present. showSaleItems joins the listings with the club
 * inventory from CardService, drops listings that belong to the card inventory, looks up the rest
 * in ClubDao, sorts sold entries first and binds the result to a MyClubItemsOnSaleAdapter. The
 * first callback given to each dialog's presenter removes that entry from the shown list.
 */
package com.solvenix.dogefut22.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.app.OpenPackApplication;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.market.model.MySaleItem;
import com.solvenix.dogefut22.mycards.CircleClubCardLayoutPresenter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySaleClubFragment extends FiveDragonsFragment {
    private GridView gridView;
    private ClubDao clubDao;

    private List<MyClubItemOnSale> myPlayers;
    private TextView waitingTextView;

    /**
     * Set once refreshGrid has looked up the views. setItemList reads it to decide whether to draw
     * at once or leave drawing to refreshGrid.
     */
    private boolean ready = false;
    private CardService cardService;
    private boolean hasItemList;
    private Collection<MySaleItem> itemList;
    protected OpenPackApplication application;
    private MainActivity mainActivity;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        mainView = (ViewGroup) inflater.inflate(R.layout.market_my_on_sale_cards_layout, container, false);
        mainActivity = (MainActivity) getActivity();

        application = ((OpenPackApplication) getContext().getApplicationContext());

        AppManager appManager = mainActivity.getAppManager();
        clubDao = appManager.getClubDao();
        cardService = appManager.getCardService();
        return mainView;
    }

    @Override
    protected void initFragment() {
        refreshGrid();
    }

    /**
     * Marks the listings as received even when the collection is null, so showSaleItems then shows
     * the no-cards text instead of waiting. If the views have not been looked up yet, drawing
     * waits for refreshGrid.
     */
    public void setItemList(Collection<MySaleItem> itemList) {
        this.itemList = itemList;
        hasItemList = true;
        if (ready) {
            showSaleItems();
        }
    }

    /**
     * Looks up the grid and waiting text inside mainView, so createMainView must have run first.
     * It draws only if listings already arrived, then sets ready so that a later setItemList draws
     * by itself.
     */
    public void refreshGrid() {
        gridView = mainView.findViewById(R.id.gridview);
        waitingTextView = mainView.findViewById(R.id.waiting_text_view);

        if (hasItemList) {
            showSaleItems();
        }

        ready = true;
    }

    public void showSaleItems() {
        // A null collection means there are no listings: the waiting text switches to the no-cards
        // message and the grid is left untouched.
        if (itemList == null) {
            waitingTextView.setText(R.string.no_cards);
            return;
        }

        if (gridView != null) {
            myPlayers = new ArrayList<>();
            // Keyed by each listing's itemGuid; if two listings share a guid, the later one in the
            // collection replaces the earlier one.
            Map<String, MySaleItem> idsOnSale = new HashMap<>();

            for (MySaleItem marketItem : itemList) {
                idsOnSale.put(marketItem.itemGuid, marketItem);
            }

            List<InventoryItem> inventoryList = cardService.getInventoryClubList();

            // Club inventory ids are numbers, so each is turned into its decimal string to match
            // the guid keys; for example, inventoryItemId 42 matches a listing whose itemGuid is
            // "42". A matched listing is removed from the map, so the later loops see only
            // unmatched listings.
            for (InventoryItem card : inventoryList) {
                String inventoryItemId = String.valueOf(card.inventoryItemId);
                if (idsOnSale.containsKey(inventoryItemId)) {
                    MyClubItemOnSale myClubItemOnSale = new MyClubItemOnSale();
                    myClubItemOnSale.club = card.club;
                    myClubItemOnSale.inventoryItemId = card.inventoryItemId;
                    myClubItemOnSale.price = idsOnSale.get(inventoryItemId).price;
                    myClubItemOnSale.guid = inventoryItemId;
                    myClubItemOnSale.sold = idsOnSale.get(inventoryItemId).buyerUid != null;

                    myPlayers.add(myClubItemOnSale);
                    idsOnSale.remove(inventoryItemId);
                }
            }


            // Listings whose guid belongs to a card in the card inventory are shown by the cards
            // tab, so they are dropped before the fallback loop.
            for (InventoryCard card : cardService.getInventoryList()) {
                idsOnSale.remove(card.guid);
            }


            // The listings left here are in neither inventory. The club is looked up by the
            // listing's itemId, and inventoryItemId stays null, which is how the click handler
            // tells these entries apart.
            for (Map.Entry<String, MySaleItem> entry : idsOnSale.entrySet()) {
                Integer itemId = entry.getValue().itemId;

                MyClubItemOnSale myItemOnSale = new MyClubItemOnSale();
                myItemOnSale.club = clubDao.findById(itemId);
                myItemOnSale.guid = entry.getKey();
                myItemOnSale.price = entry.getValue().price;
                myItemOnSale.inventoryItemId = null;
                myItemOnSale.sold = entry.getValue().buyerUid != null;

                // A listing whose itemId is not found in ClubDao is not shown.
                if (myItemOnSale.club != null) {
                    myPlayers.add(myItemOnSale);
                }
            }

            // With nothing to show, the grid's visibility is not changed and no adapter or click
            // listener is set.
            if (myPlayers.isEmpty()) {
                waitingTextView.setText(R.string.no_cards);
                return;
            } else {
                gridView.setVisibility(View.VISIBLE);
                waitingTextView.setVisibility(View.GONE);
            }

            // Sold entries go before unsold ones. Collections.sort is stable, so within each group
            // the order from the loops above is kept, with inventory matches ahead of fallback
            // entries.
            Collections.sort(myPlayers, new Comparator<MyClubItemOnSale>() {
                @Override
                public int compare(MyClubItemOnSale o1, MyClubItemOnSale o2) {
                    if (o1.sold && !o2.sold) {
                        return -1;
                    } else if (!o1.sold && o2.sold) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            ActivityUtils.setStdNumColumns(activity, gridView);
            gridView.setAdapter(new MyClubItemsOnSaleAdapter(
                    myPlayers, mainActivity, mainActivity.getAppManager().getLeagueDao(), gridView));


            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes myPlayers directly, which lines up because the list is
                    // sorted before the adapter is built from it.
                    final MyClubItemOnSale marketItem = myPlayers.get(position);

                    InventoryItem inventoryItem = new InventoryItem();
                    inventoryItem.club = marketItem.club;
                    // An entry with no inventory match carries inventoryItemId 0 in the
                    // InventoryItem handed to the dialog.
                    inventoryItem.inventoryItemId = marketItem.inventoryItemId == null ? 0 : marketItem.inventoryItemId;
                    inventoryItem.onSale = true;

                    // There are three dialog set-ups. A sold listing offers selling from the
                    // market at its price, a listing with no inventory match offers removal with
                    // price 0, and any other listing offers removal at its listed price. Each
                    // passes refreshAdapter as the first callback and an empty second one.
                    if (marketItem.sold) {
                        CircleClubCardLayoutPresenter cardLayoutPresenter = new CircleClubCardLayoutPresenter(mainActivity, inventoryItem,
                                () -> refreshAdapter(inventoryItem, marketItem), () -> {
                        });
                        cardLayoutPresenter.setSellFromMarketEnable(true);
                        cardLayoutPresenter.setMyPrice(marketItem.price);
                        MyCircleDialogFragment.showDialog(cardLayoutPresenter, MySaleClubFragment.this);
                    } else if (marketItem.inventoryItemId == null) {
                        CircleClubCardLayoutPresenter cardLayoutPresenter = new CircleClubCardLayoutPresenter(mainActivity, inventoryItem,
                                () -> refreshAdapter(inventoryItem, marketItem), () -> {
                        });
                        cardLayoutPresenter.setRemoveFromMarketEnable(true);
                        cardLayoutPresenter.setMyPrice(0);
                        MyCircleDialogFragment.showDialog(cardLayoutPresenter, MySaleClubFragment.this);
                    } else {
                        CircleClubCardLayoutPresenter cardLayoutPresenter = new CircleClubCardLayoutPresenter(mainActivity, inventoryItem,
                                () -> refreshAdapter(inventoryItem, marketItem), () -> {
                        });
                        cardLayoutPresenter.setRemoveFromMarketEnable(true);
                        cardLayoutPresenter.setMyPrice(marketItem.price);
                        MyCircleDialogFragment.showDialog(cardLayoutPresenter, MySaleClubFragment.this);
                    }
                }
            });
        }
    }

    /**
     * Drops the entry from myPlayers and tells the grid's adapter its data changed so the grid
     * redraws. This relies on showSaleItems having already set an adapter.
     */
    private void refreshAdapter(InventoryItem inventoryItem, MyClubItemOnSale itemOnSale) {
        myPlayers.remove(itemOnSale);
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

}
