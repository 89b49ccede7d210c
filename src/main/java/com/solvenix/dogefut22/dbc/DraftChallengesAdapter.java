/*
 * Binds a list of DraftChallenge entries into RecyclerView rows, reusing the level cell layout
 * with each row a quarter of the screen width. As in DBCLevelAdapter, the owner supplies a
 * ViewHolderClickListener that does all the view filling and receives row taps with their
 * position. This holder also exposes a reward area and a reward text.
 */
package com.solvenix.dogefut22.dbc;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;

import java.util.List;

public class DraftChallengesAdapter extends RecyclerView.Adapter<DraftChallengesAdapter.MyViewHolder> {
    private List<DraftChallenge> mDataset;
    private Activity activity;

    /**
     * The reward views are looked up in the same cell layout as the level list. If that layout has
     * no views with these ids, findViewById returns null and these fields stay null.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView level;

        public TextView progressText;
        public ProgressBar progressBar;
        public ImageView imageView;
        public TextView description;

        public ConstraintLayout rewardView;
        public TextView rewardDescription;

        public MyViewHolder(ViewGroup v) {
            super(v);
            level = v.findViewById(R.id.level);
            progressText = v.findViewById(R.id.progress_text);
            progressBar = v.findViewById(R.id.progress_bar);
            imageView = v.findViewById(R.id.image);
            description = v.findViewById(R.id.description);
            rewardView = v.findViewById(R.id.reward);
            rewardDescription = v.findViewById(R.id.reward_description);
        }
    }

    /**
     * Owner callbacks: tap handling by list position, and per-row binding of one challenge.
     */
    public static interface ViewHolderClickListener {
        public void onItemClickListener(View view, int position);

        public void bindViewHolder(DraftChallengesAdapter.MyViewHolder holder, DraftChallenge dbcLevelChallenge);
    }

    private DraftChallengesAdapter.ViewHolderClickListener viewHolderClickListener;

    public DraftChallengesAdapter(List<DraftChallenge> myDataset, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        this.mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }

    @Override
    public DraftChallengesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dbc_cell_level, parent, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // Rows are width / 4 of the display, so a 720-pixel-wide screen gives 180-pixel rows. The
        // width is read through the Activity's window manager.
        v.getLayoutParams().height = width / 4;

        DraftChallengesAdapter.MyViewHolder vh = new DraftChallengesAdapter.MyViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(DraftChallengesAdapter.MyViewHolder holder, final int position) {
        final DraftChallenge draftChallenge = mDataset.get(position);
        viewHolderClickListener.bindViewHolder(holder, draftChallenge);
        if (viewHolderClickListener != null) {
            // The listener is replaced on every bind. Its captured position is the one at bind
            // time and indexes the same list the owner holds.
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
        // Row count tracks the current size of the list the owner passed in.
        return mDataset.size();
    }
}
