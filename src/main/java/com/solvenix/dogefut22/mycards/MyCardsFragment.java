/*
 * Shows the player's inventory cards in a filterable grid, where cards can be inspected, returned
 * to a caller, or selected in bulk and sold. Data and settings come from ActivityInterface.
 * initFragment wires the filters through CardsGridWithFilters and calls refreshGrid, which reloads
 * the items and rebuilds the adapter and every listener. A long press enters selection mode and
 * shows the bottom menu, from which selected cards are sold through InventoryMultiAction with
 * SellMultiAction. When a sale finishes, hideMultiActions updates the coin display, plays a coin
 * burst on success and refreshes the grid. onPause and onStop stop a sale that is still running.
 */
package com.solvenix.dogefut22.mycards;

import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.trading.InventoryCardSelectionAdapter;
import com.plattysoft.leonids.ParticleSystem;

import java.util.List;

public class MyCardsFragment extends FiveDragonsFragment {

    private static final boolean REFRESH_CARDS_INFO = false;

    private View hideBottomMenuView;
    private LayoutInflater inflater;
    private GridView gridView;
    private InventoryCardSelectionAdapter adapter;
    private TextView inventoryTopText;
    private View selectAllView;
    private View sellSelectedView;
    private View bottomMenu;
    /**
     * True means the next select-all press checks every listed item, and false means it clears the
     * selection; it is reset to true on each grid refresh.
     */
    private boolean checkAllMode = true;
    /**
     * Package-private so the presenter that creates this fragment can assign itself; every method
     * below reads from it.
     */
    ActivityInterface activityInterface;
    /**
     * Kept so that onPause and onStop can stop a sale still in progress.
     */
    private InventoryMultiAction inventoryMultiSell;
    private CardsGridWithFilters inventoryCardsGridWithFilters;
    private List<InventoryCard> items;
    private View noCardsTextView;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        Log.i("smok", "createMainView(1)");
        this.inflater = inflater;
        ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.fragment_my_cards, container, false);
        return mainView;
    }

    @Override
    public void initFragment() {
        Log.i("smok", "initFragment(1)");
        bottomMenu = mainView.findViewById(R.id.bottom_menu);

        noCardsTextView = mainView.findViewById(R.id.no_cards_text);
        selectAllView = bottomMenu.findViewById(R.id.select_all);
        hideBottomMenuView = bottomMenu.findViewById(R.id.hide_bottom_menu);
        mainView.findViewById(R.id.button0).setVisibility(View.GONE);

        sellSelectedView = bottomMenu.findViewById(R.id.sell_selected);

        gridView = (GridView) mainView.findViewById(R.id.gridview);

        // The bottom menu starts hidden and appears only when a long press starts selection mode.
        bottomMenu.setVisibility(View.GONE);

        inventoryCardsGridWithFilters = new CardsGridWithFilters(activity, mainView, new CardsGridWithFilters.GridWithFiltersModel() {
            @Override
            public CardFiltersInfo getItemFiltersInfo() {
                return activityInterface.getItemFilterInfo();
            }

            @Override
            public ProgressItemsCreator getProgressItemsCreator() {
                return activityInterface.getProgressItemsManager();
            }

            @Override
            public void refreshGridAdapter() {
                refreshGrid();
            }

            @Override
            public void onFilterClicked() {
                // Opening a filter hides the selection menu without clearing the adapter's
                // selection; that selection is dropped only when refreshGrid builds a new adapter.
                bottomMenu.setVisibility(View.GONE);
            }
        });
        // Grid state saved in onStop is handed back to the filters helper before the filters and
        // the grid are rebuilt.
        Parcelable gridViewState = activityInterface.getGridViewState();
        if (gridViewState != null) {
            inventoryCardsGridWithFilters.onRestoreGridInstanceState(gridViewState);
        }

        inventoryCardsGridWithFilters.createFilters();
        inventoryCardsGridWithFilters.setupAutocomplete(activityInterface.getAllItems());
        inventoryCardsGridWithFilters.initFilters();
        refreshGrid();

        initOnGlobalLayout(new Runnable() {
            @Override
            public void run() {
                inventoryCardsGridWithFilters.initGridAnimator();
            }
        });

        Log.i("smok", "initFragment(2)");
    }


    public void refreshGrid() {
        Log.i("smok", "refresh grid");
        // Items are fetched anew on each call, so filter changes and completed sales show up after
        // a refresh; refreshCardsInfo needs this new list.
        items = activityInterface.getItems();
        refreshCardsInfo();
        clearFiltersGridState();

        gridView.setNumColumns(activityInterface.getNumColumns());
        bottomMenu.setVisibility(View.GONE);
        checkAllMode = true;

        // A new adapter is built on each refresh, which also drops any previous selection.
        adapter = new InventoryCardSelectionAdapter(gridView, items, activity, inflater);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
                Log.i("smok", "on click");
                InventoryCard item = (InventoryCard) parent.getItemAtPosition(position);
                // Outside selection mode, a tap either returns the card to the waiting caller or
                // opens the card dialog; inside selection mode, the tap goes to the adapter's
                // check handling.
                if (!adapter.isInSelectionMode()) {
                    if (activityInterface.isForResult()) {
                        activityInterface.returnWithResult(item);
                    } else {
                        inspectCard(item);
                    }
                } else {
                    adapter.setChecked(clickedView, item);
                }
            }
        });

        sellSelectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selling needs selection mode and at least one checked card; otherwise a toast
                // asks the user to choose cards.
                if (adapter.isInSelectionMode() && !adapter.getCheckedSet().isEmpty()) {

                    // The checked set itself becomes the collection to sell, so its size and
                    // summed price are what the dialog shows.
                    inventoryMultiSell = new InventoryMultiAction(new SellMultiAction((MainActivity) activity), activity, adapter.getCheckedSet());
                    inventoryMultiSell.showMultiSellDialog(MyCardsFragment.this, new InventoryMultiAction.FinishCallback() {
                        @Override
                        public void onFinish(boolean canceled) {
                            hideMultiActions(canceled);
                        }
                    });
                } else {
                    ToastDialog.makeText(activity, activity.getString(R.string.choose_cards_to_sell), Toast.LENGTH_SHORT).show();
                }
            }
        });
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.isInSelectionMode()) {
                    // The same button alternates between checking all currently listed items and
                    // clearing the selection.
                    if (checkAllMode) {
                        checkAllMode = false;
                        adapter.addToSelection(items);
                    } else {
                        checkAllMode = true;
                        adapter.clearSelection();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        hideBottomMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomMenu.setVisibility(View.GONE);
                adapter.disableSelectionMode();
                adapter.notifyDataSetChanged();
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View arg1, int position, long id) {
                // In result mode long presses are not handled, so selection and selling are
                // unavailable there. Returning true consumes the press, so the normal item click
                // does not also run.
                if (!activityInterface.isForResult()) {
                    InventoryCard item = (InventoryCard) parent.getItemAtPosition(position);
                    adapter.startSelectionMode(item);
                    bottomMenu.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });

        // An empty list hides the grid; the no-cards text is handled separately in
        // refreshCardsInfo.
        if (items.isEmpty()) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
        }
    }

    private void inspectCard(InventoryCard item) {
        // The two callbacks let the card dialog redraw the grid after the card changes, or drop
        // the card from the grid.
        CircleCardLayoutPresenter circleCardLayoutPresenter = new CircleCardLayoutPresenter((MainActivity) activity, item, () -> notifyGrid(), () -> removeFromGrid(item));
        circleCardLayoutPresenter.setCheckPriceEnable(true);
        circleCardLayoutPresenter.setRemoveFromMarketEnable(true);
        circleCardLayoutPresenter.setFavoriteEnabled(true);
        circleCardLayoutPresenter.setChangePositionEnabled(true);
        circleCardLayoutPresenter.setPutOnSaleEnable(true);
        circleCardLayoutPresenter.setQuickSellEnable(true);
        circleCardLayoutPresenter.setNameToGuess(activityInterface.isNameToGuess(item.card));
        MyCircleDialogFragment.showDialog(circleCardLayoutPresenter, MyCardsFragment.this);
    }

    private void refreshCardsInfo() {
        // The message appears only when the list is empty and no filter is active, so an empty
        // filtered result shows neither the grid nor the message.
        if (items.size() == 0 && !activityInterface.isFiltered()) {
            noCardsTextView.setVisibility(View.VISIBLE);
        } else {
            noCardsTextView.setVisibility(View.GONE);
        }

    }

    private void hideMultiActions(boolean canceled) {
        ((MainActivity) activity).updateCoinsMenuItem();
        // Coin bursts play only for a sale that ran to completion; a cancel still updates the
        // coins, resets the menu and reloads the grid.
        if (!canceled) {
            showParticle(R.id.emiter, R.drawable.such_coins, 40, 90);
            // The two emitters spray over 40–90 and 90–140 degrees, meeting at 90 to form one
            // 100-degree fan.
            showParticle(R.id.emiter2, R.drawable.such_coins, 90, 140);

        }
        bottomMenu.setVisibility(View.GONE);
        adapter.disableSelectionMode();
        refreshGrid();
    }

    @Override
    public void onStop() {
        if (gridView != null) {
            // Saved through the activity interface so that initFragment can restore it when the
            // fragment's view is built again.
            activityInterface.setGridViewState(gridView.onSaveInstanceState());
        }
        if (inventoryMultiSell != null) {
            inventoryMultiSell.onStop();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        if (inventoryMultiSell != null) {
            // A sale still running is treated as cancelled, so the selection UI resets before the
            // task is stopped.
            if (inventoryMultiSell.isActive()) {
                Log.i("smok", "Active multisell");
                hideMultiActions(true);
            }
            inventoryMultiSell.onStop();

        }
        super.onPause();
    }

    public void notifyGrid() {
        clearFiltersGridState();
        // Reads the adapter from the grid rather than from the field, so it notifies whichever
        // adapter the grid currently holds.
        BaseAdapter adapter = (BaseAdapter) gridView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    private void clearFiltersGridState() {
        inventoryCardsGridWithFilters.gridFilterAnimator.clearFilterGridState();
    }

    public void removeFromGrid(InventoryCard card) {
        // Removes the card from the fragment's list and rechecks the no-cards text before
        // redrawing.
        items.remove(card);
        refreshCardsInfo();
        notifyGrid();
    }

    private ParticleSystem showParticle(int emitterResId, int resId, int minAngle, int maxAngle) {
        // Leonids system with at most 100 particles, each living 4000 ms, drawn from the given
        // drawable.
        ParticleSystem particleSystem = new ParticleSystem(activity, 100, resId, 4000);
        particleSystem.setScaleRange(0.4f, 0.9f);
        particleSystem.setSpeedRange(0.1f, 0.25f);
        particleSystem.setAcceleration(0.00001f, 0);
        particleSystem.setRotationSpeedRange(90, 180);
        particleSystem.setSpeedModuleAndAngleRange(0.1f, 0.25f, minAngle, maxAngle);
        particleSystem.setFadeOut(300, new AccelerateInterpolator());
        // Emits a single burst of 40 particles from the emitter view.
        particleSystem.oneShot(mainView.findViewById(emitterResId), 40);
        return particleSystem;
    }

    /**
     * Supplies the fragment's data and the actions it delegates; MyCardsPresenter implements it.
     */
    public interface ActivityInterface {
        List<InventoryCard> getItems();
        CardFiltersInfo getItemFilterInfo();
        List<Card> getAllItems();
        int getNumColumns();
        boolean isForResult();
        void returnWithResult(InventoryCard item);
        Parcelable getGridViewState();
        void setGridViewState(Parcelable gridViewState);
        void takeScreenshot();
        boolean isNameToGuess(Card card);
        ProgressItemsCreator getProgressItemsManager();
        boolean isFiltered();
    }

}
