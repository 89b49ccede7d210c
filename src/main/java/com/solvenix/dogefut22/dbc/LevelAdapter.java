/*
 * Adapts a list of GameLevel to RecyclerView rows inflated from one cell layout, with each row's
 * height set to a quarter of the screen width. Filling a row's views and reacting to taps are both
 * handed to a ViewHolderClickListener supplied at construction, so the adapter itself holds no
 * display rules. The Activity is kept only to read display metrics.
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

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.MyViewHolder> {

    private List<GameLevel> mDataset;
    private Activity activity;

    /**
     * Caches the row's child views once, so binding does not search the hierarchy again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView level, progressText;

        public ProgressBar progressBar;

        public TextView descriptionView;
        public ImageView imageView;

        public MyViewHolder(ViewGroup v) {
            super(v);
            level = v.findViewById(R.id.level);
            progressText = v.findViewById(R.id.progress_text);
            progressBar = v.findViewById(R.id.progress_bar);
            imageView = v.findViewById(R.id.image);
            descriptionView = v.findViewById(R.id.description);
        }
    }

    /**
     * The list is held, not copied; getItemCount and binding read it live.
     */
    public LevelAdapter(List<GameLevel> myDataset,
                        Activity activity, ViewHolderClickListener viewHolderClickListener) {
        mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }

    private ViewHolderClickListener viewHolderClickListener;

    /**
     * Callback pair: bindViewHolder fills a row from its level, and onItemClickListener gets the
     * tapped view and its adapter position.
     */
    public interface ViewHolderClickListener {

        void bindViewHolder(MyViewHolder holder, GameLevel gameLevel);

        void onItemClickListener(View view, int position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dbc_cell_level, parent, false);

        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        // Overrides the inflated height; for example, a 1080-pixel-wide display gives 270-pixel
        // rows. Layout params exist here because inflate was given the parent.
        v.getLayoutParams().height = widthPixels / 4;

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GameLevel level = mDataset.get(position);
        // Row content is decided entirely by the listener.
        viewHolderClickListener.bindViewHolder(holder, level);

        if (viewHolderClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when the row was bound.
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
