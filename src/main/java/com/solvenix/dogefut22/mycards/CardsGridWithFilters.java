/*
 * Wires a card grid screen to its filter controls: a slide-down panel of on/off toggles
 * (favourites, duplicates, not-owned, zoom, sort), grid filters for overall, position, card type,
 * nation, league, club and sort, and a player-name autocomplete. The toggles and the autocomplete
 * write their choice into the shared CardFiltersInfo taken from the GridWithFiltersModel. The grid
 * filters get model callbacks that write into that same object. The grid is rebuilt through
 * model.refreshGridAdapter, which the toggles and autocomplete call directly and which is also
 * handed to the GridFilterAnimator as a callback. Callers construct the object, then call
 * createFilters to create the filters and attach listeners, then initFilters to push saved values
 * back into the controls, and initGridAnimator once the panel has been laid out.
 */
package com.solvenix.dogefut22.mycards;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Parcelable;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.market.PlayersAutoCompleteAdapter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class CardsGridWithFilters {

    protected Activity activity;
    private ActivityUtils activityUtils;
    protected ViewGroup mainView;
    protected GridView gridView;
    protected View gridsLayout;
    protected GridView filterGridView;
    protected ViewGroup filterGridContainer;
    protected ViewGroup positionsView;
    /**
     * Shared filter state owned by the model; every toggle, grid filter and the autocomplete read
     * or write this same instance, so the grid adapter sees their combined choices.
     */
    protected CardFiltersInfo itemFiltersInfo;
    protected ProgressItemsCreator progressItemsCreator;
    protected GridWithFiltersModel model;
    private Group filterContainerView;
    private ImageView closeAutocompleteView;
    private View autocompleteLayout;
    private AutoCompleteTextView actv;

    private ImageView additionalFiltersButton;
    private View glassAdditionalFilters;
    private ViewGroup additionalFilters;

    /**
     * True while the additional-filters panel is slid into view; it guards showAdditionalFilters
     * and hideAdditionalFilters so neither runs its animation twice in a row.
     */
    private boolean filtersShown;

    private View favouritesFilterView;
    private ImageView favouritesFilterImage;

    private View duplicatesFilterView;
    private ImageView duplicatesFilterImage;

    private View sortFilterView;
    private ImageView sortFilterImage;
    private TextView sortFilterText;

    private View zoomFilterView;
    private ImageView zoomFilterImage;

    /**
     * Receives refreshGrid and onBeforeFilterClicked as callbacks in the constructor, and each
     * grid filter is registered on it in createFilters.
     */
    protected GridFilterAnimator gridFilterAnimator;

    private View notOwnedFilterView;
    private ImageView notOwnedFilterImage;

    /**
     * These stay null until createFilters runs, which is why initFilters must come after it.
     */
    private GridFilterOverall overallGridFilter;
    private GridFilterPosition positionGridFilter;
    private GridFilterCardType cardTypeGridFilter;
    private GridFilterNation nationGridFilter;
    private GridFilterLeague leagueFilter;
    private GridFilterClub clubFilter;

    private GridFilterSort sortGridFilter;

    public CardsGridWithFilters(Activity activity, ViewGroup mainView, GridWithFiltersModel model) {
        this.activity = activity;
        this.activityUtils = new ActivityUtils(activity);
        this.mainView = mainView;
        this.gridView = mainView.findViewById(R.id.gridview);
        this.gridsLayout = mainView.findViewById(R.id.gridsLayout);
        this.filterGridView = mainView.findViewById(R.id.grid_view_filter);
        this.filterGridContainer = mainView.findViewById(R.id.grid_container_filters);
        this.positionsView = mainView.findViewById(R.id.positions_view);
        this.itemFiltersInfo = model.getItemFiltersInfo();
        this.progressItemsCreator = model.getProgressItemsCreator();
        this.model = model;
        this.autocompleteLayout = mainView.findViewById(R.id.autocomplete_layout);
        this.actv = mainView.findViewById(R.id.player_autocomplete);
        this.closeAutocompleteView = mainView.findViewById(R.id.autocomplete_close);
        // Starts with the search icon; it switches to a clear icon only after a player is picked,
        // and closeAutocomplete switches it back.
        this.closeAutocompleteView.setImageResource(R.drawable.ic_search_black_48dp);

        this.additionalFilters = mainView.findViewById(R.id.additional_filters);
        this.glassAdditionalFilters = mainView.findViewById(R.id.glass_additional_filters);
        this.additionalFiltersButton = mainView.findViewById(R.id.additional_filters_button);

        this.filtersShown = false;

        this.favouritesFilterView = this.additionalFilters.findViewById(R.id.button1);
        this.favouritesFilterImage = this.favouritesFilterView.findViewById(R.id.image1);

        this.duplicatesFilterView = this.additionalFilters.findViewById(R.id.button2);
        this.duplicatesFilterImage = this.duplicatesFilterView.findViewById(R.id.image2);

        this.sortFilterView = this.additionalFilters.findViewById(R.id.button3);
        this.sortFilterImage = this.sortFilterView.findViewById(R.id.image3);
        this.sortFilterText = this.sortFilterView.findViewById(R.id.text3);

        this.zoomFilterView = this.additionalFilters.findViewById(R.id.button4);
        this.zoomFilterImage = this.zoomFilterView.findViewById(R.id.image4);


        this.notOwnedFilterView = this.additionalFilters.findViewById(R.id.button0);
        this.notOwnedFilterImage = this.notOwnedFilterView.findViewById(R.id.image0);


        // The animator calls back into this class to rebuild the grid and to hide the keyboard and
        // notify the model before a filter acts.
        gridFilterAnimator = new GridFilterAnimator(activity, gridsLayout, () -> refreshGrid(), () -> onBeforeFilterClicked());

        // Colours the more button green at once if the restored CardFiltersInfo already has an
        // additional filter active.
        refreshAdditionalFiltersImage();

    }

    /**
     * Copies saved values from itemFiltersInfo into the controls, touching only values that are
     * set (non-null or true). It dereferences the filter objects built in createFilters, so
     * calling it first fails on any non-null value.
     */
    public void initFilters() {

        if (itemFiltersInfo.getCard() != null) {
            setCardFilter(itemFiltersInfo.getCard());
        }

        if (itemFiltersInfo.getOverall() != null) {
            this.overallGridFilter.setFilterValue(itemFiltersInfo.getOverall());
        }

        if (itemFiltersInfo.getPosition() != null) {
            this.positionGridFilter.setFilterValue(itemFiltersInfo.getPosition());
        }
        // Runs after the single-position branch, so when both are stored the list of positions is
        // the last value applied.
        if (itemFiltersInfo.getPositions() != null) {
            this.positionGridFilter.setFilterValue(itemFiltersInfo.getPositions());
        }
        if (itemFiltersInfo.getCardType() != null) {
            this.cardTypeGridFilter.setFilterValue(itemFiltersInfo.getCardType());
        }

        if (itemFiltersInfo.getClub() != null) {
            clubFilter.setFilterValue(itemFiltersInfo.getClub());
        }


        if (itemFiltersInfo.getNation() != null) {
            nationGridFilter.setFilterValue(itemFiltersInfo.getNation());
        }
        if (itemFiltersInfo.getLeague() != null) {
            leagueFilter.setFilterValue(itemFiltersInfo.getLeague());
        }
        // Each setter also swaps the toggle's icon, so the panel shows the restored state without
        // a click.
        if (itemFiltersInfo.getFavorites()) {
            setFavoritiesFilter(true);
        }
        if (itemFiltersInfo.getDuplicates()) {
            setDuplicatesFilter(true);
        }
        if (itemFiltersInfo.isOnlyNotOwned()) {
            setNotOwnedFilter(true);
        }
        if (itemFiltersInfo.isZoom()) {
            setZoomFilter(true);
        }

        // OVR is treated as the default sort; only a different sort type is pushed into the sort
        // filter and counts as active.
        if (itemFiltersInfo.getGridSort() != null && itemFiltersInfo.getGridSort().gridSortType != GridSortType.OVR) {
            setSortFilter(true);
        }
    }

    /**
     * Attaches the toggle listeners, builds each grid filter, connects its model callback to
     * itemFiltersInfo and registers it with the animator along with a supplier of its option
     * items. Returns the animator so the caller can drive it.
     */
    public GridFilterAnimator createFilters() {

        // Each toggle follows the same order: dismiss the keyboard and notify the model, flip the
        // stored flag and icon, close the panel and the filters grid, then rebuild the grid with
        // the new flag.
        favouritesFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBeforeFilterClicked();
                boolean fv = !itemFiltersInfo.getFavorites();
                setFavoritiesFilter(fv);
                hideAdditionalFilters();
                gridFilterAnimator.hideFiltersGrid();
                refreshGrid();
            }
        });

        duplicatesFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBeforeFilterClicked();
                boolean duplicates = !itemFiltersInfo.getDuplicates();
                setDuplicatesFilter(duplicates);
                hideAdditionalFilters();
                gridFilterAnimator.hideFiltersGrid();
                refreshGrid();
            }
        });


        notOwnedFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBeforeFilterClicked();
                boolean bv = !itemFiltersInfo.isOnlyNotOwned();
                setNotOwnedFilter(bv);
                hideAdditionalFilters();
                gridFilterAnimator.hideFiltersGrid();
                refreshGrid();
            }
        });


        // The zoom toggle sets the flag and icon inline, doing the same work as setZoomFilter.
        zoomFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBeforeFilterClicked();
                boolean ov = !itemFiltersInfo.isZoom();
                itemFiltersInfo.setZoom(ov);
                setRightImage(zoomFilterImage, ov, R.drawable.icon_zoom_out, R.drawable.icon_zoom_in);
                hideAdditionalFilters();
                gridFilterAnimator.hideFiltersGrid();
                refreshGrid();
            }
        });

        // filtersShown is still false right after construction, so the more button gets its
        // listener here.
        if (!filtersShown) {
            additionalFiltersButton.setOnClickListener(view -> showAdditionalFilters());
        }

        // Tapping the panel itself also closes it.
        additionalFilters.setOnClickListener(view -> hideAdditionalFilters());

        this.overallGridFilter = new GridFilterOverall(mainView);
        // The model callback is how a value chosen in the filter reaches itemFiltersInfo; the
        // supplier passed to addFilter builds that filter's option items when requested.
        this.overallGridFilter.setModel(v -> itemFiltersInfo.setOverall(v));
        gridFilterAnimator.addFilter(overallGridFilter, () -> progressItemsCreator.getOverallProgressItems());

        this.positionGridFilter = new GridFilterPosition(activityUtils, mainView);
        // Position filtering accepts either one position or a list, so this model implements both
        // setters and stores them in separate fields of itemFiltersInfo.
        this.positionGridFilter.setModel(new GridFilter.GridFilterModel<String>() {
            @Override
            public void setValue(String value) {
                itemFiltersInfo.setPosition(value);
            }

            @Override
            public void setValues(List<String> values) {
                itemFiltersInfo.setPositions(values);
            }
        });

        gridFilterAnimator.addFilter(positionGridFilter, () -> progressItemsCreator.getPositionsProgressItems());

        this.cardTypeGridFilter = new GridFilterCardType(mainView);
        this.cardTypeGridFilter.setModel(v -> itemFiltersInfo.setCardType(v));
        gridFilterAnimator.addFilter(cardTypeGridFilter, () -> progressItemsCreator.getCardTypeProgressItems());

        this.nationGridFilter = new GridFilterNation(mainView, activityUtils);
        this.nationGridFilter.setModel(v -> itemFiltersInfo.setNation(v));
        gridFilterAnimator.addFilter(nationGridFilter, () -> progressItemsCreator.getNationProgressItems());

        this.leagueFilter = new GridFilterLeague(mainView, activityUtils);
        this.leagueFilter.setModel(v -> itemFiltersInfo.setLeague(v));
        gridFilterAnimator.addFilter(this.leagueFilter, () -> progressItemsCreator.getLeagueProgressItems());

        this.clubFilter = new GridFilterClub(mainView, activityUtils);
        this.clubFilter.setModel(v -> itemFiltersInfo.setClub(v));
        // The supplier reads the league at the moment the items are requested, so the club options
        // follow whatever league filter is set then.
        gridFilterAnimator.addFilter(this.clubFilter, () -> progressItemsCreator.getClubProgressItems(itemFiltersInfo.getLeague()));

        // The sort filter draws into the sort toggle's own image and text. It can recolour the
        // more button and close the panel through the two callbacks passed here.
        this.sortGridFilter = new GridFilterSort(sortFilterView, sortFilterText, sortFilterImage, () -> refreshAdditionalFiltersImage(), () -> hideAdditionalFilters());
        this.sortGridFilter.setModel(v -> itemFiltersInfo.setSortType(v));
        // Opening the sort options first slides the additional-filters panel away, then returns
        // the sort items.
        gridFilterAnimator.addFilter(this.sortGridFilter, () -> {
            Log.i("smok","hideAdditionalFilters");
            hideAdditionalFilters();
            return progressItemsCreator.getSortProgressItems();
        });


        closeAutocompleteView.setOnClickListener(view -> closeAutocomplete());

        return gridFilterAnimator;
    }

    private void setFavoritiesFilter(boolean fv) {
        itemFiltersInfo.setFavorites(fv);
        setRightImage(favouritesFilterImage, fv, R.drawable.menu_icon_4_filled, R.drawable.menu_icon_4);
    }

    private void setDuplicatesFilter(boolean duplicates) {
        itemFiltersInfo.setDuplicates(duplicates);
        setRightImage(duplicatesFilterImage, duplicates, R.drawable.icon_duplicates_filled, R.drawable.icon_duplicates);
    }

    private void setNotOwnedFilter(boolean bv) {
        itemFiltersInfo.setOnlyNotOwned(bv);
        setRightImage(notOwnedFilterImage, bv, R.drawable.menu_icon_2_filled, R.drawable.menu_icon_2);
    }

    private void setZoomFilter(boolean ov) {
        itemFiltersInfo.setZoom(ov);
        setRightImage(zoomFilterImage, ov, R.drawable.icon_zoom_out, R.drawable.icon_zoom_in);
    }

    /**
     * Re-applies the stored sort type to both itemFiltersInfo and the sort filter. It requires
     * getGridSort() to be non-null, which initFilters checks before calling.
     */
    private void setSortFilter(boolean ov) {
        GridSort gs = itemFiltersInfo.getGridSort();
        itemFiltersInfo.setSortType(gs.gridSortType);
        this.sortGridFilter.setFilterValue(gs.gridSortType);
    }

    /**
     * Slides the panel up by its own height, from 0 to -height, and hides the glass overlay. It
     * also recolours the more button so a toggle changed while the panel was open is reflected.
     */
    private void hideAdditionalFilters() {
        if (filtersShown) {
            filtersShown = false;
            refreshAdditionalFiltersImage();
            glassAdditionalFilters.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(additionalFilters, "translationY", 0, -additionalFilters.getHeight());
            animator.setDuration(250);
            animator.start();
        }

    }

    /**
     * Slides the panel down from -height to 0 and shows the glass overlay behind it; tapping the
     * overlay closes the panel.
     */
    private void showAdditionalFilters() {
        if (!filtersShown) {
            filtersShown = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(additionalFilters, "translationY", -additionalFilters.getHeight(), 0);
            animator.setDuration(250);
            glassAdditionalFilters.setVisibility(View.VISIBLE);
            animator.start();

            glassAdditionalFilters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAdditionalFilters();
                }
            });
        }

    }


    /**
     * The more button turns green when any additional filter differs from its default: zoom,
     * favourites, duplicates or not-owned on, or a sort other than OVR.
     */
    private void refreshAdditionalFiltersImage() {
        if (itemFiltersInfo.isZoom() || itemFiltersInfo.getFavorites() || itemFiltersInfo.getDuplicates() ||
                (itemFiltersInfo.getGridSort() != null && itemFiltersInfo.getGridSort().gridSortType != GridSortType.OVR)
                || itemFiltersInfo.isOnlyNotOwned()) {
            additionalFiltersButton.setImageResource(R.drawable.round_more_vert_green_48dp);
        } else {
            additionalFiltersButton.setImageResource(R.drawable.round_more_vert_white_48dp);
        }

    }

    // Shows the first drawable when the filter is on, the second otherwise.
    private void setRightImage(ImageView imageView, boolean selected, int selectedResId, int unselectedResId) {
        if (selected) {
            imageView.setImageResource(selectedResId);
        } else {
            imageView.setImageResource(unselectedResId);
        }
    }

    /**
     * Clears the typed text and the card filter, restores the search look and rebuilds the grid,
     * so all cards matching the other filters show again.
     */
    private void closeAutocomplete() {
        closeAutocompleteView.setImageResource(R.drawable.ic_search_black_48dp);
        // With the listener removed, the search icon does nothing until a new player is chosen and
        // the clear listener is attached again.
        closeAutocompleteView.setOnClickListener(null);
        actv.setText("");
        setCardFilter(null);
        autocompleteLayout.setBackgroundResource(R.drawable.button_search);
        refreshGrid();
        onBeforeFilterClicked();
    }

    /**
     * Runs before any filter acts: hides the soft keyboard, tells the model, and makes sure the
     * main grid is visible.
     */
    public void onBeforeFilterClicked() {
        ActivityUtils.hideSoftInput(activity);
        model.onFilterClicked();

        this.gridView.setVisibility(View.VISIBLE);
    }

    /**
     * Delegates to the model, which rebuilds the adapter from the current itemFiltersInfo.
     */
    public void refreshGrid() {
        model.refreshGridAdapter();
    }

    /**
     * A null card removes the single-player filter.
     */
    public void setCardFilter(Card object) {
        itemFiltersInfo.setCard(object);
    }

    /**
     * Fills the player autocomplete from the given cards and, when one is picked, filters the grid
     * to that card and turns the search icon into a clear button.
     */
    public void setupAutocomplete(List<Card> myCardHumans) {

        // The cast requires the hosting activity to be a MainActivity; any other activity throws
        // ClassCastException here.
        PlayersAutoCompleteAdapter adapter = new PlayersAutoCompleteAdapter((MainActivity) activity, myCardHumans);
        AutoCompleteTextView actv = setupAutocompleteComponent(adapter);

        actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Card card = getChoosenPlayer(position, adapter, actv);
                Log.i("smok", "chosen");
                // A null result, when no card matches the typed name, leaves the current filter
                // untouched.
                if (card != null) {
                    Log.i("smok", "chosen" + card.name);
                    setCardFilter(card);
                    onBeforeFilterClicked();
                    refreshGrid();
                    // The chosen name is written back into the field and focus is dropped, which
                    // keeps the suggestion list from staying open over the grid.
                    actv.setText(card.name);
                    actv.clearFocus();
                    autocompleteLayout.setBackgroundResource(R.drawable.button_search_on);
                    closeAutocompleteView.setImageResource(R.drawable.ic_clear_black_24dp);
                    closeAutocompleteView.setOnClickListener(v -> closeAutocomplete());
                }
            }
        });
    }

    /**
     * Takes the card at the clicked position. A position of -1 means no row was chosen, so it
     * instead looks the card up by the text currently in the field.
     */
    private Card getChoosenPlayer(int position, ArrayAdapter<Card> adapter, AutoCompleteTextView actv) {
        Card card = null;
        if (position == -1) {
            card = getItemByName(adapter, actv.getText().toString());
        } else {
            card = adapter.getItem(position);
        }
        return card;
    }

    /**
     * Works only with a PlayersAutoCompleteAdapter; the single caller passes the adapter built in
     * setupAutocomplete, which is one.
     */
    private Card getItemByName(ArrayAdapter<Card> adapter, String name) {
        return ((PlayersAutoCompleteAdapter) adapter).getItemByName(name);
    }

    /**
     * Reuses the field found in the constructor rather than creating a new one.
     */
    private AutoCompleteTextView setupAutocompleteComponent(ArrayAdapter<Card> adapter) {
        actv.setAdapter(adapter);
        // A threshold of 1 shows suggestions as soon as one character is typed.
        actv.setThreshold(1);
        actv.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        return actv;

    }

    /**
     * Restores the grid's saved scroll position, for example after the activity is recreated.
     */
    public void onRestoreGridInstanceState(Parcelable gridViewState) {
        gridView.onRestoreInstanceState(gridViewState);
    }

    /**
     * Should run after layout: getHeight is 0 until the panel is measured, and the panel would
     * then not be hidden.
     */
    public void initGridAnimator() {
        gridFilterAnimator.initGridAnimator();
        // Starts the panel fully above its resting place, matching the -height offset that the
        // show and hide animations use.
        additionalFilters.setTranslationY(-additionalFilters.getHeight());
    }

    public void hideFavouritesIcon() {
    }

    /**
     * Callbacks the hosting screen supplies: the shared filter state, the source of filter option
     * items, a notice that a filter was used, and a request to rebuild the grid adapter.
     */
    public interface GridWithFiltersModel {
        CardFiltersInfo getItemFiltersInfo();

        ProgressItemsCreator getProgressItemsCreator();

        void onFilterClicked();

        void refreshGridAdapter();
    }

}
