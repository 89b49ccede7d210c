/*
 * Shows the player's upgrade-eligible inventory in a filterable grid and lets one card be chosen.
 * Grid items come from ActivityInterface.getItems using the shared cardFilterInfo.
 * CardsGridWithFilters edits that filter info and calls back into refreshGrid. Tapping a card
 * builds its upgrade proposals: if there are none a toast says so, otherwise in result mode the
 * card is handed back to the host. activityInterface is assigned only in newInstance, so the
 * fragment must be created through that method.
 */
package com.solvenix.dogefut22.upgrader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycards.CardFiltersInfo;
import com.solvenix.dogefut22.mycards.CardsGridWithFilters;
import com.solvenix.dogefut22.mycards.ProgressItemsCreator;
import com.solvenix.dogefut22.trading.InventoryCardSelectionAdapter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;
import java.util.Map;

public class CardUpgraderFragment extends FiveDragonsFragment {


    /**
     * The list currently shown in the grid. Click positions index into it, so it is replaced
     * together with the adapter in refreshGrid.
     */
    private List<InventoryCard> cards;

    private GridView gridView;

    /**
     * Shared with CardsGridWithFilters through the model below. Filter changes mutate this object,
     * then refreshGridAdapter reloads the items.
     */
    private CardFiltersInfo cardFilterInfo = new CardFiltersInfo();
    private ActivityInterface activityInterface;

    public interface ActivityInterface {
        List<Card> getAutocompleteItems();

        List<InventoryCard> getItems(CardFiltersInfo cardFilterInfo);

        void returnWithResult(InventoryCard cards);

        boolean isForResult();

        ProgressItemsCreator getProgressItemsManager();
    }

    public static Fragment newInstance(ActivityInterface activityInterface) {
        CardUpgraderFragment fragment = new CardUpgraderFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_upgrader, container, false);
    }

    @Override
    public void initFragment() {
        this.gridView = (GridView) this.mainView.findViewById(R.id.gridview);
        // The first fill happens before the filters are created, so it uses the default filter
        // info.
        refreshGridAndAutocomplete();

        CardsGridWithFilters cardsGridWithFilters = new CardsGridWithFilters(this.activity, mainView, new CardsGridWithFilters.GridWithFiltersModel() {
            @Override
            public CardFiltersInfo getItemFiltersInfo() {
                return cardFilterInfo;
            }

            @Override
            public ProgressItemsCreator getProgressItemsCreator() {
                return activityInterface.getProgressItemsManager();
            }

            @Override
            public void refreshGridAdapter() {
                refreshGrid();
            }

            // Filter clicks need no handling of their own here; the refresh comes through
            // refreshGridAdapter.
            @Override
            public void onFilterClicked() {

            }
        });

        cardsGridWithFilters.hideFavouritesIcon();

        cardsGridWithFilters.createFilters();
        cardsGridWithFilters.setupAutocomplete(this.activityInterface.getAutocompleteItems());
        cardsGridWithFilters.initFilters();
        initOnGlobalLayout(() -> {
            cardsGridWithFilters.initGridAnimator();
        });
    }

    /**
     * Only the grid is refreshed. The autocomplete list is set once in initFragment.
     */
    public void refreshGridAndAutocomplete() {
        this.refreshGrid();
    }

    /**
     * Items are reloaded even before gridView exists. In that case only the list is updated and no
     * adapter is set.
     */
    public void refreshGrid() {
        this.cards = this.activityInterface.getItems(this.cardFilterInfo);
        if (this.gridView != null) {
            ActivityUtils.setStdNumColumns(this.activity, this.gridView);
            // A new adapter is created on every refresh, built over the freshly loaded list.
            this.gridView.setAdapter(new InventoryCardSelectionAdapter(this.gridView, this.cards, this.activity, this.inflater));

            // A card can be picked only if it has at least one upgrade proposal
            this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    MainActivity mainActivity = (MainActivity) CardUpgraderFragment.this.activity;
                    AppManager appManager = mainActivity.getAppManager();
                    InventoryCard item = CardUpgraderFragment.this.cards.get(position);

                    // Proposals are rebuilt on each tap with random picks. Only whether the map is
                    // empty matters here, so the chosen targets are discarded.
                    UpgradeProposalCreator upgradeProposalCreator = new UpgradeProposalCreator(mainActivity.rand, appManager.getCardDao());
                    Map<Integer, UpgradeProposalCreator.UpgradeProposal> proposals = upgradeProposalCreator.getProposals(item.card);
                    if (proposals.isEmpty()) {
                        ToastDialog.makeText(mainActivity, R.string.cant_upgrade_this_card, Toast.LENGTH_SHORT).show();
                    } else if (CardUpgraderFragment.this.activityInterface.isForResult()) {
                        CardUpgraderFragment.this.activityInterface.returnWithResult(item);
                    }
                }
            });
        }
    }
}
