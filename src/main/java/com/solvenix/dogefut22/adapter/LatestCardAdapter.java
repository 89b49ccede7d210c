/*
 * Grid of recently added cards that marks each one by origin: after CardUtils.initSBCardViews
 * fills the cell from the Card, the circle badge shows an SBC marker if the card's id is in
 * sbcCards, an objectives marker if it is in objectivesCards, or is hidden. Both id sets are
 * supplied at construction and only read here.
 */
package com.solvenix.dogefut22.adapter;

import android.app.Activity;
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

import java.util.List;
import java.util.Set;

public class LatestCardAdapter extends BaseAdapter {

    private CardService cardService;
    private List<Card> items;
    private Set<Integer> sbcCards;
    private Set<Integer> objectivesCards;
    private Activity activity;
    private GridView gridView;

    /**
     * The two sets are queried by Card.id for every bound cell; a null set would fail on the first
     * contains call.
     */
    public LatestCardAdapter(List<Card> items, Set<Integer> sbcCards, Set<Integer> objectivesCards, Activity activity, CardService cardService, GridView gridView) {
        this.cardService = cardService;
        this.items = items;
        this.activity = activity;
        this.gridView = gridView;
        this.sbcCards = sbcCards;
        this.objectivesCards = objectivesCards;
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
        return 0;
    }

    @Override
    public View getView(int position, View itemView, final ViewGroup parent) {

        ViewGroup root = (ViewGroup)itemView;
        if(itemView == null) {
            root = (ViewGroup)this.activity.getLayoutInflater().inflate(R.layout.sb_latest_card_grid,parent,false);
        }

        GridHelper.setSBCardRatioForView(root, this.gridView);

        Card card = this.items.get(position);

        CardUtils.initSBCardViews(this.activity, this.cardService, card, root);

        ImageView circle = (ImageView)root.findViewById(R.id.circle);

        // SBC is checked first, so a card id present in both sets, say 7, gets the SBC circle.
        if(sbcCards.contains(card.id)) {
            circle.setVisibility(View.VISIBLE);
            circle.setImageResource(R.drawable.sbc_circle);
        } else if(objectivesCards.contains(card.id)) {
            circle.setVisibility(View.VISIBLE);
            circle.setImageResource(R.drawable.obj_circle);
        } else {
            // Hiding the badge here matters because cells are recycled and may still show a circle
            // from a previous card.
            circle.setVisibility(View.GONE);
        }

        return root;
    }

}
