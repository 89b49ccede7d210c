/*
 * Binds a list of DBCGameLevel entries into RecyclerView rows, each inflated from one shared cell
 * layout and sized to a quarter of the screen width. The adapter sets no text or images itself. It
 * hands each holder and its level to a ViewHolderClickListener for binding, and forwards row taps
 * to that same listener with the row's position. The list is stored by reference, so changes the
 * owner makes to it show up on the next bind.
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

public class DBCLevelAdapter extends RecyclerView.Adapter<DBCLevelAdapter.MyViewHolder> {
    private List<DBCGameLevel> mDataset;
    private Activity activity;

    /**
     * Caches the cell's child views once per inflation so that binding a recycled row needs no
     * further lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView level;

        public TextView progressText;
        public ProgressBar progressBar;
        public ImageView imageView;
        public TextView descriptionView;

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
     * Callback pair supplied by the owner: one handles taps by list position, the other fills a
     * recycled holder for a given level.
     */
    public static interface ViewHolderClickListener {
        public void onItemClickListener(View view, int position);

        public void bindViewHolder(MyViewHolder holder, DBCGameLevel level);
    }

    private ViewHolderClickListener viewHolderClickListener;

    public DBCLevelAdapter(List<DBCGameLevel> myDataset, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        this.mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }

    @Override
    public DBCLevelAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dbc_cell_level, parent, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Rows are a quarter of the display width in pixels, so a 1080-pixel-wide screen gives
        // 270-pixel rows. Reading the window's display is why the adapter takes an Activity rather
        // than any Context.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        v.getLayoutParams().height = width / 4;

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DBCGameLevel dbcLevel = mDataset.get(position);
        viewHolderClickListener.bindViewHolder(holder, dbcLevel);
        if (viewHolderClickListener != null) {
            // A new click listener is set on every bind and replaces the one from the holder's
            // previous row. The position captured here is the dataset index at bind time.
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
        // Row count follows the list size at the moment RecyclerView asks.
        return mDataset.size();
    }
}
