/*
 * Supplies a GridView with one cell per Card in a list. getView reuses a recycled cell when the
 * grid offers one and otherwise inflates sb_card_grid. It then sizes the cell against the grid
 * through GridHelper and fills it by passing the card and cell to CardUtils.initSBCardViews. The
 * list is kept by reference, so it must not shrink while the grid may still ask for old positions.
 */
package com.solvenix.dogefut22.market;

import android.app.Activity;
import android.view.LayoutInflater;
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

public class SimpleCardAdapter extends BaseAdapter {

    private CardService cardService;
    private List<Card> playersInfo;
    private Activity activity;
    private LayoutInflater inflater;
    private GridView gridView;

    public SimpleCardAdapter(List<Card> playersInfo, Activity activity, CardService cardService, GridView gridView) {
        this.cardService = cardService;
        this.playersInfo = playersInfo;
        this.activity = activity;
        // Taken once from the activity and reused for every cell.
        this.inflater = activity.getLayoutInflater();
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return playersInfo.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewGroup playerRow;
        // A null view means the grid has no cell to recycle; inflating with attachToRoot false
        // leaves adding the cell to the GridView.
        if (view == null) {
            playerRow = (ViewGroup) inflater.inflate(R.layout.sb_card_grid, parent, false);

        } else {
            playerRow = (ViewGroup) view;
        }
        // Runs for recycled cells too, so each returned cell is sized against the current grid.
        GridHelper.setSBCardRatioForView(playerRow, gridView);

        // position must lie in 0 to size minus one, or get throws.
        Card player = playersInfo.get(position);

        CardUtils.initSBCardViews(activity, cardService, player, playerRow);

        return playerRow;
    }

}
