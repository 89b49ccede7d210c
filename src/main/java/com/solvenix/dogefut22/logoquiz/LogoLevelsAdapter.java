/*
 * Shows one RecyclerView row per GameLevel, inflating each row from a layout and sizing it to a
 * quarter of the screen width. Filling the row's views is delegated to a ViewHolderClickListener.
 * The same listener receives row clicks together with the row's position. The adapter itself
 * therefore holds no display rules, and the owning screen decides how a level looks and what a tap
 * does.
 */
package com.solvenix.dogefut22.logoquiz;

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

public class LogoLevelsAdapter extends RecyclerView.Adapter<LogoLevelsAdapter.MyViewHolder> {

    private List<GameLevel> mDataset;
    private Activity activity;
    private ViewHolderClickListener viewHolderClickListener;

    /**
     * Caches the row's level label, progress text and bar, icon and description views, so binding
     * avoids repeated lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView descriptionView;
        public TextView level;
        public TextView progressText;
        public ProgressBar progressBar;

        public MyViewHolder(ViewGroup v) {
            super(v);
            level = (TextView) v.findViewById(R.id.level);
            progressText = (TextView) v.findViewById(R.id.progress_text);
            progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
            imageView = (ImageView) v.findViewById(R.id.image);
            descriptionView = (TextView) v.findViewById(R.id.description);
        }
    }

    /**
     * Supplied by the owner: bindViewHolder fills one row, and onItemClickListener handles a tap
     * with the adapter position.
     */
    public interface ViewHolderClickListener {
        void onItemClickListener(View view, int position);

        void bindViewHolder(MyViewHolder holder, GameLevel gameLevel, int position);
    }

    public LogoLevelsAdapter(List<GameLevel> myDataset, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }

    @Override
    public LogoLevelsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dbc_cell_level, parent, false);

        MyViewHolder vh = new MyViewHolder(v);
        // Example: on a 1080-pixel-wide display each row gets 1080 / 4 = 270 pixels of height,
        // using integer division.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // These params exist because inflate was given the parent with attachToRoot false, so the
        // row carries the parent's layout params.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = width / 4;
        return vh;
    }

    @Override
    public void onBindViewHolder(final LogoLevelsAdapter.MyViewHolder holder, final int position) {
        GameLevel gameLevel = mDataset.get(position);

        // The list position passed here is 0-based; any renumbering for display happens in the
        // listener.
        viewHolderClickListener.bindViewHolder(holder, gameLevel, position);

        if(viewHolderClickListener != null) {
            // The click listener is set again on every bind and captures the position passed in
            // for that bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolderClickListener.onItemClickListener(view, position);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

}
