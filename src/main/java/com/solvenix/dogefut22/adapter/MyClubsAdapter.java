/*
 * Shows owned club items as badge cells: each InventoryItem's club is drawn into an sb_badge_grid
 * cell by CardUtils.initSBCardClubView after GridHelper's ratio is applied from the grid. An item
 * flagged onSale gets a market circle over its badge; others have the circle hidden.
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
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.GridHelper;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.gamemodel.LeagueDao;

import java.util.List;

public class MyClubsAdapter extends BaseAdapter {

    private LeagueDao leagueDao;
    private List<InventoryItem> clubs;
    private Activity activity;
    private LayoutInflater inflater;
    private GridView gridView;

    public MyClubsAdapter(List<InventoryItem> clubs, Activity activity, LayoutInflater inflater, LeagueDao leagueDao, GridView gridView) {
        this.leagueDao = leagueDao;
        this.clubs = clubs;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return clubs.size();
    }

    @Override
    public Object getItem(int i) {
        // Nothing is returned here; clicks must index the clubs list by position.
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
            root = (ViewGroup)this.inflater.inflate(R.layout.sb_badge_grid,viewGroup,false);
        }

        GridHelper.setSBCardRatioForView(root, this.gridView);
        InventoryItem inventoryItem = this.clubs.get(position);
        CardUtils.initSBCardClubView(activity, root, inventoryItem.club);
        ImageView circle = (ImageView)root.findViewById(R.id.circle);
        // The circle is only updated when the inflated layout has a view with that id; otherwise
        // the club badge is returned without a marker.
        if(circle != null) {
            if(inventoryItem.onSale) {
                circle.setVisibility(View.VISIBLE);
                circle.setImageResource(R.drawable.market_circle);
            } else {
                // Cleared explicitly so a recycled cell from an on-sale item does not keep the
                // market circle.
                circle.setVisibility(View.GONE);
            }
        }

        return root;
    }
}
