/*
 * Cards are shown in a grid where cards outside the inventory are faded, and a checkbox appears
 * only in selection mode. getView binds the card views, then sets the opacity from the inventory
 * ids, and then calls refreshSelected, which hides the checkbox or draws it from checkedSet.
 * setChecked flips one card in checkedSet and redraws only the cell passed to it. Because
 * checkedSet is a HashSet, cards are matched by Card's equals and hashCode. Before initSelection
 * is called, no checkbox is shown.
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

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid adapter over any cards, owned or not; cards missing from the inventory are dimmed. Checkboxes
 * show only after initSelection, which turns on selection mode.
 */
public class CardsSelectionAdapter extends BaseAdapter {

    private List<Card> cards;
    private Set<Integer> inventory;
    private Activity activity;
    private CardService cardService;
    private GridView gridView;
    private LayoutInflater inflater;
    /**
     * One set lives for the whole adapter and is only cleared, never replaced, so the live set
     * returned by getCheckedSet stays current.
     */
    private Set<Card> checkedSet = new HashSet<>();
    private boolean selectionMode = false;

    public CardsSelectionAdapter(List<Card> cards, Set<Integer> inventory, Activity activity,
                                 CardService cardService, GridView gridView) {
        this.cards = cards;
        this.inventory = inventory;
        this.activity = activity;
        this.cardService = cardService;
        this.gridView = gridView;
        this.inflater = activity.getLayoutInflater();
    }

    public void setCards(List<Card> cards) {
        // Only the reference is swapped; the grid shows the new list once it is drawn again.
        this.cards = cards;
    }

    /**
     * Starts selection mode with the given cards checked.
     */
    public void initSelection(List<Card> initialCards) {
        selectionMode = true;
        // Clearing before adding means a second call replaces the checked cards instead of merging
        // with them. A null list starts with nothing checked.
        checkedSet.clear();
        if (initialCards != null) {
            checkedSet.addAll(initialCards);
        }
    }

    public Set<Card> getCheckedSet() {
        return checkedSet;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Card getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup cellView = convertView == null ?
                (ViewGroup) inflater.inflate(R.layout.cell_sb_card_selection, parent, false) : (ViewGroup) convertView;

        GridHelper.setSBCardRatioForView(cellView, gridView);

        Card card = cards.get(position);
        CardUtils.initSBCardViews(activity, cardService, card, cellView);

        // Opacity is set in both cases because recycled cells keep their old alpha. For example,
        // with inventory {7}, card 7 is drawn at 1 and card 9 at 0.5.
        cellView.setAlpha(inventory.contains(card.id) ? 1f : 0.5f);

        refreshSelected(cellView, card);

        return cellView;
    }

    private void refreshSelected(ViewGroup cellView, Card card) {
        ImageView checkView = cellView.findViewById(R.id.checkbox);
        if (!selectionMode) {
            // GONE also frees the checkbox's layout space while selection is off.
            checkView.setVisibility(View.GONE);
        } else {
            checkView.setVisibility(View.VISIBLE);
            checkView.setImageResource(checkedSet.contains(card) ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        }
    }

    /**
     * Toggles the card; only the tapped cell is redrawn.
     */
    public void setChecked(View view, Card card) {
        // Tapping a checked card removes it and tapping again adds it back, so each tap flips its
        // state.
        if (checkedSet.contains(card)) {
            checkedSet.remove(card);
        } else {
            checkedSet.add(card);
        }
        // Only this cell is redrawn, so the view passed in must be the cell that getView bound to
        // this card.
        refreshSelected((ViewGroup) view, card);
    }
}
