/*
 * Shows a list of objective-progress entries in a RecyclerView, one fixed-height row each. The
 * adapter only creates rows and wires up clicks; filling each row's views and handling the row
 * click are both handed to a listener interface supplied by the owning screen.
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

public class SeasonObjectivesAdapter extends RecyclerView.Adapter<SeasonObjectivesAdapter.MyViewHolder> {
    private List<SeasonObjectiveProgress> mDataset;
    private Activity activity;
    private ViewHolderClickListener viewHolderClickListener;

    /**
     * Caches the row's name label and the three status images so that binding does not look them
     * up again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView finishedImage;
        public ImageView inProgressImage;
        public ImageView claimImage;

        public MyViewHolder(ViewGroup v) {
            super(v);
            name = v.findViewById(R.id.name);
            finishedImage = v.findViewById(R.id.finished);
            claimImage = v.findViewById(R.id.claim_reward);
            inProgressImage = v.findViewById(R.id.in_progress);
        }
    }

    public SeasonObjectivesAdapter(List<SeasonObjectiveProgress> myDataset, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.season_objective_detail_cell, parent, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        // Row height is two fourteenths of the screen width, so on a 1080-pixel-wide screen each
        // row is 1080*2/14 = 154 pixels tall.
        v.getLayoutParams().height = width * 2 / 14;

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SeasonObjectiveProgress objectiveProgress = mDataset.get(position);
        // Row contents are filled entirely by the listener; the adapter sets no text or image
        // itself.
        viewHolderClickListener.bindViewHolder(holder, objectiveProgress);

        if (viewHolderClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound, so the click reports the
                    // index the row held at that moment.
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
     * Implemented by the owning screen: one method fills a row from its progress entry, the other
     * handles a tap by list position.
     */
    public interface ViewHolderClickListener {
        void bindViewHolder(MyViewHolder holder, SeasonObjectiveProgress objectiveProgress);

        void onItemClickListener(View view, int position);
    }
}
