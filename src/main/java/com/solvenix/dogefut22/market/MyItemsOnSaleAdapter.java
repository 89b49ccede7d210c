/*
 * Feeds a GridView with one card cell per MyItemOnSale, drawing the card through CardUtils with
 * the CardService and overlaying its price, a sold tick and a not-found label. GridHelper sizes
 * each cell to the grid first, and the text size is then derived from that cell size.
 */
package com.solvenix.dogefut22.market;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.GridHelper;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class MyItemsOnSaleAdapter extends BaseAdapter {
    private CardService cardService;
    private LayoutInflater inflater;
    private List<MyItemOnSale> playersInfo;
    private Activity activity;
    private GridView gridView;

    public MyItemsOnSaleAdapter(List<MyItemOnSale> playersInfo, Activity activity, CardService cardService, GridView gridView) {
        this.cardService = cardService;
        this.playersInfo = playersInfo;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return playersInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup cardView;

        // Inflates a new cell only when the grid offers none to recycle.
        if (convertView == null) {
            cardView = (ViewGroup) this.inflater.inflate(R.layout.cell_my_sale_card, parent, false);
        } else {
            cardView = (ViewGroup) convertView;
        }

        // Sizing must come first, because the price text size below is taken from the height set
        // here.
        GridHelper.setSBCardSellRatioForView(cardView, this.gridView);

        // width_ref holds the cell height; dividing it by 15 gives the price text size in pixels.
        // For example, a cell 300 px tall gives 20 px, and integer division drops any remainder.
        int width_ref = cardView.getLayoutParams().height;

        TextView priceInfo = cardView.findViewById(R.id.price_info);
        priceInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_ref / 15);

        MyItemOnSale playerInfo = playersInfo.get(position);
        Card player = playerInfo.card;

        CardUtils.initSBCardViews(activity, cardService, player, cardView);

        int myPrice = playerInfo.price;
        // The price label is made visible only for a non-zero price.
        if (myPrice != 0) {
            priceInfo.setVisibility(View.VISIBLE);
            priceInfo.setText(ActivityUtils.formatPrice(myPrice));
        }

        ImageView circleView = cardView.findViewById(R.id.circle);
        // The circle view is optional in the layout; when present it shows a tick for sold items
        // and is hidden otherwise.
        if(circleView!=null) {
            if(playerInfo.sold) {
                circleView.setVisibility(View.VISIBLE);
                circleView.setImageResource(R.drawable.tick_circle);
            } else {
                circleView.setVisibility(View.GONE);
            }
        }

        TextView marketInfoView = cardView.findViewById(R.id.market_info);
        // A null inventoryCard shows the not-found text; otherwise the label is hidden.
        if (playerInfo.inventoryCard == null) {
            marketInfoView.setText(R.string.not_found);
            marketInfoView.setVisibility(View.VISIBLE);
        } else {
            marketInfoView.setVisibility(View.GONE);
        }

        return cardView;
    }

}
