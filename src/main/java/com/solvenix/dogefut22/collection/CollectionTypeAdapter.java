package com.solvenix.dogefut22.collection;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

/**
 * Adapter for the collection menu grid; rows are sized from screen width and show amount/all.
 */
public class CollectionTypeAdapter extends RecyclerView.Adapter<CollectionTypeAdapter.MyViewHolder> {

    public interface ViewHolderClickListener {
        void onItemClickListener(View view, int position);
    }

    private List<CollectionListItem> mDataset;
    private Activity activity;
    private ViewHolderClickListener viewHolderClickListener;
    private ActivityUtils activityUtils;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView imageView;
        public TextView completedText;

        public MyViewHolder(ViewGroup v) {
            super(v);
            title = v.findViewById(R.id.name);
            imageView = v.findViewById(R.id.image);
            completedText = v.findViewById(R.id.completed_text);
        }
    }

    public CollectionTypeAdapter(List<CollectionListItem> myDataset, Activity activity, ViewHolderClickListener viewHolderClickListener) {
        mDataset = myDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;
        activityUtils = new ActivityUtils(activity);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public CollectionTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_collection_type, parent, false);

        // Reads the full display width rather than the parent width, so padding or split-screen is
        // not accounted for.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        // Cell height is two fifths of the screen width; a 1080 px wide screen gives 432 px cells.
        int cardHeight = width * 2 / 5;
        // Depends on inflate with parent and attachToRoot false so that layout params from the row
        // layout exist; otherwise this is null.
        v.getLayoutParams().height = cardHeight;
        MyViewHolder vh = new MyViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        CollectionListItem item = mDataset.get(position);

        holder.imageView.setImageResource(item.getResId());

        holder.title.setText(activity.getString(item.getTitleId()));

        // Shown as a raw pair, for example 12/40, with no percentage.
        holder.completedText.setText(item.getAmount() + "/" + item.getAll());

        // With a null listener rows are not clickable at all.
        if (viewHolderClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, so it is only correct as long as
                    // the list is not changed without rebinding.
                    CollectionTypeAdapter.this.viewHolderClickListener.onItemClickListener(v, position);
                }
            });
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
