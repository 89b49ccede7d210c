/*
 * Binds collection progress items to square grid cells, each showing a per-mille progress ring, an
 * icon and an optional label. The icon and label come from the AdapterInterface callbacks, looked
 * up by item id. Colours and a background circle mark completion. Clicks go to the same callback
 * object with the bound position, and the owner maps that position back to its own list.
 */
package com.solvenix.dogefut22.collection;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class CollectionGenericAdapter
    extends RecyclerView.Adapter<CollectionGenericAdapter.MyViewHolder> {
  private Activity activity;
  /**
   * Shared with the owning fragment and only read here; positions passed to onItemClickListener
   * index into this list.
   */
  private List<CollectionGenericFragment.ItemProgress> mDataset;
  private int width;
  private ActivityUtils activityUtils;
  private AdapterInterface viewHolderClickListener;

  /**
   * Callbacks supplied by the owner: click handling plus per-id lookup of icon and label, so the
   * adapter never interprets the ids itself.
   */
  public interface AdapterInterface {
    void onItemClickListener(View view, int position);

    Drawable getDrawable(int id);

    String getOptionalName(int id);
  }

  public CollectionGenericAdapter(
      List<CollectionGenericFragment.ItemProgress> myDataset,
      Activity activity,
      AdapterInterface viewHolderClickListener) {
    mDataset = myDataset;
    this.activity = activity;
    this.viewHolderClickListener = viewHolderClickListener;
    activityUtils = new ActivityUtils(activity);
  }

  public static class MyViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public ImageView logo;
    public ImageView backgroundImage;
    public TextView optionalName;

    public MyViewHolder(ViewGroup v) {
      super(v);
      progressBar = v.findViewById(R.id.progressRing);
      logo = v.findViewById(R.id.logo);
      backgroundImage = v.findViewById(R.id.backgroundImage);
      optionalName = v.findViewById(R.id.optionalName);
    }
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewGroup v =
        (ViewGroup)
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_collection, parent, false);
    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

    // Height is a quarter of the parent's width so cells come out square in a four-column grid,
    // e.g. a 1080 px wide list gives 270 px tall cells; a parent not yet measured has width 0 and
    // yields height 0.
    int cellWidth = parent.getWidth() / 4;
    layoutParams.height = cellWidth;

    return new MyViewHolder(v);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    CollectionGenericFragment.ItemProgress itemProgress = mDataset.get(position);
    // Progress is in thousandths, e.g. have 3 of all 8 gives 375; an item with all 0 shows 1000.
    holder.progressBar.setProgress(CollectionGenericFragment.getPromil(itemProgress.have, itemProgress.all));
    holder.logo.setImageDrawable(viewHolderClickListener.getDrawable(itemProgress.id));
    holder.optionalName.setText(viewHolderClickListener.getOptionalName(itemProgress.id));

    // The label colour switches to the accent at have >= all, while the circle below appears only
    // when have equals all exactly.
    if (itemProgress.have < itemProgress.all) {
      holder.optionalName.setTextColor(
          ResourcesCompat.getColor(
              activity.getResources(), R.color.sliding_tab_background, null));
    } else {
      holder.optionalName.setTextColor(
          ResourcesCompat.getColor(activity.getResources(), R.color.ColorAccent, null));
    }

    // Resource 0 clears the background, so a recycled holder does not keep a completed cell's
    // circle.
    holder.backgroundImage.setImageResource(
        (itemProgress.have == itemProgress.all) ? R.drawable.circle_primary : 0);

    // The listener is rebuilt on every bind and captures the position being bound, so a recycled
    // holder reports its new position.
    holder.itemView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            viewHolderClickListener.onItemClickListener(v, position);
          }
        });
  }

  @Override
  public int getItemCount() {
    return mDataset.size();
  }
}
