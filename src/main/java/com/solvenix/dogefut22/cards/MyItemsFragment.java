/*
 * Shows the player's inventory items in a grid: either club items or position-change cards,
 * depending on the ItemsState given to newInstance. The host supplies data through
 * ActivityInterface. initFragment finds the views and calls refreshGrid, which picks the club path
 * or the position-card path. Each path installs a click listener, reloads inventoryItems from the
 * host, and then shows either an empty-state message or the matching adapter. Tapping a cell opens
 * a circle dialog whose two callbacks either just redraw the grid or remove that item from
 * inventoryItems before redrawing.
 */
package com.solvenix.dogefut22.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.adapter.MyClubsAdapter;
import com.solvenix.dogefut22.adapter.PosCardsAdapter;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.mycards.CircleClubCardLayoutPresenter;
import com.solvenix.dogefut22.mycards.CirclePosCardLayoutPresenter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class MyItemsFragment extends FiveDragonsFragment {
    private TextView noPacksInfoView;
    /**
     * Set only in newInstance, never from fragment arguments.
     */
    private ActivityInterface activityInterface;
    private GridView gridView;
    /**
     * Replaced with the host's list on every refresh; click positions from the grid index into
     * whatever list was stored last.
     */
    private List<InventoryItem> inventoryItems;

    /**
     * Defaults to CLUBS, but newInstance always overwrites it with the caller's state.
     */
    private ItemsState itemsState = ItemsState.CLUBS;

    public static MyItemsFragment newInstance(ActivityInterface activityInterface, ItemsState itemsState) {
        MyItemsFragment myPresentsFragment = new MyItemsFragment();
        myPresentsFragment.activityInterface = activityInterface;
        myPresentsFragment.itemsState = itemsState;
        return myPresentsFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.items_layout, container, false);
    }

    @Override
    public void initFragment() {
        noPacksInfoView = mainView.findViewById(R.id.no_packs_info);

        gridView = mainView.findViewById(R.id.gridview);
        refreshGrid();
    }


    /**
     * Only the two enum values are handled here, and refreshGrid is the single place that chooses
     * between the club and position-card paths.
     */
    public void refreshGrid() {
        if(this.itemsState == ItemsState.CLUBS) {
            refreshGridClubs();
        } else if(this.itemsState == ItemsState.POS_CARDS) {
            refreshGridPosCard();
        }
    }

    public void refreshGridClubs() {
        // The listener reads inventoryItems when a cell is tapped, not when it is installed, so
        // position i maps into the list loaded just below.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InventoryItem inventoryItem = inventoryItems.get(i);
                CardInfo cardInfo = new CardInfo();
                cardInfo.club = inventoryItem.club;
                cardInfo.inventoryItem = inventoryItem;
                // The first callback only redraws the grid; the second removes this item from
                // inventoryItems and then redraws.
                CircleClubCardLayoutPresenter circleCardLayoutPresenter = new CircleClubCardLayoutPresenter((MainActivity) activity, cardInfo.inventoryItem, () -> notifyGrid(), () -> removeFromGrid(cardInfo));
                // Club items get all four market actions; the position-card path below enables
                // none of these flags.
                circleCardLayoutPresenter.setCheckPriceEnable(true);
                circleCardLayoutPresenter.setRemoveFromMarketEnable(true);
                circleCardLayoutPresenter.setPutOnSaleEnable(true);
                circleCardLayoutPresenter.setQuickSellEnable(true);
                MyCircleDialogFragment.showDialog(circleCardLayoutPresenter, MyItemsFragment.this);
            }
        });

        inventoryItems = activityInterface.getInventoryClubList();

        // An empty list hides the grid and shows the no-badges text instead, with no adapter set
        // in this branch.
        if (inventoryItems.size() == 0) {
            noPacksInfoView.setVisibility(View.VISIBLE);
            noPacksInfoView.setText(R.string.you_have_no_badges);
            gridView.setVisibility(View.GONE);
        } else {

            noPacksInfoView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            MyClubsAdapter cardAdapter = new MyClubsAdapter(inventoryItems, activity, inflater, activityInterface.getLeagueDao(), gridView);

            gridView.setAdapter(cardAdapter);
            ActivityUtils.setStdNumColumns(activity, gridView);
        }
    }

    public void refreshGridPosCard() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InventoryItem inventoryItem = inventoryItems.get(i);
                CardInfo cardInfo = new CardInfo();
                cardInfo.positionChangeCard = inventoryItem.positionChangeCard;
                cardInfo.inventoryItem = inventoryItem;
                CirclePosCardLayoutPresenter circleCardLayoutPresenter =  new CirclePosCardLayoutPresenter((MainActivity) activity, cardInfo.inventoryItem, () -> notifyGrid(), () -> removeFromGrid(cardInfo));
                MyCircleDialogFragment.showDialog(circleCardLayoutPresenter, MyItemsFragment.this);
            }
        });

        inventoryItems = activityInterface.getInventoryPosChangeList();

        if (inventoryItems.size() == 0) {
            noPacksInfoView.setVisibility(View.VISIBLE);
            noPacksInfoView.setText(R.string.you_have_no_pos_card);
            gridView.setVisibility(View.GONE);
        } else {

            noPacksInfoView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            PosCardsAdapter posCardsAdapter = new PosCardsAdapter(inventoryItems, activity, gridView);

            gridView.setAdapter(posCardsAdapter);
            ActivityUtils.setStdNumColumns(activity, gridView);
        }
    }

    /**
     * Assumes the grid's adapter is a BaseAdapter, which both refresh paths must supply for this
     * cast to hold.
     */
    public void notifyGrid() {
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Uses List.remove(Object), so the first element equal to the item is dropped; visibility is
     * not toggled here, so removing the last item leaves an empty grid rather than the no-items
     * message.
     */
    public void removeFromGrid(CardInfo cardInfo) {
        inventoryItems.remove(cardInfo.inventoryItem);
        notifyGrid();
    }

    /**
     * Implemented by the presenter that creates this fragment; getLeagueDao is used only by the
     * club adapter.
     */
    public interface ActivityInterface {
        List<InventoryItem> getInventoryClubList();
        List<InventoryItem> getInventoryPosChangeList();
        LeagueDao getLeagueDao();

        CardService getCardService();
    }

    public enum ItemsState {
        CLUBS,POS_CARDS
    }
}
