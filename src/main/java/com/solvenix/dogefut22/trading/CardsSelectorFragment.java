/*
 * Lets the user pick cards for a trade from one of two lists: all cards, or the last-picked cards.
 * The choice comes from the sliding tabs. The host supplies through ActivityInterface the lists,
 * the limits and the sink for the final selection. Each tab switch sets previous and reruns init,
 * which reloads items, rebuilds the grid adapter and shows or hides the filters. selectedItems is
 * one list shared with every adapter, so picks survive tab switches and grid rebuilds. newInstance
 * must be used, since activityInterface is only set there.
 */
package com.solvenix.dogefut22.trading;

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
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.CardsGridWithFilters;
import com.solvenix.dogefut22.mycards.ProgressItemsCreator;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.view.SlidingHeaderLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardsSelectorFragment extends FiveDragonsFragment {

    private ActivityInterface activityInterface;

    /**
     * This list is never reassigned, so each CardSelectionAdapter built in refreshGrid sees the
     * same picks.
     */
    private List<Card> selectedItems = new ArrayList<>();
    private GridView gridView;
    private TextView addSelectedButton;
    private List<Card> items;
    private int maxItems;
    /**
     * True shows the last-picked list and hides the filter bar. False shows all cards with
     * filters.
     */
    private boolean previous;
    private SlidingHeaderLinearLayout mSlidingTabLayout;
    private View firstRowView;
    private CardsGridWithFilters inventoryCardsGridWithFilters;
    private View filterGroupView;

    public static CardsSelectorFragment newInstance(ActivityInterface activityInterface, boolean previous) {
        CardsSelectorFragment fragment = new CardsSelectorFragment();
        fragment.activityInterface = activityInterface;
        fragment.previous = previous;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_trade_item_selection, container, false);
    }


    @Override
    public void initFragment() {
        // Read once per initFragment, then used as the cap in the item click handler.
        maxItems = activityInterface.getMaxItems();

        gridView = (GridView) mainView.findViewById(R.id.gridview);
        gridView.setNumColumns(activityInterface.getNumColumns());

        addSelectedButton = (TextView) mainView.findViewById(R.id.add_skins);

        // The limit shown in the text comes from TradeService. The click handler checks against
        // activityInterface.getMaxOverall().
        String mystring = activity.getString(R.string.trade_max_overall, TradeService.getMaxOverall());
        TextView textView = (TextView) mainView.findViewById(R.id.selection_info);
        textView.setText(mystring);

        mainView.findViewById(R.id.trading_help).setOnClickListener(e->
                showInfoDialog(activity.getString(R.string.trade_info)));

        // Hands over the live selectedItems list itself, not a copy.
        addSelectedButton.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View event) {
                activityInterface.addItems(selectedItems);
            }
        });

        firstRowView = mainView.findViewById(R.id.first_row);
        filterGroupView = mainView.findViewById(R.id.filter_group);

        mSlidingTabLayout = (SlidingHeaderLinearLayout) mainView.findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setCustomTabColorizer(new TabColorizer(getResources()));
        mSlidingTabLayout.init(
                Arrays.asList(activity.getString(R.string.all_cards),
                        activity.getString(R.string.last_picked)),
                new SlidingHeaderLinearLayout.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Tab 0 is the all-cards label and tab 1 the last-picked label, matching
                        // the order of the list above.
                        previous = position == 1;
                        init();
                    }
                }
        );
        init();
    }

    /**
     * refreshGrid runs first so items is loaded before the empty check below. Each call on the
     * all-cards tab builds a new CardsGridWithFilters.
     */
    private void init() {
        refreshGrid();
        refreshPackInfo();

        if (!previous) {
            initGridAndFilters();
            filterGroupView.setVisibility(View.VISIBLE);
            firstRowView.setVisibility(View.VISIBLE);
        } else {
            // The last-picked tab shows no filter bar.
            filterGroupView.setVisibility(View.GONE);
            firstRowView.setVisibility(View.GONE);
        }
        TextView noCardsText = mainView.findViewById(R.id.no_cards_text);
        // With an empty list the grid is hidden and no click listener is set on this pass.
        if (items.size() == 0) {
            gridView.setVisibility(View.GONE);
            noCardsText.setVisibility(View.VISIBLE);
            noCardsText.setText(R.string.no_cards);
        } else {
            gridView.setVisibility(View.VISIBLE);
            noCardsText.setVisibility(View.GONE);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tap toggles the card. Membership is matched by id, not by reference, so
                    // a card object from a rebuilt items list still deselects its earlier entry.
                    Card item = items.get(position);

                    boolean removed = false;

                    for (Card selectedItem : selectedItems) {
                        if (selectedItem.id == item.id) {
                            selectedItems.remove(selectedItem);
                            removed = true;
                            // The break is needed because removing from selectedItems inside the
                            // for-each loop would make the next iteration throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }

                    if (!removed) {
                        // Removal is checked before this cap, so deselecting always works when the
                        // list is full. For example, with maxItems 10 and 10 picked, a new card
                        // shows the toast and nothing changes.
                        if (selectedItems.size() >= maxItems) {
                            ToastDialog.makeText(activity, activity.getString(R.string.max_10_items, maxItems), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A card whose overall is above the limit is ignored silently: no toast
                        // and no refresh.
                        if (item.overall <=  activityInterface.getMaxOverall()) {
                            selectedItems.add(item);
                        } else {
                            return;
                        }
                    }

                    // Updates the counter on the button and redraws the grid so the adapter can
                    // mark the new selection state.
                    refreshPackInfo();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The filter model calls back into refreshGrid, so every filter change reloads items from
     * activityInterface and replaces the adapter. Filters are created, then autocomplete gets all
     * cards, then filters are initialised. The grid animator is set up through initOnGlobalLayout.
     */
    private void initGridAndFilters() {
        inventoryCardsGridWithFilters = new CardsGridWithFilters(activity, mainView,
                new CardsGridWithFilters.GridWithFiltersModel() {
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
        inventoryCardsGridWithFilters.createFilters();
        inventoryCardsGridWithFilters.setupAutocomplete(activityInterface.getAllCards());
        inventoryCardsGridWithFilters.initFilters();
        initOnGlobalLayout(() -> {
            inventoryCardsGridWithFilters.initGridAnimator();
        });
    }

    /**
     * Throws if refreshGrid has not yet set an adapter, or if the adapter is not a BaseAdapter.
     */
    public void notifyDataSetChanged() {
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    private void refreshPackInfo() {
        addSelectedButton.setText(activity.getString(R.string.add_selected_item, selectedItems.size()));
    }

    /**
     * Builds a fresh adapter on every call, passing the shared selectedItems so existing picks
     * stay marked.
     */
    public void refreshGrid() {
        if (previous) {
            items = activityInterface.getPreviousItems();
        } else {
            items = activityInterface.getItems();
        }

        ActivityUtils.setStdNumColumns(activity, gridView);
        gridView.setAdapter(new CardSelectionAdapter(gridView, selectedItems, items, activity, inflater, activityInterface.getCardService(), false));
    }

    /**
     * Indexes the list last loaded by refreshGrid and throws for a position outside it.
     */
    public Card getItemsAtPosition(int pos) {
        return items.get(pos);
    }

    public interface ActivityInterface {
        CardService getCardService();

        List<Card> getItems();

        List<Card> getPreviousItems();

        CardFiltersInfo getCardFilterInfo();

        ProgressItemsCreator getProgressItemsManager();

        int getMaxItems();

        int getNumColumns();

        int getMaxOverall();

        void addItems(List<Card> items);

        List<Card> getAllCards();
    }
}
