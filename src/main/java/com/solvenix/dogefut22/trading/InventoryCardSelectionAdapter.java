/*
 * Backs a GridView of inventory cards with optional multi-selection. Selection mode exists only
 * while checkedSet is non-null: startSelectionMode creates the set and disableSelectionMode
 * discards it. In that mode each cell shows a checkbox, but only for cards that may be selected.
 * Cards that are on sale or marked favorite can never be added, and on-sale cards also carry a
 * market marker.
 */
package com.solvenix.dogefut22.trading;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.GridHelper;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InventoryCardSelectionAdapter extends BaseAdapter {

    private List<InventoryCard> items;
    private Activity activity;
    private LayoutInflater inflater;
    private GridView gridView;
    /**
     * Null means selection mode is off; setChecked, clearSelection, addToSelection and isSelected
     * dereference it, so they need startSelectionMode first.
     */
    private Set<InventoryCard> checkedSet;

    public InventoryCardSelectionAdapter(GridView gridView, List<InventoryCard> items,
                                         Activity activity, LayoutInflater mInflater) {
        this.gridView = gridView;
        this.items = items;
        this.activity = activity;
        this.inflater = mInflater;
        this.checkedSet = null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are not used; every position returns 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given, otherwise inflates a new cell; every call rebinds all of
        // the cell's views for the card at this position.
        ViewGroup cellView = convertView == null ?
                (ViewGroup) inflater.inflate(R.layout.cell_sb_card_selection, parent, false) : (ViewGroup) convertView;

        GridHelper.setSBCardRatioForView(cellView, gridView);

        InventoryCard inventoryCard = items.get(position);
        CardService cardService = ((MainActivity) activity).getAppManager().getCardService();

        CardUtils.initSBCardViewForMyCards(activity, cardService, inventoryCard, cellView);

        ImageView favoriteView = cellView.findViewById(R.id.circle);

        // The marker is set or hidden on every bind, so a recycled cell never keeps its previous
        // card's state.
        if (favoriteView != null) {
            if (inventoryCard.onSale) {
                favoriteView.setVisibility(View.VISIBLE);
                favoriteView.setImageResource(R.drawable.market_circle);
            } else {
                favoriteView.setVisibility(View.GONE);
            }
        }

        refreshSelected(cellView, inventoryCard);

        return cellView;
    }

    /**
     * Hides the checkbox outside selection mode and for unselectable cards; otherwise shows the on
     * or off image according to set membership.
     */
    public void refreshSelected(ViewGroup cellView, InventoryCard inventoryCard) {
        ImageView checkView = cellView.findViewById(R.id.checkbox);
        if (checkedSet == null || !canBeAdded(inventoryCard)) {
            checkView.setVisibility(View.GONE);
        } else {
            checkView.setVisibility(View.VISIBLE);
            if (checkedSet.contains(inventoryCard)) {
                checkView.setImageResource(R.drawable.checkbox_on);
            } else {
                checkView.setImageResource(R.drawable.checkbox_off);
            }
        }
    }

    public boolean isInSelectionMode() {
        return checkedSet != null;
    }

    /**
     * Toggles membership: unselectable cards are never added, but can still be removed. Only the
     * given cell is redrawn, not the whole grid.
     */
    public void setChecked(final View v, InventoryCard InventoryCard) {
        if (checkedSet.contains(InventoryCard)) {
            checkedSet.remove(InventoryCard);
        } else {
            if (canBeAdded(InventoryCard)) {
                checkedSet.add(InventoryCard);
            }
        }

        refreshSelected((ViewGroup) v, InventoryCard);


    }

    public Set<InventoryCard> getCheckedSet() {
        return checkedSet;
    }

    public void clearSelection() {
        checkedSet.clear();
    }

    /**
     * Adds only selectable cards; cards already in the set are not duplicated.
     */
    public void addToSelection(List<InventoryCard> list) {
        for (InventoryCard card : list) {
            if (canBeAdded(card)) {
                checkedSet.add(card);
            }
        }
    }

    public void disableSelectionMode() {
        checkedSet = null;

    }

    public void startSelectionMode() {
        checkedSet = new HashSet<>();
    }

    /**
     * Starts a fresh selection with this card preselected when it is allowed, then redraws all
     * cells so the checkboxes appear; the no-argument version does not redraw.
     */
    public void startSelectionMode(InventoryCard InventoryCard) {
        checkedSet = new HashSet<>();
        if (canBeAdded(InventoryCard)) {
            checkedSet.add(InventoryCard);
        }
        notifyDataSetChanged();
    }

    /**
     * For example, onSale false and favorite true gives false.
     */
    private boolean canBeAdded(InventoryCard inventoryCard) {
        return !(inventoryCard.onSale || inventoryCard.favorite);
    }

    public boolean isSelected(InventoryCard card) {
        return checkedSet.contains(card);
    }
}
