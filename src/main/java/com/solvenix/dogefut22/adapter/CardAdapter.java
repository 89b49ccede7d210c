/*
 * Feeds a GridView with card cells: each getView call inflates or reuses an sb_card_grid cell,
 * applies GridHelper's ratio against the grid, then lets CardUtils.initSBCardViews fill it from
 * the Card at that position. The card list is held by reference and can be swapped through
 * setItems, which triggers a redraw.
 */
package com.solvenix.dogefut22.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.GridHelper;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.gamemodel.Card;

import java.util.List;

public class CardAdapter extends BaseAdapter {

    private CardService cardService;
    private List<Card> items;
    private Activity activity;
    private GridView gridView;

    public CardAdapter(List<Card> items, Activity activity, CardService cardService, GridView gridView) {
        this.cardService = cardService;
        this.items = items;
        this.activity = activity;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Card getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View itemView, final ViewGroup parent) {

        ViewGroup root = (ViewGroup)itemView;
        if(itemView == null) {
            // The parent supplies layout params only; attaching the cell is left to the GridView.
            root = (ViewGroup)this.activity.getLayoutInflater().inflate(R.layout.sb_card_grid,parent,false);
        }

        // Applied on every call, recycled cells included, with the grid passed in at construction.
        GridHelper.setSBCardRatioForView(root, this.gridView);

        Card card = this.items.get(position);

        CardUtils.initSBCardViews(this.activity, this.cardService, card, root);

        return root;
    }

    public void setItems(List<Card> items) {
        this.items = items;
        notifyDataSetChanged();
    }


}
