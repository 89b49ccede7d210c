package com.solvenix.dogefut22.app;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;

import java.util.List;

/**
 * RecyclerView adapter over a list of PlayerOneStat. It inflates fixed-height rows and hands every
 * bind to a callback, which fills in the name and count views. The list is kept by reference, so
 * the adapter always reads the caller's current list contents.
 */
public class PlayerStatAdapter  extends RecyclerView.Adapter<PlayerStatAdapter.MyViewHolder> {
    private ViewHolderClickListener viewHolderClickListener;
    private List<PlayerOneStat> mDataset;
    private Activity activity;


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView count;

        public MyViewHolder(ViewGroup playerLayoutView) {
            super(playerLayoutView);
            this.name = playerLayoutView.findViewById(R.id.name);
            this.count = playerLayoutView.findViewById(R.id.count);
        }
    }

    /**
     * Despite its name, this callback fills in a row's views and receives no click events.
     */
    public interface ViewHolderClickListener {
        void bindViewHolder(MyViewHolder holder, PlayerOneStat player);
    }

    public PlayerStatAdapter(List<PlayerOneStat> myDataset, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_player_stats, parent, false);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // Rows are one eighth of the screen width tall. For example, a 1080 px wide screen gives
        // 135 px rows.
        v.getLayoutParams().height = screenWidth/8;

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position indexes straight into the list, so the list must not shrink without the adapter
        // being notified.
        PlayerOneStat stat = mDataset.get(position);
        viewHolderClickListener.bindViewHolder(holder, stat);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
