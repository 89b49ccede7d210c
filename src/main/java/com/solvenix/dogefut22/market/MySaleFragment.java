/*
 * Shows the player's own player cards that are listed on the market, in a grid, and opens a dialog
 * for a tapped listing. Listings come in through setItemList and the views are found in
 * refreshGrid, run from initFragment. Whichever of these runs second triggers showSaleItems, so
 * both must be present before drawing. showSaleItems matches listings to the card inventory by
 * guid, drops listings that belong to the club inventory, resolves the rest through CardDao, puts
 * sold entries first and binds them to a MyItemsOnSaleAdapter. The first dialog callback removes
 * the tapped entry from the shown list.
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
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.market.model.MySaleItem;
import com.solvenix.dogefut22.mycards.CircleCardLayoutPresenter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySaleFragment extends FiveDragonsFragment {
    private GridView gridView;
    private CardDao cardDao;

    private List<MyItemOnSale> myPlayers;
    private TextView waitingTextView;

    /**
     * Becomes true once refreshGrid has found the views. After that, setItemList can draw
     * immediately instead of waiting.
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
        cardDao = appManager.getCardDao();
        cardService = appManager.getCardService();
        return mainView;
    }

    @Override
    protected void initFragment() {
        refreshGrid();
    }

    /**
     * Records that listings arrived even if the collection is null, so a later refreshGrid still
     * calls showSaleItems and shows the no-cards text.
     */
    public void setItemList(Collection<MySaleItem> itemList) {
        this.itemList = itemList;
        hasItemList = true;
        if (ready) {
            showSaleItems();
        }
    }

    /**
     * Needs mainView from createMainView. It draws only if listings are already stored, then marks
     * the fragment ready for any later setItemList.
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
        // No collection at all means no listings, so only the message changes and the grid stays
        // as it was.
        if (itemList == null) {
            waitingTextView.setText(R.string.no_cards);
            return;
        }

        if (gridView != null) {
            myPlayers = new ArrayList<>();
            // Keyed by itemGuid; a later listing with the same guid overwrites an earlier one.
            Map<String, MySaleItem> idsOnSale = new HashMap<>();

            for (MySaleItem marketItem : itemList) {
                idsOnSale.put(marketItem.itemGuid, marketItem);
            }

            List<InventoryCard> inventoryList = cardService.getInventoryList();

            // Card inventory guids are compared to listing guids as they are. A match keeps a link
            // to the InventoryCard and is taken out of the map, so the remaining loops only see
            // unmatched listings.
            for (InventoryCard card : inventoryList) {
                if (idsOnSale.containsKey(card.guid)) {
                    MyItemOnSale myItemOnSale = new MyItemOnSale();
                    myItemOnSale.card = card.card;
                    myItemOnSale.inventoryCard = card;
                    myItemOnSale.price = idsOnSale.get(card.guid).price;
                    myItemOnSale.guid = card.guid;
                    myItemOnSale.sold = idsOnSale.get(card.guid).buyerUid != null;

                    myPlayers.add(myItemOnSale);
                    idsOnSale.remove(card.guid);
                }
            }


            // A listing keyed by a club inventory id, written as a decimal string, belongs to the
            // clubs tab and is removed here; for example, club id 7 removes the key "7".
            for (InventoryItem card : cardService.getInventoryClubList()) {
                idsOnSale.remove(String.valueOf(card.inventoryItemId));
            }


            // The listings left match neither inventory. The card is fetched by the listing's
            // itemId and inventoryCard stays null, which selects the second branch on click.
            for (Map.Entry<String, MySaleItem> entry : idsOnSale.entrySet()) {
                Integer itemId = entry.getValue().itemId;

                MyItemOnSale myItemOnSale = new MyItemOnSale();
                myItemOnSale.card = cardDao.findById(itemId);
                myItemOnSale.guid = entry.getKey();
                myItemOnSale.price = entry.getValue().price;
                myItemOnSale.sold = entry.getValue().buyerUid != null;
                myItemOnSale.inventoryCard = null;

                // A listing whose itemId has no card in CardDao is skipped.
                if (myItemOnSale.card != null) {
                    myPlayers.add(myItemOnSale);
                }
            }

            // Returns before the adapter and click listener are set, leaving the grid's visibility
            // unchanged.
            if (myPlayers.isEmpty()) {
                waitingTextView.setText(R.string.no_cards);
                return;
            } else {
                gridView.setVisibility(View.VISIBLE);
                waitingTextView.setVisibility(View.GONE);
            }

            // Stable sort, so sold entries come first and each group keeps the order from the
            // loops above, inventory matches before fallback entries.
            Collections.sort(myPlayers, new Comparator<MyItemOnSale>() {
                @Override
                public int compare(MyItemOnSale o1, MyItemOnSale o2) {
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
            gridView.setAdapter(new MyItemsOnSaleAdapter(
                    myPlayers, mainActivity, cardService, gridView));


            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // myPlayers is in the same sorted order the adapter was built from, so the
                    // position maps straight to the entry.
                    final MyItemOnSale marketItem = myPlayers.get(position);

                    // A sold listing opens with selling from the market enabled at its price; an
                    // unmatched listing opens with removal and price 0; a matched listing opens
                    // with removal at its listed price.
                    if (marketItem.sold) {
                        // A sold listing found only through the fallback loop has a null
                        // inventoryCard, so a temporary card with its guid is built for it.
                        InventoryCard inventoryCard = marketItem.inventoryCard;
                        if (inventoryCard == null) {
                            inventoryCard = new InventoryCard();
                            inventoryCard.guid = marketItem.guid;
                            inventoryCard.card = marketItem.card;
                        }
                        CircleCardLayoutPresenter cardLayoutPresenter = new CircleCardLayoutPresenter(mainActivity, inventoryCard,
                                () -> refreshAdapter(marketItem), () -> {
                        });
                        cardLayoutPresenter.setSellFromMarketEnable(true);
                        cardLayoutPresenter.setMyPrice(marketItem.price);
                        MyCircleDialogFragment.showDialog(cardLayoutPresenter, MySaleFragment.this);
                    } else if (marketItem.inventoryCard == null) {
                        // Unmatched listings have no inventory card, so a temporary one is built
                        // from the listing's guid and card and flagged as on sale.
                        InventoryCard inventoryCard = new InventoryCard();
                        inventoryCard.onSale = true;
                        inventoryCard.guid = marketItem.guid;
                        inventoryCard.card = marketItem.card;
                        CircleCardLayoutPresenter cardLayoutPresenter = new CircleCardLayoutPresenter(mainActivity, inventoryCard,
                                () -> refreshAdapter(marketItem), () -> {
                        });
                        cardLayoutPresenter.setRemoveFromMarketEnable(true);
                        cardLayoutPresenter.setMyPrice(0);
                        MyCircleDialogFragment.showDialog(cardLayoutPresenter, MySaleFragment.this);
                    } else {
                        CircleCardLayoutPresenter cardLayoutPresenter = new CircleCardLayoutPresenter(mainActivity, marketItem.inventoryCard,
                                () -> refreshAdapter(marketItem), () -> {
                        });
                        cardLayoutPresenter.setRemoveFromMarketEnable(true);
                        cardLayoutPresenter.setMyPrice(marketItem.price);
                        MyCircleDialogFragment.showDialog(cardLayoutPresenter, MySaleFragment.this);
                    }
                }
            });
        }
    }

    /**
     * Removes the entry from myPlayers and notifies the grid's adapter so the grid redraws. It
     * needs showSaleItems to have set an adapter first.
     */
    private void refreshAdapter(MyItemOnSale itemOnSale) {
        myPlayers.remove(itemOnSale);
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

}
