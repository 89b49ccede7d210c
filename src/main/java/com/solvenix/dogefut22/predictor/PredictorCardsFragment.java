/*
 * Shows a grid of cards supplied by an ActivityInterface host, with filter and autocomplete
 * controls, and hands a tapped card back to that host. newInstance stores the host. initFragment
 * looks up the grid, fills it, then builds CardsGridWithFilters, whose refresh callback leads back
 * into refreshGrid. Each refresh re-reads the host's items and installs a new adapter and click
 * listener over them.
 */
package com.solvenix.dogefut22.predictor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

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

public class PredictorCardsFragment extends FiveDragonsFragment {
    private GridView gridView;
    private ActivityInterface activityInterface;

    private List<Card> cards;

    public interface ActivityInterface {
        CardFiltersInfo getCardFilterInfo();

        List<Card> getItems();

        List<Card> getAutocompleteItems();

        boolean isForResult();

        void returnWithResult(Card card);

        CardService getCardService();

        ProgressItemsCreator getProgressItemsManager();
    }

    /**
     * The host is held only in this field, not in the fragment's arguments bundle.
     */
    public static Fragment newInstance(ActivityInterface activityInterface) {
        PredictorCardsFragment fragment = new PredictorCardsFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }


    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_allcards, container, false);
    }

    @Override
    public void initFragment() {
        // The grid must be found before refreshGrid runs, because refreshGrid skips all adapter
        // work while gridView is null.
        gridView = (GridView) mainView.findViewById(R.id.gridview);
        refreshGridAndAutocomplete();
        // Hides the first_row part of the shared layout on this screen.
        mainView.findViewById(R.id.first_row).setVisibility(View.GONE);

        // The model forwards filter info and progress data from the host. Its refresh callback
        // re-runs refreshGrid whenever the filters change the result. Filter clicks need no extra
        // handling here.
        CardsGridWithFilters gridWithFilters = new CardsGridWithFilters(activity, mainView, new CardsGridWithFilters.GridWithFiltersModel() {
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
        // The filters are created before autocomplete and initFilters are set up on them. The grid
        // animator is handed to initOnGlobalLayout rather than started here.
        gridWithFilters.hideFavouritesIcon();
        gridWithFilters.createFilters();
        gridWithFilters.setupAutocomplete(activityInterface.getAutocompleteItems());
        gridWithFilters.initFilters();
        initOnGlobalLayout(() -> gridWithFilters.initGridAnimator());

    }

    /**
     * Only the grid is refreshed. The autocomplete list passed in initFragment is not rebuilt
     * here.
     */
    public void refreshGridAndAutocomplete() {
        refreshGrid();
    }

    public void refreshGrid() {
        // The field is replaced on every refresh. The click listener reads it at tap time, so
        // positions index the same list the new adapter shows.
        cards = activityInterface.getItems();

        if (gridView != null) {
            ActivityUtils.setStdNumColumns(activity, gridView);
            gridView.setAdapter(new SimpleCardAdapter(cards, activity, activityInterface.getCardService(), gridView));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    final Card card = cards.get(position);
                    // Taps do nothing unless the host is in for-result mode.
                    if (activityInterface.isForResult()) {
                        activityInterface.returnWithResult(card);
                    }
                }
            });
        }
    }
}
