/*
 * Shows position-change cards from the inventory: each InventoryItem's positionChangeCard is drawn
 * into an sb_pos_card_opened cell by CardUtils.initPosView, after GridHelper's ratio is applied
 * from the grid.
 */
package com.solvenix.dogefut22.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.GridHelper;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.gamemodel.PositionChangeCard;

import java.util.List;

public class PosCardsAdapter extends BaseAdapter {

    private List<InventoryItem> posCards;
    private Activity activity;
    private LayoutInflater inflater;
    private GridView gridView;

    public PosCardsAdapter(List<InventoryItem> posCards, Activity activity, GridView gridView) {
        this.posCards = posCards;
        this.activity = activity;
        // The inflater comes from the activity itself rather than being passed in.
        this.inflater = activity.getLayoutInflater();
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return posCards.size();
    }

    @Override
    public Object getItem(int i) {
        // No item is exposed; positions map straight into posCards.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup viewGroup) {
            ViewGroup root = (ViewGroup)itemView;
            if(itemView == null) {
                root = (ViewGroup)this.inflater.inflate(R.layout.sb_pos_card_opened,viewGroup,false);
            }

            GridHelper.setSBCardRatioForView(root, this.gridView);
            // Only the positionChangeCard of each InventoryItem is read, and it is passed on to
            // initPosView as is, null included.
            PositionChangeCard positionChangeCard = posCards.get(position).positionChangeCard;
            CardUtils.initPosView(activity, positionChangeCard, root);
        return root;

    }
}
