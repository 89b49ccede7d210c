/*
 * Lets the player pick cards from their inventory to put into a trade. All inputs come through
 * ActivityInterface: the card list, column count, filter settings, the selection cap and the
 * overall limit. The checked cards live in InventoryCardSelectionAdapter. init wires the add
 * button, builds the grid, sets the button label and then sets up the filter bar, whose
 * refreshGridAdapter callback calls refreshGrid, so each filter change re-reads the items and
 * installs a fresh adapter. The add button passes the adapter's checked set back through addItems.
 */
package com.solvenix.dogefut22.trading;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.CardsGridWithFilters;
import com.solvenix.dogefut22.mycards.ProgressItemsCreator;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;
import java.util.Set;

public class InventoryCardsSelectorFragment extends FiveDragonsFragment {

    private GridView gridView;

    private InventoryCardSelectionAdapter inventoryCardSelectionAdapter;
    private TextView addSelectedButton;

    /**
     * Set only by newInstance. An instance created any other way, such as the framework's
     * no-argument re-creation, has it null, and initFragment then does nothing.
     */
    private ActivityInterface activityInterface;
    /**
     * Replaced by every refreshGrid, so the click listener's position lookup reads the list behind
     * the adapter currently on the grid.
     */
    private List<InventoryCard> items;
    /**
     * Read once in init as the number of cards that may be checked at the same time; refreshGrid
     * does not update it.
     */
    private int maxItems;
    private CardsGridWithFilters inventoryCardsGridWithFilters;

    public static InventoryCardsSelectorFragment newInstance(ActivityInterface activityInterface) {
        InventoryCardsSelectorFragment myCardsFragment = new InventoryCardsSelectorFragment();
        myCardsFragment.activityInterface = activityInterface;
        return myCardsFragment;
    }

    public interface ActivityInterface {

        CardService getCardService();

        List<InventoryCard> getItems();

        int getNumColumns();

        CardFiltersInfo getCardFilterInfo();

        void addItems(Set<InventoryCard> inventoryCards);

        int getMaxItems();

        int getMaxOverall();

        ProgressItemsCreator getProgressItemsManager();

        List<Card> getAllItems();

    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(
                R.layout.fragment_trade_item_selection, container, false);
    }

    @Override
    public void initFragment() {
        if (activityInterface == null) {
            return;
        }

        gridView = mainView.findViewById(R.id.gridview);

        // The layout's two extra buttons, help text and selection info are hidden because this
        // selector does not use them.
        mainView.findViewById(R.id.button0).setVisibility(View.GONE);
        mainView.findViewById(R.id.button1).setVisibility(View.GONE);

        addSelectedButton = mainView.findViewById(R.id.add_skins);
        gridView.setNumColumns(activityInterface.getNumColumns());

        mainView.findViewById(R.id.trading_help).setVisibility(View.GONE);
        mainView.findViewById(R.id.selection_info).setVisibility(View.GONE);

        init();

    }

    private void init() {
        maxItems = activityInterface.getMaxItems();

        // The checked set goes to addItems even when nothing is checked.
        addSelectedButton.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                Set<InventoryCard> checkedSet = inventoryCardSelectionAdapter.getCheckedSet();
                activityInterface.addItems(checkedSet);
            }
        });

        TextView noItemsText = mainView.findViewById(R.id.no_cards_text);

        // refreshGrid must run first, because it fills items and creates the adapter that
        // refreshPackInfo and the empty check below read.
        refreshGrid();

        refreshPackInfo();

        initGridAndFilters();

        // With no items, the button and grid are hidden and no click listener is attached.
        if (items.size() == 0) {
            addSelectedButton.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            noItemsText.setVisibility(View.VISIBLE);

            noItemsText.setText(R.string.no_cards);
        } else {
            gridView.setVisibility(View.VISIBLE);
            noItemsText.setVisibility(View.GONE);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    InventoryCard item = items.get(position);
                    Log.i("smok", "onItemClick");
                    boolean selected = inventoryCardSelectionAdapter.isSelected(item);
                    // Tapping a checked card passes it back to setChecked and relabels the button,
                    // with no cap or overall check.
                    if (selected) {
                        Log.i("smok", "selected");
                        inventoryCardSelectionAdapter.setChecked(view, item);
                        refreshPackInfo();
                    } else {
                        Log.i("smok", "not selected");
                        // Cap example: with maxItems 3 and three cards checked, value is 3, so a
                        // fourth card only gets the toast, which receives maxItems as its format
                        // argument.
                        int value = inventoryCardSelectionAdapter.getCheckedSet().size();
                        if (value >= maxItems) {
                            ToastDialog.makeText(activity, activity.getString(R.string.max_10_items, maxItems), Toast.LENGTH_SHORT).show();
                        } else {
                            // A card above getMaxOverall is ignored with no message.
                            // InventoryCardsSelectorPresenter already leaves such cards out of
                            // getItems.
                            if (item.card.overall <= activityInterface.getMaxOverall()) {
                                inventoryCardSelectionAdapter.setChecked(view, item);
                                refreshPackInfo();
                            }
                        }
                    }
                }
            });
        }
    }

    public void notifyDataSetChanged() {
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * The button label shows how many cards are checked, formatted into the add_selected_item
     * string.
     */
    private void refreshPackInfo() {
        addSelectedButton.setText(activity
                .getString(R.string.add_selected_item,
                        inventoryCardSelectionAdapter.getCheckedSet().size()));
    }

    /**
     * Each call builds a new adapter and puts it in selection mode before attaching it to the
     * grid.
     */
    public void refreshGrid() {
        Log.i("smok", "refreshGrid(1)");
        items = activityInterface.getItems();
        Log.i("smok", "refreshGrid(2)");
        ActivityUtils.setStdNumColumns(activity, gridView, activityInterface.getCardFilterInfo().isZoom());

        inventoryCardSelectionAdapter = new InventoryCardSelectionAdapter(gridView, items,
                activity, inflater);
        inventoryCardSelectionAdapter.startSelectionMode();
        gridView.setAdapter(inventoryCardSelectionAdapter);
    }

    /**
     * The filter bar takes its filter info and progress items from the interface, and its refresh
     * callback reloads the grid.
     */
    private void initGridAndFilters() {
        inventoryCardsGridWithFilters = new CardsGridWithFilters(activity,
                mainView, new CardsGridWithFilters.GridWithFiltersModel() {
            @Override
            public CardFiltersInfo getItemFiltersInfo() {
                return activityInterface.getCardFilterInfo();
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

            }
        });

        // Filters are created, given the full card list for autocomplete, and then initialised, in
        // that order. The grid animator waits for layout through initOnGlobalLayout.
        inventoryCardsGridWithFilters.createFilters();

        inventoryCardsGridWithFilters.setupAutocomplete(activityInterface.getAllItems());

        inventoryCardsGridWithFilters.initFilters();

        initOnGlobalLayout(() -> inventoryCardsGridWithFilters.initGridAnimator());

    }
}
