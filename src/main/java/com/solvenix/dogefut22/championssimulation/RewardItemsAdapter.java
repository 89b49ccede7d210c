/*
 * Binds a list of RewardItems to RecyclerView rows, one tier per row, with its name, cover image
 * and three prize containers. Each row is inflated from cell_reward and sized from the screen
 * width, and each prize fills its own container through RewardItem.fillReward.
 */
package com.solvenix.dogefut22.championssimulation;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class RewardItemsAdapter extends RecyclerView.Adapter<RewardItemsAdapter.MyViewHolder> {
    private List<RewardItems> mDataset;
    private MainActivity mainActivity;
    private ActivityUtils activityUtils;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView rankNameView;
        public ViewGroup prizeView1;
        public ViewGroup prizeView2;
        public ViewGroup prizeView3;
        public ImageView cover;


        public MyViewHolder(ViewGroup v) {
            super(v);
            rankNameView = v.findViewById(R.id.name);
            cover = v.findViewById(R.id.shield2);
            prizeView1 = v.findViewById(R.id.reward_container1);
            prizeView2 = v.findViewById(R.id.reward_container2);
            prizeView3 = v.findViewById(R.id.reward_container3);
        }
    }


    public RewardItemsAdapter(List<RewardItems> items, MainActivity mainActivity) {
        this.mDataset = items;
        this.mainActivity = mainActivity;
        activityUtils = new ActivityUtils(mainActivity);
    }

    @Override
    public RewardItemsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {

        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_reward, parent, false);

        // Row height is a third of the screen width in pixels; a 1080-pixel-wide display gives
        // 1080 × 0.33 = 356.4, which the int cast cuts to 356.
        DisplayMetrics metrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        v.getLayoutParams().height = (int) (((float) width) * 0.33f);

        RewardItemsAdapter.MyViewHolder vh = new RewardItemsAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RewardItemsAdapter.MyViewHolder holder, int position) {
        RewardItems rankItems = mDataset.get(position);
        holder.rankNameView.setText(rankItems.name);
        // The cover takes whatever drawable the tier holds, and a null one clears the image.
        holder.cover.setImageDrawable(rankItems.drawable);

        // All three prizes are called without a null check, so every tier must carry three
        // non-null prizes.
        rankItems.prize1.fillReward(mainActivity, holder.prizeView1, true);
        rankItems.prize2.fillReward(mainActivity, holder.prizeView2, true);
        rankItems.prize3.fillReward(mainActivity, holder.prizeView3, true);
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so later changes to it show only after the adapter is
        // notified.
        return mDataset.size();
    }
}
