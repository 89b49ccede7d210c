/*
 * Grid adapter for the opponent's wishlist. An entry whose inventoryCard is set is one the player
 * owns and can give. Only such entries can be checked; the rest are drawn at half opacity with no
 * checkbox. Selection lives in checkedSet, is toggled by setChecked and is read through
 * isSelected, getCheckedSet and getCheckedInventoryCards, which turns the checked entries into the
 * owned cards to hand over.
 */
package com.solvenix.dogefut22.trading;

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
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OpponentWishlistSelectionAdapter extends BaseAdapter {

    private List<WishlistCard> items;
    private Activity activity;
    private LayoutInflater inflater;
    private GridView gridView;
    /**
     * Created empty in the constructor, so a new adapter always starts with nothing checked.
     */
    private Set<WishlistCard> checkedSet;

    public OpponentWishlistSelectionAdapter(GridView gridView, List<WishlistCard> items, Activity activity,
                                            LayoutInflater inflater) {
        this.gridView = gridView;
        this.items = items;
        this.activity = activity;
        this.inflater = inflater;

        this.checkedSet = new HashSet<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, and alpha and checkbox are set on every pass, so a recycled
        // cell never keeps the previous card's state in those.
        ViewGroup view = (ViewGroup) convertView;

        if (view == null) {
            view = (ViewGroup) inflater.inflate(
                    R.layout.cell_sb_card_selection, parent, false);
        }

        GridHelper.setSBCardRatioForView(view, gridView);

        WishlistCard item = items.get(position);
        CardService cardService = ((MainActivity) activity).getAppManager().getCardService();
        CardUtils.initSBCardViews(activity, cardService, item.card, view);

        refreshSelected(view, item);

        if (item.inventoryCard == null) {
            view.setAlpha(0.5f);
        } else {
            view.setAlpha(1f);
        }

        return view;
    }

    /**
     * The checkbox is shown only for owned entries, turned on or off by membership in checkedSet.
     */
    public void refreshSelected(ViewGroup view, WishlistCard item) {
        ImageView checkboxImg = (ImageView) view.findViewById(R.id.checkbox);
        if (checkedSet != null && canBeAdded(item)) {
            checkboxImg.setVisibility(View.VISIBLE);
            if (this.checkedSet.contains(item)) {
                checkboxImg.setImageResource(R.drawable.checkbox_on);
            } else {
                checkboxImg.setImageResource(R.drawable.checkbox_off);
            }

        } else {
            checkboxImg.setVisibility(View.GONE);
        }
    }

    /**
     * A checked entry is always removed; an unchecked one is added only if owned. The cell is then
     * redrawn.
     */
    public void setChecked(View view, WishlistCard item) {
        if (this.checkedSet.contains(item)) {
            this.checkedSet.remove(item);
        } else {
            if (canBeAdded(item)) {
                this.checkedSet.add(item);
            }
        }
        refreshSelected((ViewGroup) view, item);
    }

    public Set<WishlistCard> getCheckedSet() {
        return checkedSet;
    }

    private boolean canBeAdded(WishlistCard item) {
        return item.inventoryCard != null;
    }

    public boolean isSelected(WishlistCard item) {
        return this.checkedSet.contains(item);
    }

    /**
     * Checked entries always have an inventoryCard, since setChecked adds only owned ones. The
     * result is a set, so two entries pointing to equal inventory cards yield one card.
     */
    public Set<InventoryCard> getCheckedInventoryCards() {
        Set<InventoryCard> result = new HashSet<>();
        for(WishlistCard w : checkedSet){
            result.add(w.inventoryCard);
        }
        return result;
    }
}
