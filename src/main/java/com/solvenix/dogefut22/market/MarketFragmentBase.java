/*
 * Base for market screens that show items of type T in a grid, with an autocomplete search box.
 * Subclasses supply the items, the grid adapter, the autocomplete adapter, the zoom flag, the name
 * lookup and the action for showing an item. initFragment finds the grid and calls
 * refreshGridAndAutocomplete, which reloads the items, rebinds the grid and rebuilds the search
 * box. A grid tap and a picked suggestion both go through showCardInner, which clears the search
 * text and hides the keyboard before calling showCard.
 */
package com.solvenix.dogefut22.market;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public abstract class MarketFragmentBase<T> extends FiveDragonsFragment {

    protected MainActivity mainActivity;
    /**
     * Snapshot from getItems(), taken on each refreshGrid. Grid taps index into it by position, so
     * the grid adapter must list items in this same order.
     */
    protected List<T> cards;
    protected GridView gridView;
    protected AppManager appManager;
    /**
     * Set by setupAutocomplete and read by showCardInner, so it stays null until the first refresh
     * has run.
     */
    protected AutoCompleteTextView actv;

    @Override
    public void initFragment() {
        mainActivity = (MainActivity) activity;
        appManager = mainActivity.getAppManager();

        gridView = mainView.findViewById(R.id.gridview);

        refreshGridAndAutocomplete();
    }


    protected void hideKeyboard(View v) {
        // Hides the soft keyboard for the given view's window; flag 0 adds no extra hiding
        // conditions.
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void showCardInner(T player) {
        // The text is cleared before the keyboard is hidden, so the search box starts empty for
        // the next search.
        actv.setText("");
        hideKeyboard(actv);
        showCard(player);
    }

    abstract protected void showCard(T player);

    abstract protected boolean getZoom();

    abstract protected ListAdapter getAdapter();

    abstract protected List<T> getItems();

    abstract protected ArrayAdapter<T> getAutocompleteAdapter();

    abstract protected T getItemByName(ArrayAdapter<T> autocompleteAdapter, String str);

    private T getChoosenPlayer(int position, ArrayAdapter<T> playerAutocompleteAdapter, AutoCompleteTextView view) {
        T player;
        if (position == -1) {
            // no list position: look the item up by the typed text
            player = getItemByName(playerAutocompleteAdapter, view.getText().toString());
        } else {
            // Any other position reads the suggestion from the adapter, which holds the filtered
            // list the user was shown.
            player = playerAutocompleteAdapter.getItem(position);
        }
        return player;
    }

    private AutoCompleteTextView setupAutocompleteComponent(ArrayAdapter<T> playerAutocompleteAdapter, int textViewId) {
        AutoCompleteTextView view = (AutoCompleteTextView) mainView.findViewById(textViewId);
        view.setAdapter(playerAutocompleteAdapter);
        // A threshold of 1 shows suggestions from the first typed character; the input type turns
        // off the keyboard's own suggestions.
        view.setThreshold(1);
        view.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        return view;
    }

    private void refreshInfos() {
        TextView noCardsText = mainView.findViewById(R.id.no_cards_text);
        // An empty list shows the no-cards text but leaves the grid's visibility as it was. A
        // non-empty list hides the text and shows the grid, if there is one.
        if (cards.isEmpty()) {
            noCardsText.setText(R.string.no_cards);
            noCardsText.setVisibility(View.VISIBLE);
        } else {
            noCardsText.setVisibility(View.GONE);
            if (gridView != null) {
                gridView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void refreshGridAndAutocomplete() {
        refreshGrid();
        setupAutocomplete();
    }

    public void refreshGrid() {
        cards = getItems();

        // In layouts without a gridview id, gridView is null; the items are still reloaded and the
        // info text is still updated.
        if (gridView != null) {
            ActivityUtils.setStdNumColumns(activity, gridView, getZoom());

            ListAdapter adapter = getAdapter();
            gridView.setAdapter(adapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long arg3) {

                    showCardInner(cards.get(position));
                }
            });
        }
        refreshInfos();
    }

    private void setupAutocomplete() {

        final ArrayAdapter<T> autocompleteAdapter = getAutocompleteAdapter();

        actv = setupAutocompleteComponent(autocompleteAdapter, R.id.player_autocomplete);

        actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                T player = getChoosenPlayer(position, autocompleteAdapter, actv);

                // A typed name with no matching item gives null, and the tap is ignored.
                if (player != null) {
                    showCardInner(player);
                }

            }
        });
    }

}
