/*
 * Binds a list of packs to store rows in a RecyclerView, each row sized to two fifths of the
 * screen width. A row shows the pack's name, cover, description, price or a free/ads label, a
 * shield badge, and its item and rare counts, plus an optional count badge read from a parallel
 * list at the same position. The holder reads its views and the layout's original free label once,
 * so rebinding can restore that label after an ads row overwrote it. Taps on a row go to a
 * listener along with the position that row was bound to.
 */
package com.solvenix.dogefut22.packs;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class PacksAdapter extends RecyclerView.Adapter<PacksAdapter.MyViewHolder> {
    /**
     * Positions index into this list and into counts in step, so both lists must stay in the same
     * order.
     */
    private List<Pack> mDataset;
    /**
     * May be null, as the three-argument constructor passes; a null list, a short list or a null
     * entry hides the count circle for that row.
     */
    private List<Integer> counts;
    private Activity activity;
    private ViewHolderClickListener viewHolderClickListener;
    private ActivityUtils activityUtils;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView description, packNameView, freeView, packCountView, value;
        public ImageView cover;
        public ImageView card2Shield;
        public TextView card2Num, card2Text;
        public TextView card3Num, card1Num;
        public TextView card1Text, card3Text;
        public View coinsView;
        public View circleView;
        /**
         * Kept from the inflated layout before any binding, because freeView's text is overwritten
         * with "ADS" for ads packs and a recycled holder must get the original label back.
         */
        private final CharSequence freeLabel;

        public MyViewHolder(ViewGroup v) {
            super(v);
            description = v.findViewById(R.id.description);

            packNameView = v.findViewById(R.id.name);
            cover = v.findViewById(R.id.cover);
            coinsView = v.findViewById(R.id.coins);
            freeView = v.findViewById(R.id.free);
            freeLabel = freeView.getText();
            circleView = v.findViewById(R.id.circle);
            packCountView = v.findViewById(R.id.packCount);

            value = v.findViewById(R.id.value);

            card2Shield = v.findViewById(R.id.card2_shield);
            card2Num = v.findViewById(R.id.card2_num);
            card2Text = v.findViewById(R.id.card2_text);
            card3Num = v.findViewById(R.id.card3_num);
            card1Num = v.findViewById(R.id.card1_num);
            card1Text = v.findViewById(R.id.card1_text);
            card3Text = v.findViewById(R.id.card3_text);
        }
    }

    /**
     * Passes null counts, so no row ever shows the count circle.
     */
    public PacksAdapter(List<Pack> myDataset, final Activity activity, PacksAdapter.ViewHolderClickListener viewHolderClickListener) {
        this(myDataset, null, activity, viewHolderClickListener);
    }

    public PacksAdapter(List<Pack> myDataset, List<Integer> counts, final Activity activity, PacksAdapter.ViewHolderClickListener viewHolderClickListener) {
        mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
        // Built once per adapter and reused on every bind to load covers and look up descriptions.
        this.activityUtils = new ActivityUtils(activity);
        this.counts = counts;
    }

    @Override
    public PacksAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_pack_store, parent, false);

        DisplayMetrics metrics = new DisplayMetrics();
        // Uses the full display width from the activity's window, not the parent's width; a 1080
        // px wide screen gives rows 1080 * 2 / 5 = 432 px tall.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = width * 2 / 5;

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The else branch matters for recycling: a holder that showed a badge for one pack must
        // hide it when rebound to a pack with no count.
        if(counts != null && counts.size() > position && counts.get(position) != null) {
            holder.circleView.setVisibility(View.VISIBLE);
            holder.packCountView.setText(String.valueOf(counts.get(position)));
        } else {
            holder.circleView.setVisibility(View.GONE);
        }

        Pack pack = mDataset.get(position);

        holder.packNameView.setText(pack.name);
        holder.cover.setImageDrawable(activityUtils.getPackFromAsset(pack.fileName));

        // The resource name drops every "+" from the pack code, so a code "gold+" looks up
        // "pack_desc_gold"; when the lookup gives null the pack name is shown instead.
        String packDesc = activityUtils.getStringResourceByNameOrEmpty("pack_desc_" + pack.code.replace("+", ""));
        if(packDesc == null){
            packDesc = pack.name;
        }
        holder.description.setText(packDesc);

        boolean isFree = pack.getPrice() == 0;

        // The ads check comes before the price check, so an ads pack priced 0 shows "ADS" rather
        // than the free label.
        if(pack.isAdsPack()) {
            holder.freeView.setText("ADS");
            holder.freeView.setVisibility(View.VISIBLE);
            holder.coinsView.setVisibility(View.GONE);
        } else if(isFree) {
            holder.freeView.setText(holder.freeLabel);
            holder.freeView.setVisibility(View.VISIBLE);
            holder.coinsView.setVisibility(View.GONE);
        } else {
            holder.freeView.setVisibility(View.GONE);
            holder.coinsView.setVisibility(View.VISIBLE);
            holder.value.setText(ActivityUtils.formatPrice(pack.getPrice()));
        }
        holder.card2Shield.setImageResource(pack.shield.getShieldType().getDrawableId());
        holder.card2Num.setText(pack.shield.getShieldText());
        holder.card2Text.setText(pack.shield.getShieldType().getStringId());
        // Color.parseColor throws IllegalArgumentException unless the value is a color string such
        // as "#RRGGBB" or a known color name.
        holder.card2Text.setTextColor(Color.parseColor(pack.shield.getShieldType().getColorResId()));
        holder.card2Num.setTextColor(Color.parseColor(pack.shield.getShieldType().getColorResId()));

        int cardCount = pack.cardCount;
        int rares = pack.rares;

        holder.card3Num.setText(String.valueOf(rares));
        holder.card1Num.setText(String.valueOf(cardCount));
        // The plurals resource picks the word form from the count, so 1 and 5 items can read
        // differently.
        holder.card1Text.setText(activity.getResources().getQuantityString(R.plurals.items_text, cardCount));
        holder.card3Text.setText(activity.getResources().getQuantityString(R.plurals.rares_text, rares));

        if (viewHolderClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, so the listener gets the
                    // index this row had when it was last bound.
                    viewHolderClickListener.onItemClickListener(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Implemented by the owner of the list to react to row taps; position indexes the same list
     * the adapter was given.
     */
    public static interface ViewHolderClickListener {
        void onItemClickListener(View v, int position);
    }
}
