/*
 * Shows wish list ids in a GridView, with a price line in each cell. Each id is looked up as a
 * Card first. When none is found, the id is treated as a Club id and drawn with the badge layout.
 * Prices come from the map given to setPrices, which must be called with a non-null map before the
 * grid draws, because getView reads it without a check.
 */
package com.solvenix.dogefut22.market;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.GridHelper;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;
import java.util.Map;

public class WishListCardAdapter extends BaseAdapter {

    private CardService cardService;
    private List<Integer> items;
    private Activity activity;
    private GridView gridView;

    private Map<Integer, Integer> prices;

    public WishListCardAdapter(List<Integer> playersInfo, Activity activity, CardService cardService, GridView gridView) {
        this.cardService = cardService;
        this.items = playersInfo;
        this.activity = activity;
        this.gridView = gridView;
    }

    public void setPrices(Map<Integer, Integer> prices) {
        this.prices = prices;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Integer getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        int itemId = items.get(position);

        Card player = cardService.getCardDao().findById(itemId);

        ViewGroup root;

        // The passed-in view is never reused and a fresh cell is inflated on each call, so a card
        // layout is never handed to a club id or the reverse.
        if (player != null) {
            root = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.cell_my_sale_card, parent, false);
        } else {
            root = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.cell_my_sale_badge, parent, false);
        }

        GridHelper.setSBCardSellRatioForView(root, gridView);

        // Read from the layout params after the ratio call, which runs first.
        int height = root.getLayoutParams().height;

        View pointsView = root.findViewById(R.id.points);

        TextView priceInfoView = (TextView) root.findViewById(R.id.price_info);
        // Text size follows the cell height in pixels using integer division; for example, a 300
        // px cell gives 20 px text.
        priceInfoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 15);

        if (player != null) {

            CardUtils.initSBCardViews(activity, cardService, player, root);


        } else {

            // Reached only when no Card has this id, so the same id is looked up as a Club.
            Club club = cardService.getClubDao().findById(itemId);

            CardUtils.initSBCardClubView(activity, root, club);

        }

        // There are three states. A mapped price is formatted and shown with the points view. A
        // key mapped to null shows NO OFFERS and hides the points view. A missing key shows a
        // question mark with the points view still visible.
        Integer price = prices.get(itemId);
        if (price != null) {
            priceInfoView.setText(ActivityUtils.formatPrice(price));

            pointsView.setVisibility(View.VISIBLE);
        } else if (prices.containsKey(itemId)) {
            priceInfoView.setText("NO OFFERS");

            pointsView.setVisibility(View.GONE);
        } else {
            priceInfoView.setText("?");

            pointsView.setVisibility(View.VISIBLE);
        }

        return root;
    }

}
