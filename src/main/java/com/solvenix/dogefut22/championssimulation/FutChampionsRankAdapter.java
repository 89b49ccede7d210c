/*
 * RecyclerView adapter for the Champions rank list. It inflates one cell layout per row and sizes
 * every row from the screen width. Binding is left entirely to the ViewHolderClickListener, which
 * receives the holder, the FutChampionsRank and its position. The holder looks up the cell's views
 * once so the listener can fill them. The adapter keeps the caller's list by reference, so changes
 * to that list need the usual RecyclerView notify calls to appear.
 */
package com.solvenix.dogefut22.championssimulation;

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

public class FutChampionsRankAdapter extends RecyclerView.Adapter<FutChampionsRankAdapter.MyViewHolder>{

    private List<FutChampionsRank> mDataset;
    private Activity activity;

    private ViewHolderClickListener viewHolderClickListener;

    public FutChampionsRankAdapter(List<FutChampionsRank> dataset, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        super();
        this.mDataset = dataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }

    @Override
    public FutChampionsRankAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_fut_champions_ranks_list, parent, false);

        // Row height is recomputed for each new holder from the display width: a 1080-pixel-wide
        // screen gives int(0.33 × 1080) = 356 pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // Inflating with the parent and attachToRoot false gives the root layout params, so this
        // is not null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) (0.33f * width);

        RecyclerView.ViewHolder vh = new MyViewHolder(view);
        return (MyViewHolder) vh;
    }

    @Override
    public void onBindViewHolder(FutChampionsRankAdapter.MyViewHolder holder, final int position) {
        FutChampionsRank item  = mDataset.get(position);
        // The adapter writes nothing to the views itself; without a listener that fills them, rows
        // keep the layout's defaults.
        viewHolderClickListener.bindViewHolder(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup backgroundView;
        public TextView nameView;

        public ImageView shield;
        public TextView winsNeededText;

        public View xpImg;
        public View upperXpBar;
        public View upperXpBarFirst;
        public TextView levelCircleText;
        public View xpIcon;
        public TextView xpLeftText;

        public View upperXpBarPrev;
        public View lowerXpBarGrey;
        public View upperXpBarGrey;

        public ViewGroup rewardContainer1;
        public ViewGroup rewardContainer2;
        public ViewGroup rewardContainer3;


        /**
         * Each view is looked up once per holder, so the listener can fill rows without searching
         * the tree again.
         */
        public MyViewHolder(ViewGroup v) {
            super(v);

            backgroundView = (ViewGroup) v.findViewById(R.id.reward_container);
            winsNeededText = (TextView) v.findViewById(R.id.wins_needed);

            nameView = (TextView) v.findViewById(R.id.name);
            shield = (ImageView) v.findViewById(R.id.shield);

            xpImg = v.findViewById(R.id.xp_img);
            upperXpBar = v.findViewById(R.id.xp_bar_upper_progress);
            upperXpBarFirst = v.findViewById(R.id.xp_bar_upper_progress_half);
            levelCircleText = (TextView) v.findViewById(R.id.level_circle_text);
            xpIcon = v.findViewById(R.id.xp_icon);
            xpLeftText = (TextView) v.findViewById(R.id.xpleft);

            upperXpBarPrev = v.findViewById(R.id.xp_bar_upper_prev);
            lowerXpBarGrey = v.findViewById(R.id.xp_bar_lower);
            upperXpBarGrey = v.findViewById(R.id.xp_bar_upper);

            rewardContainer1 = v.findViewById(R.id.reward_container1);
            rewardContainer2 = v.findViewById(R.id.reward_container2);
            rewardContainer3 = v.findViewById(R.id.reward_container3);
        }
    }

    /**
     * Despite its name, this interface handles only binding; it has no click callback.
     */
    public interface ViewHolderClickListener {
        void bindViewHolder(FutChampionsRankAdapter.MyViewHolder item, FutChampionsRank item1, int position);
    }

}
