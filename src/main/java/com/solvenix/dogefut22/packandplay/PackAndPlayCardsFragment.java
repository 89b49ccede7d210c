/*
 * Displays a filterable grid of cards for choosing one, using the ActivityInterface host for data,
 * filters and the choice itself. initFragment builds the grid and wires a CardsGridWithFilters
 * helper whose callbacks route back to the host. Each refreshGrid call re-queries the host's list
 * and swaps in a new adapter. A grid tap hands the chosen card to returnWithResult when the host
 * is in for-result mode.
 */
package com.solvenix.dogefut22.packandplay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.market.SimpleCardAdapter;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.CardsGridWithFilters;
import com.solvenix.dogefut22.mycards.ProgressItemsCreator;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class PackAndPlayCardsFragment extends FiveDragonsFragment {
    private GridView gridView;
    private ActivityInterface activityInterface;
    private List<Card> cards;
    private TextView playTimerTextView;

    /**
     * The interface is set directly on the new instance and must be present before initFragment,
     * since almost every method calls it.
     */
    public static Fragment newInstance(ActivityInterface activityInterface) {
        PackAndPlayCardsFragment fragment = new PackAndPlayCardsFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater layoutInflater, ViewGroup container) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_pack_and_play_card_chooser, container, false);
    }

    @Override
    public void initFragment() {
        // The grid view is looked up before the first refresh; otherwise refreshGrid would skip
        // building the adapter.
        gridView = mainView.findViewById(R.id.gridview);
        refreshGridAndAutocomplete();

        View firstRowContainer = mainView.findViewById(R.id.first_row);
        firstRowContainer.setVisibility(View.GONE);

        playTimerTextView = mainView.findViewById(R.id.play_timer);

        // The helper's refresh callback re-runs refreshGrid, so any filter change rebuilds the
        // grid from the host's freshly filtered list.
        CardsGridWithFilters cardsGridWithFilters = new CardsGridWithFilters(activity, mainView, new CardsGridWithFilters.GridWithFiltersModel() {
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
        cardsGridWithFilters.hideFavouritesIcon();
        cardsGridWithFilters.createFilters();
        cardsGridWithFilters.setupAutocomplete(activityInterface.getAutocompleteItems());
        cardsGridWithFilters.initFilters();
        // Grid animator setup is handed to initOnGlobalLayout instead of running right away with
        // the other filter steps.
        initOnGlobalLayout(() -> {
            cardsGridWithFilters.initGridAnimator();
        });
    }

    /**
     * Ignored until initFragment has found the timer view; the first call also makes the view
     * visible.
     */
    public void setTimerText(String text) {
        if (playTimerTextView != null) {
            playTimerTextView.setVisibility(View.VISIBLE);
            playTimerTextView.setText(text);
        }
    }

    /**
     * Delegates entirely to refreshGrid.
     */
    public void refreshGridAndAutocomplete() {
        refreshGrid();
    }

    public void refreshGrid() {
        // The field is replaced on each refresh, and the click listener reads it at click time, so
        // a tapped position maps into the same list the current adapter was built from.
        cards = activityInterface.getItems();

        if (gridView != null) {
            ActivityUtils.setStdNumColumns(activity, gridView);

            SimpleCardAdapter adapter = new SimpleCardAdapter(cards, activity, activityInterface.getCardService(), gridView);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Card card = cards.get(position);
                    // With a host that is not in for-result mode, a tap does nothing.
                    if (activityInterface.isForResult()) {
                        activityInterface.returnWithResult(card);
                    }
                }
            });
        }
    }

    /**
     * Contract the grid depends on: the item source, the filter state, and the result hand-off.
     */
    public interface ActivityInterface {
        boolean isForResult();

        void returnWithResult(Card card);

        List<Card> getAutocompleteItems();

        CardService getCardService();

        List<Card> getItems();

        ProgressItemsCreator getProgressItemsManager();

        CardFiltersInfo getCardFilterInfo();
    }
}
