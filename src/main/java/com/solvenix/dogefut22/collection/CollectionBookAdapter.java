/*
 * Binds card entries to grid cells, one per list entry in list order, in the same way as the badge
 * grid but drawing player card views through the card service. Each bind reuses or inflates a
 * cell, sizes it to the grid, fills in the card, then shows ownership: unowned cards are dimmed
 * and duplicates show their copy count. The list is held by reference, so count changes made by
 * the fragment appear once the grid is notified.
 */
package com.solvenix.dogefut22.collection;

import android.app.Activity;
import android.view.LayoutInflater;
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

import java.util.List;

public class CollectionBookAdapter extends BaseAdapter {

    private final List<CollectionCard> playersInfo;
    private final LayoutInflater inflater;
    private final Activity activity;

    private final CardService cardService;
    private final GridView gridView;

    public CollectionBookAdapter(List<CollectionCard> playersInfo, Activity activity, CardService cardService,
                                 GridView gridView) {
        this.cardService = cardService;
        this.playersInfo = playersInfo;
        this.activity = activity;
        this.gridView = gridView;
        // Taken from the activity instead of being passed in as the badge adapter's inflater is.
        inflater = activity.getLayoutInflater();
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
        final ViewGroup itemView;
        if (convertView == null) {
            itemView = (ViewGroup) inflater.inflate(R.layout.sb_card_collection_book, parent, false);
        } else {
            itemView = (ViewGroup) convertView;
        }

        GridHelper.setSBCardRatioForView(itemView, gridView);

        final CollectionCard cardInfo = playersInfo.get(position);
        Card player = cardInfo.card;

        CardUtils.initSBCardViews(activity, cardService, player, itemView);

        TextView countText = (TextView) itemView.findViewById(R.id.count);
        View countCircle = itemView.findViewById(R.id.count_circle);

        // Each branch resets alpha and both count views because cells are recycled between cards.
        // For example, count 0 gives 50% opacity and no number, 1 gives full opacity and no
        // number, and 2 shows "2".
        if (cardInfo.count == 0) {
            itemView.setAlpha(0.5f);
            countText.setVisibility(View.GONE);
            countCircle.setVisibility(View.GONE);
        } else {
            itemView.setAlpha(1f);

            if (cardInfo.count > 1) {
                countText.setVisibility(View.VISIBLE);
                countCircle.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(cardInfo.count));
            } else {
                countText.setVisibility(View.GONE);
                countCircle.setVisibility(View.GONE);
            }
        }
        return itemView;
    }
}
