/*
 * Shows a grid of card-type images, one cell per CardType in the list, each given GridHelper's
 * ratio against the grid and drawn by CardType.setSBCardImage. A single crossed flag, fixed at
 * construction, decides whether the cross overlay appears, and it applies to every cell at once.
 */
package com.solvenix.dogefut22.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.GridHelper;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class CardTypeSquadAdapter extends BaseAdapter {

    private List<CardType> cardTypeInfos;
    private Activity context;
    private GridView gridView;
    private LayoutInflater inflater;
    private boolean crossed;

    public CardTypeSquadAdapter(List<CardType> cardTypeInfos, Activity context, GridView gridView, boolean crossed) {
        this.cardTypeInfos = cardTypeInfos;
        this.context = context;
        this.gridView = gridView;
        this.crossed = crossed;
        // The inflater is built once from the activity and reused for each new cell.
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return cardTypeInfos.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object is returned; callers holding the same list can index it by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View itemView, ViewGroup viewGroup) {

        ViewGroup root = (ViewGroup)itemView;
        if (itemView == null) {
            root = (ViewGroup) inflater.inflate(R.layout.grid_view_card_type_squad_elem, viewGroup, false);
        }

        GridHelper.setSBCardRatioForView(root, this.gridView);

        ActivityUtils activityUtils = new ActivityUtils(context);

        CardType cardType = cardTypeInfos.get(i);

        CardType.setSBCardImage((ImageView)root.findViewById(R.id.card_type), cardType);

        View cross = root.findViewById(R.id.cross);
        // Set explicitly each call in both states, so a recycled cell never keeps an older
        // visibility.
        cross.setVisibility(crossed ? View.VISIBLE : View.GONE);

        return root;

    }
}
