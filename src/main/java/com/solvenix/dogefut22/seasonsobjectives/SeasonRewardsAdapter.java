/*
 * Supplies the rows of a RecyclerView of season reward levels, one cell per SeasonReward in the
 * given list. The adapter only inflates cells, sizes them against the screen width and looks up
 * their child views. Filling a cell and reacting to taps both go to the ViewHolderClickListener
 * passed in. On each bind it hands the item at that position to the listener, then attaches a
 * click handler that reports the same position back.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;

import java.util.List;

public class SeasonRewardsAdapter extends RecyclerView.Adapter<SeasonRewardsAdapter.MyViewHolder> {
    /**
     * Held by reference: getItemCount and onBindViewHolder read this same list, so the list and
     * the adapter must stay in step.
     */
    private List<SeasonReward> mDataset;
    /**
     * Used only to read the display width when new cells are sized.
     */
    private Activity activity;
    private ViewHolderClickListener viewHolderClickListener;

    /**
     * Callback pair that lets the owner keep all binding and click logic; position is the
     * zero-based adapter index.
     */
    public interface ViewHolderClickListener {
        void onItemClickListener(View v, int position);
        void bindViewHolder(MyViewHolder holder, SeasonReward seasonReward, int position);
    }

    public SeasonRewardsAdapter(List<SeasonReward> myDataset, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        this.mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }

    @Override
    public SeasonRewardsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ViewGroup ll = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_season_rewards_list, parent, false);

        // each cell is a third of the screen width tall
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        // Worked example: on a 1080-pixel-wide screen the height is (int)(1080 * 0.33f) = 356,
        // slightly under a true third (360).
        ll.getLayoutParams().height = (int) (widthPixels * 0.33f);

        MyViewHolder vh = new MyViewHolder(ll);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SeasonReward seasonReward = mDataset.get(position);
        // The listener is expected to set every field of the holder, since the adapter itself
        // resets nothing on a recycled view.
        viewHolderClickListener.bindViewHolder(holder, seasonReward, position);

        if (viewHolderClickListener != null) {
            // A new click listener is attached on every bind, so a recycled view reports the
            // position it was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Caches the cell's child views once per inflated row, so binding needs no repeated lookups;
     * the fields are public so the owning fragment can set visibility and content directly.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView levelView;
        public View upperXpBar;
        public View upperXpBarPrev;


        public View lowerXpBarGrey;
        public ViewGroup reward;
        public ViewGroup cardReward;
        public ViewGroup coinsReward;
        public TextView levelCircleText;

        public View xpIcon;
        public View xpImg;

        public TextView xpLeftText;
        public TextView claimText;
        public TextView levelCompletedText;
        public View glass;
        public ImageView levelCircle;
        public View rewardTickContainer;
        public TextView description;

        /**
         * The casts assume cell_season_rewards_list declares these ids with matching view types; a
         * mismatch throws ClassCastException when the cell is created.
         */
        public MyViewHolder(ViewGroup ll) {
            super(ll);
            levelView = (TextView) ll.findViewById(R.id.name);
            upperXpBar = ll.findViewById(R.id.xp_bar_upper_progress);
            upperXpBarPrev = ll.findViewById(R.id.xp_bar_upper_prev);

            lowerXpBarGrey = ll.findViewById(R.id.xp_bar_lower);
            reward = (ViewGroup) ll.findViewById(R.id.reward);
            coinsReward = (ViewGroup) ll.findViewById(R.id.coins_reward);
            cardReward = (ViewGroup) ll.findViewById(R.id.card_reward);
            levelCircleText = (TextView) ll.findViewById(R.id.level_circle_text);

            xpIcon = ll.findViewById(R.id.xp_icon);
            xpImg = ll.findViewById(R.id.xp_img);
            xpLeftText = (TextView) ll.findViewById(R.id.xpleft);
            claimText = (TextView) ll.findViewById(R.id.claim_reward);
            levelCompletedText = (TextView) ll.findViewById(R.id.level_completed);
            glass = ll.findViewById(R.id.glass);
            levelCircle = (ImageView) ll.findViewById(R.id.level_circle);
            rewardTickContainer = ll.findViewById(R.id.reward_claimed_tick_container);
            description = (TextView) ll.findViewById(R.id.description);
        }
    }


}
