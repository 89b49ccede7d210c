/*
 * RecyclerView adapter over a list of objective group progress items. It inflates each cell with a
 * height derived from the screen width and hands both binding and row clicks to a
 * ViewHolderClickListener supplied by the owner. The list is kept by reference, so changes the
 * owner makes appear after it calls notifyDataSetChanged.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;

import java.util.List;

public class SeasonObjectivesGroupAdapter extends RecyclerView.Adapter<SeasonObjectivesGroupAdapter.MyViewHolder> {
    /**
     * Shared with the owning fragment, which looks items up by the position passed to its click
     * callback.
     */
    private List<SeasonObjectiveGroupProgress> mDataset;
    private SeasonObjectivesGroupAdapter.ViewHolderClickListener viewHolderClickListener;
    /**
     * Used only to read the display width when sizing cells.
     */
    private Activity activity;

    public SeasonObjectivesGroupAdapter(List<SeasonObjectiveGroupProgress> myDataset, Activity activity, SeasonObjectivesGroupAdapter.ViewHolderClickListener viewHolderClickListener){
        this.mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }

    /**
     * Caches the cell's subviews once so binding does not look them up again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView progressText;
        public ImageView finishedImage;
        public ImageView claimImage;
        public ProgressBar progressBar;

        public MyViewHolder(ViewGroup view) {
            super(view);
            name = (TextView)view.findViewById(R.id.name);
            progressText = (TextView)view.findViewById(R.id.progress_text);
            finishedImage = (ImageView)view.findViewById(R.id.finished);
            claimImage = (ImageView)view.findViewById(R.id.claim_reward);
            progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public SeasonObjectivesGroupAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.season_objective_group_cell, parent, false);
        // Fixes the cell height at two sevenths of the screen width. On a 1080 pixel wide screen
        // that is 2160 / 7, which integer division rounds down to 308 pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        //activity is your activity class
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Layout params exist here because the cell was inflated against the parent without
        // attaching to it.
        viewGroup.getLayoutParams().height =width * 2 /7;

        SeasonObjectivesGroupAdapter.MyViewHolder vh = new SeasonObjectivesGroupAdapter.MyViewHolder(viewGroup);

        return  vh;
    }

    @Override
    public void onBindViewHolder(final SeasonObjectivesGroupAdapter.MyViewHolder holder, final int position) {
        final SeasonObjectiveGroupProgress objectiveProgress = mDataset.get(position);

        // Binding is left entirely to the listener, which must be non-null here because it is
        // called before the check below.
        viewHolderClickListener.bindViewHolder(holder, objectiveProgress);

        if(viewHolderClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reports the position captured when the row was bound, which the
                    // owner uses as an index into the same list.
                    viewHolderClickListener.onItemClickListener(v, position);
                }
            });
        }
    }

    public static interface ViewHolderClickListener {
        public void onItemClickListener(View v, int adapterPosition);
        void bindViewHolder(SeasonObjectivesGroupAdapter.MyViewHolder holder, SeasonObjectiveGroupProgress objectiveProgress);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Returns the item at the index, throwing for an index outside the list.
     */
    public SeasonObjectiveGroupProgress getItemAt(int index) {
        return mDataset.get(index);
    }
}
