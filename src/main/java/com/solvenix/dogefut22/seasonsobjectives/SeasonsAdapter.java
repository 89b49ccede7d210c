/*
 * Provides the rows of the seasons menu list, one cell per Season. Like the reward-level adapter,
 * it only inflates cells, sizes them and looks up their views. Content and tap handling go to the
 * ViewHolderClickListener, which gets the Season on bind and the zero-based position on tap.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season;

import java.util.List;

public class SeasonsAdapter extends RecyclerView.Adapter<SeasonsAdapter.MyViewHolder> {
    private List<Season> mDataset;
    private Activity activity;
    private ViewHolderClickListener viewHolderClickListener;

    public interface ViewHolderClickListener {
        void onItemClickListener(View v, int position);
        void bindViewHolder(MyViewHolder holder, Season season);
    }

    public SeasonsAdapter(List<Season> myDataset, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        this.mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }

    @Override
    public SeasonsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ViewGroup ll = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.season_cell, parent, false);

        // each cell is a third of the screen width tall
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        // Integer division: a 1080-pixel-wide screen gives 360-pixel cells, and so does a
        // 1081-pixel one.
        ll.getLayoutParams().height = widthPixels / 3;

        MyViewHolder vh = new MyViewHolder(ll);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Season season = mDataset.get(position);
        viewHolderClickListener.bindViewHolder(holder, season);

        if (viewHolderClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time; the owner maps it back to a
                    // Season through the list it passed in.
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
     * Fields are package-private, so only code in this package, such as SeasonsMenuFragment, fills
     * them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView seasonTextView;
        TextView levelsTextView;
        ProgressBar progressBar;
        ViewGroup card;

        public MyViewHolder(ViewGroup ll) {
            super(ll);
            levelsTextView = (TextView) ll.findViewById(R.id.levels_text);
            seasonTextView = (TextView) ll.findViewById(R.id.season_text);
            progressBar = (ProgressBar) ll.findViewById(R.id.progress_bar);
            // Container into which the season's card view is later rendered.
            card = (ViewGroup) ll.findViewById(R.id.season_player);
        }
    }
}
