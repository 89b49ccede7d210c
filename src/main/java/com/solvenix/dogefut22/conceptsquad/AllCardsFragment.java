/*
 * Shows a selectable grid of cards whose data, filters and selection mode come from an
 * ActivityInterface supplied through newInstance. initFragment builds the grid adapter first and
 * then wires a CardsGridWithFilters whose refresh callback reuses that adapter, so that order
 * matters. A click either toggles a card up to a count limit in multi-result mode, returns one
 * card in single-result mode, or does nothing. The checked set is read back through getCheckedSet.
 */
package com.solvenix.dogefut22.conceptsquad;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.CardsGridWithFilters;
import com.solvenix.dogefut22.mycards.ProgressItemsCreator;
import com.solvenix.dogefut22.trading.CardsSelectionAdapter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;
import java.util.Set;

public class AllCardsFragment extends FiveDragonsFragment {

    private ActivityInterface activityInterface;
    private GridView gridView;
    private CardsSelectionAdapter cardsSelectionAdapter;

    public static AllCardsFragment newInstance(ActivityInterface activityInterface) {
        AllCardsFragment allCardsFragment = new AllCardsFragment();
        allCardsFragment.activityInterface = activityInterface;
        return allCardsFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup viewGroup) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_allcards, viewGroup, false);
        return layout;
    }

    @Override
    public void initFragment() {
        // When picking a single card for a caller, the additional filters button is hidden.
        if (activityInterface.isForResult()) {
            mainView.findViewById(R.id.additional_filters_button).setVisibility(View.GONE);
        }

        gridView = (GridView) mainView.findViewById(R.id.gridview);

        // Must run before the filters are wired, because refreshGridAdapter below calls setCards
        // on the adapter this creates.
        refreshGridAndAutocomplete();

        mainView.findViewById(R.id.button1).setVisibility(View.GONE);
        mainView.findViewById(R.id.button2).setVisibility(View.GONE);

        CardsGridWithFilters cardsGridWithFilters = new CardsGridWithFilters(activity, mainView, new CardsGridWithFilters.GridWithFiltersModel() {
            @Override
            public CardFiltersInfo getItemFiltersInfo() {
                return activityInterface.getCardFilterInfo();
            }

            @Override
            public ProgressItemsCreator getProgressItemsCreator() {
                return activityInterface.getProgressItemsManager();
            }

            // Unlike refreshGrid, this keeps the existing adapter instance and only swaps in the
            // filtered cards and updates the column count.
            @Override
            public void refreshGridAdapter() {
                cardsSelectionAdapter.setCards(activityInterface.getItems());
                boolean isZoom = activityInterface.getCardFilterInfo().isZoom();
                ActivityUtils.setStdNumColumns(activity, gridView, isZoom);
                cardsSelectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFilterClicked() {

            }
        });
        cardsGridWithFilters.hideFavouritesIcon();
        cardsGridWithFilters.createFilters();
        
        cardsGridWithFilters.setupAutocomplete(activityInterface.getAutocompleteItems());

        cardsGridWithFilters.initFilters();

        // The grid animator is deferred through initOnGlobalLayout until the layout pass has
        // happened.
        initOnGlobalLayout(() -> cardsGridWithFilters.initGridAnimator());
    }

    /**
     * Only valid after refreshGrid has built an adapter; before that, cardsSelectionAdapter is
     * still null.
     */
    public Set<Card> getCheckedSet() {
        return cardsSelectionAdapter.getCheckedSet();
    }

    public void refreshGridAndAutocomplete() {
        refreshGrid();
    }

    public void refreshGrid() {
        Log.i("smok", "Refresh grid");
        // Does nothing until initFragment has assigned gridView. Each run builds a new adapter,
        // whose selection starts from getInitialCheckedCards in multi-result mode.
        if (gridView != null) {
            boolean isZoom = activityInterface.getCardFilterInfo().isZoom();
            ActivityUtils.setStdNumColumns(activity, gridView, isZoom);
            cardsSelectionAdapter = new CardsSelectionAdapter(activityInterface.getItems(), activityInterface.getInventorySet(),
                    activity, activityInterface.getCardService(), gridView);
            if (activityInterface.isForMultiResult()) {
                cardsSelectionAdapter.initSelection(activityInterface.getInitialCheckedCards());
            }
            gridView.setAdapter(cardsSelectionAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Card card = cardsSelectionAdapter.getItem(position);
                    Log.i("smok", "AllCardsFragment onItemClick");

                    // Multi-result mode takes precedence when both modes are set.
                    if (activityInterface.isForMultiResult()) {
                        Set<Card> checked = cardsSelectionAdapter.getCheckedSet();
                        // Adding a new card is refused once the checked cards plus additionalCount
                        // reach maxCount, while unchecking is always allowed. For example, with
                        // maxCount 11, additionalCount 3 and 8 cards checked, 8 + 3 = 11 >= 11, so
                        // a ninth card is refused with a toast.
                        if (!checked.contains(card) && checked.size() + activityInterface.getAdditionalCount() >= activityInterface.getMaxCount()) {
                            ToastDialog.makeText(activity, "Max cards: " + activityInterface.getMaxCount(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.i("smok", "AllCardsFragment setChecked");
                            cardsSelectionAdapter.setChecked(view, card);
                        }
                    } else if (activityInterface.isForResult()) {
                        activityInterface.returnWithResult(card);
                    }
                }
            });
        }
    }

    /**
     * Callbacks the hosting presenter provides: the card list and inventory ids for the grid, the
     * filter state, the selection mode and its limits, and where a single chosen card is sent.
     */
    public interface ActivityInterface {
        CardFiltersInfo getCardFilterInfo();

        void returnWithResult(Card card);

        boolean isForResult();

        Set<Integer> getInventorySet();

        List<Card> getItems();

        List<Card> getAutocompleteItems();

        CardService getCardService();

        boolean isForMultiResult();

        List<Card> getInitialCheckedCards();

        int getAdditionalCount();

        ProgressItemsCreator getProgressItemsManager();

        int getMaxCount();
    }
}
