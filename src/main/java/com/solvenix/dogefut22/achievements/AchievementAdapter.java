/*
 * Binds a list of AchievementProgress entries to achievement rows in a RecyclerView. Each row's
 * height is set from the screen width when the row is created. On bind, the row's text, reward
 * view, progress ring and look are filled from the entry and from the claimed or shown status read
 * through AchievementProgressDao. A row is in one of three states: claimed, finished but not
 * claimed, or in progress. Only the finished-but-unclaimed state gets a click listener, which
 * reports the row position to the ViewHolderClickListener passed in.
 */
package com.solvenix.dogefut22.achievements;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.MyViewHolder> {

    /**
     * The list is held by reference, so the positions passed to the click listener index into this
     * same list.
     */
    private List<AchievementProgress> mDataset;
    private Activity activity;
    private ViewHolderClickListener viewHolderClickListener;
    private ActivityUtils activityUtils;

    public AchievementAdapter(List<AchievementProgress> myDataset, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
        activityUtils = new ActivityUtils(activity);
    }

    @Override
    public AchievementAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_achievement, parent, false);

        // Row height is two sevenths of the display width; a 1080 px wide screen gives 2160 / 7 =
        // 308 px.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        int rowHeight = (screenWidth * 2) / 7;

        // The inflated view already has layout params here because inflate was called with the
        // parent and attachToRoot false.
        v.getLayoutParams().height = rowHeight;

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        AchievementProgress achievementProgress = mDataset.get(position);
        // Each bind opens the status database for this lookup. The claimed flag decides whether
        // the count is added to the description.
        AchievementProgressDao achievementProgressDao = new AchievementProgressDao(activity);
        boolean isClaimed = achievementProgressDao.getClaimed(achievementProgress.achievement.code);

        String description;
        // The count suffix appears only for multi-step achievements that are not yet claimed;
        // count 3 and total 10 give the description followed by " (3/10)", with both numbers
        // passed through formatPrice.
        if(achievementProgress.total > 1 && !isClaimed) {
            description =
                    activity.getString(achievementProgress.achievement.descResId)
                            + " (" + ActivityUtils.formatPrice(achievementProgress.count) + "/" + ActivityUtils.formatPrice(achievementProgress.total) + ")";
        } else {
            description = activity.getString(achievementProgress.achievement.descResId);
        }

        holder.name.setText(achievementProgress.achievement.nameResId);
        holder.description.setText(description);


        ViewGroup rewardView = holder.reward;
        // Old reward views are removed first because a recycled holder still holds the previous
        // row's reward. fillReward also needs the activity to be a MainActivity, or the cast
        // throws.
        rewardView.removeAllViews();
        achievementProgress.achievement.rewardItem.fillReward((MainActivity) activity, rewardView, true);

        long total = achievementProgress.total;
        long current = achievementProgress.count;

        // Progress is scaled to thousandths of the total: count 3 of total 10 gives 1000 * 3 / 10
        // = 300. A total of 0 makes this long division throw ArithmeticException.
        long part10000 = 1000 * current / total;
        ProgressBar progressBar = holder.circle.findViewById(R.id.progressRing);
        progressBar.setProgress((int) part10000);

        holder.logo.setImageResource(achievementProgress.achievement.imageResId);

        AchievementProgressDao achievementProgressDao2 = new AchievementProgressDao(activity);
        // The status is read again here to pick the row state. The checks run in order, so a
        // claimed achievement never reaches the finished branch.
        if (achievementProgressDao2.getClaimed(achievementProgress.achievement.code)) {
            holder.background.setSelected(false);
            holder.background.setEnabled(false);
            // Listeners are cleared in the states that can't be clicked because a recycled view
            // would otherwise keep the listener from an earlier finished row.
            holder.itemView.setOnClickListener(null);
            holder.logo.setColorFilter(null);
            holder.backgroundImage.setImageResource(R.drawable.circle_primary);
            holder.finishedTick.setVisibility(View.VISIBLE);
        } else if (achievementProgressDao2.isAchievementFinished(achievementProgress)) {
            holder.background.setSelected(true);
            holder.background.setEnabled(true);
            ButtonHelper
                    .addScaleOnPress(holder.itemView)
                    .setOnClickListener(view -> viewHolderClickListener.onItemClickListener(view, position));
            holder.logo.setColorFilter(null);
            holder.backgroundImage.setImageResource(R.drawable.circle_primary);
            holder.finishedTick.setVisibility(View.INVISIBLE);
        } else {
            holder.background.setSelected(false);
            holder.background.setEnabled(true);
            holder.itemView.setOnClickListener(null);
            // An unfinished achievement has its logo multiplied by black, and its circle
            // background is cleared with resource 0.
            holder.logo.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.MULTIPLY);
            holder.backgroundImage.setImageResource(0);
            holder.finishedTick.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Caches the row's child views. The background image and logo are looked up inside the circle
     * group, and background is the row root itself.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;
        public TextView name;
        public TextView description;
        public ViewGroup reward;
        public ViewGroup background;
        public ImageView finishedTick;
        public ViewGroup circle;
        public ImageView logo;

        public MyViewHolder(ViewGroup v) {
            super(v);
            this.circle = v.findViewById(R.id.circle);
            this.backgroundImage = circle.findViewById(R.id.backgroundImage);
            this.name = v.findViewById(R.id.name);
            this.description = v.findViewById(R.id.description);
            this.finishedTick = v.findViewById(R.id.finished_tick);
            this.reward = v.findViewById(R.id.reward);
            this.logo = circle.findViewById(R.id.logo);
            this.background = v;
        }
    }

    /**
     * Receives the clicked row view and its bound position; the adapter sets it only on finished,
     * unclaimed rows.
     */
    public interface ViewHolderClickListener {
        void onItemClickListener(View view, int position);
    }
}
