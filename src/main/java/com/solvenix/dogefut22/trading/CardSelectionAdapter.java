/*
 * Cards are drawn in a grid where every cell shows a checkbox that is on or off. Each time getView
 * binds a cell, it reuses or inflates the cell, sizes it against the grid, fills the card views
 * through CardUtils with isNew passed on, and then reads the selected list to pick the checkbox
 * image. Because the list is only read while binding, a cell shows a change to the selection only
 * after it is drawn again.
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
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.gamemodel.Card;

import java.util.List;

/**
 * Grid adapter for picking cards to trade. The selected list belongs to the caller, which adds and
 * removes cards; the adapter only shows which cards are in it, matched by card id.
 */
public class CardSelectionAdapter extends BaseAdapter {

    private GridView gridView;
    private List<Card> selected;
    private List<Card> items;
    private Activity activity;
    private LayoutInflater inflater;
    private CardService cardService;
    private boolean isNew;

    public CardSelectionAdapter(GridView gridView, List<Card> selected, List<Card> items, Activity activity,
                                LayoutInflater inflater, CardService cardService, boolean isNew) {
        this.gridView = gridView;
        this.selected = selected;
        this.items = items;
        this.activity = activity;
        this.inflater = inflater;
        this.cardService = cardService;
        this.isNew = isNew;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is cast back to ViewGroup, which holds only while every convertView
        // comes from this same cell layout.
        ViewGroup cellView = convertView == null ?
                (ViewGroup) inflater.inflate(R.layout.cell_sb_card_selection, parent, false) : (ViewGroup) convertView;

        // The ratio is set again on each bind, recycled cells included, so every cell follows the
        // current size of the grid.
        GridHelper.setSBCardRatioForView(cellView, gridView);

        Card card = items.get(position);
        CardUtils.initSBCardViews(activity, cardService, card, cellView, false, isNew);

        ImageView checkView = cellView.findViewById(R.id.checkbox);
        checkView.setVisibility(View.VISIBLE);
        // The image is set in both states because a recycled cell still shows the checkbox of the
        // card it held before.
        checkView.setImageResource(isSelected(card) ? R.drawable.checkbox_on : R.drawable.checkbox_off);

        return cellView;
    }

    /**
     * Cards are matched by id, not by object, so a separate Card copy with id 12 still counts as
     * selected when the list holds id 12. The scan is linear over the selection for every cell
     * that is drawn.
     */
    private boolean isSelected(Card card) {
        for (Card selectedCard : selected) {
            if (selectedCard.id == card.id) {
                return true;
            }
        }
        return false;
    }
}
