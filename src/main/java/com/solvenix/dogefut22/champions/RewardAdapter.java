/*
 * Binds PrizeGenerator.Reward rows into cell_reward views for a RecyclerView, showing the name, an
 * optional wins-needed label, a cover image and three pack prizes. When a view is created, its row
 * height is fixed at a third of the screen width. On bind, each prize code is resolved to a Pack
 * through the DAO and drawn into its container by PackRewardItem, which requires the activity to
 * be a MainActivity.
 */
package com.solvenix.dogefut22.champions;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackDao;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.packs.CoinsView;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.MyViewHolder> {
    private List<PrizeGenerator.Reward> mDataset;
    private Activity activity;
    private PackDao caseDao;
    private ActivityUtils activityUtils;

    /**
     * Caches the child views of one cell so that binding does not repeat the id lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView rankNameView;
        public ImageView cover;
        public TextView wins;
        public CoinsView coinsView;
        public ViewGroup prizeView1;
        public ViewGroup prizeView2;
        public ViewGroup prizeView3;

        public MyViewHolder(ViewGroup v) {
            super(v);

            wins = (TextView) v.findViewById(R.id.wins_needed);
            rankNameView = (TextView) v.findViewById(R.id.name);
            cover = (ImageView) v.findViewById(R.id.shield);
            coinsView = (CoinsView) v.findViewById(R.id.coins);
            prizeView1 = (ViewGroup) v.findViewById(R.id.reward_container1);
            prizeView2 = (ViewGroup) v.findViewById(R.id.reward_container2);
            prizeView3 = (ViewGroup) v.findViewById(R.id.reward_container3);
        }
    }

    public RewardAdapter(List<PrizeGenerator.Reward> myDataset, Activity activity, PackDao caseDao) {
        mDataset = myDataset;
        this.activity = activity;
        this.caseDao = caseDao;
        activityUtils = new ActivityUtils(activity);
    }

    @Override
    public RewardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_reward, parent, false);

        // Reads the display width in pixels; for example, a 1080-pixel-wide screen gives rows 356
        // pixels tall (1080 * 0.33 = 356.4, truncated by the int cast).
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = (int) (width * 0.33f);
        // Inflating with the parent and attachToRoot false gives the view the parent's layout
        // params, so getLayoutParams is non-null here.
        v.getLayoutParams().height = height;

        RewardAdapter.MyViewHolder vh = new RewardAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RewardAdapter.MyViewHolder holder, int position) {
        final PrizeGenerator.Reward reward = mDataset.get(position);
        holder.rankNameView.setText(reward.name);
        // Zero means there is no threshold to show; the text is cleared explicitly because a
        // recycled holder still holds the previous row's text.
        if (reward.fromWins != 0) {
            holder.wins.setText(activity.getResources().getQuantityString(R.plurals.many_wins,
                    reward.fromWins, reward.fromWins));
        } else {
            holder.wins.setText("");
        }
        holder.cover.setImageDrawable(reward.drawable);

        // Every prize code must map to a Pack, since a null result would make the following
        // pack.code read throw NullPointerException.
        Pack pack1 = caseDao.findByKey(reward.prize1);
        Pack pack2 = caseDao.findByKey(reward.prize2);
        Pack pack3 = caseDao.findByKey(reward.prize3);

        // The cast requires the adapter's activity to be a MainActivity; each container receives
        // the pack matching its slot.
        new PackRewardItem(pack1.code)
                .fillReward((MainActivity) activity, holder.prizeView1, true);
        new PackRewardItem(pack2.code)
                .fillReward((MainActivity) activity, holder.prizeView2, true);
        new PackRewardItem(pack3.code)
                .fillReward((MainActivity) activity, holder.prizeView3, true);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

}
