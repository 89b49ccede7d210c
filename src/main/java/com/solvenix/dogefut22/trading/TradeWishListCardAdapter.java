/*
 * Grid adapter for wish-list cards whose items are card ids. Each cell looks its card up through
 * CardService's DAO, then draws it with the sb_card_grid layout sized to the GridView. The list is
 * kept by reference, so later changes to it appear once the adapter is notified.
 */
package com.solvenix.dogefut22.trading;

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

public class TradeWishListCardAdapter extends BaseAdapter {

    private CardService cardService;
    private List<Integer> items;
    private Activity activity;
    private GridView gridView;

    public TradeWishListCardAdapter(List<Integer> items, Activity activity, CardService cardService, GridView gridView) {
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
    public Integer getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View itemView, ViewGroup viewGroup) {
        int cardId = getItem(i);
        Card card = cardService.getCardDao().findById(cardId);

        ViewGroup currentCardView = null;
        if (itemView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            currentCardView = (ViewGroup) inflater.inflate(R.layout.sb_card_grid, viewGroup, false);
        } else {
            currentCardView = (ViewGroup) itemView;
        }

        GridHelper.setSBCardRatioForView(currentCardView, gridView);

        CardUtils.initSBCardViews(activity, cardService, card, currentCardView);

        return currentCardView;
    }
}
