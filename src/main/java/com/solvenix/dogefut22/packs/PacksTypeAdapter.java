/*
 * Adapter that shows each menu item as a row with its title and up to three pack images. Row
 * height comes from the screen width when a holder is created. Binding fills the images from the
 * item's first packs. Clicks are passed to the given listener with the bound position, which the
 * caller uses to find the item in its own list.
 */
package com.solvenix.dogefut22.packs;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class PacksTypeAdapter extends RecyclerView.Adapter<PacksTypeAdapter.MyViewHolder>
{
    private List<PacksMenuItem> mDataset;
    private Activity activity;
    /**
     * May be null, in which case bound rows get no click handler.
     */
    private ViewHolderClickListener viewHolderClickListener;
    private ActivityUtils activityUtils;

    public PacksTypeAdapter(List<PacksMenuItem> mDataset, Activity activity, ViewHolderClickListener viewHolderClickListener)
    {
        this.mDataset = mDataset;
        this.activity = activity;
        this.viewHolderClickListener = viewHolderClickListener;

        activityUtils = new ActivityUtils(activity);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ImageView pack1;
        public ImageView pack2;
        public ImageView pack3;

        public MyViewHolder(ViewGroup v) {
            super(v);
            title = (TextView) v.findViewById(R.id.name);

            pack1 = (ImageView) v.findViewById(R.id.pack1);
            pack2 = (ImageView) v.findViewById(R.id.pack2);
            pack3 = (ImageView) v.findViewById(R.id.pack3);
        }
    }

    public interface ViewHolderClickListener
    {
        public void onItemClickListener(View v, int pos);
    }

    @Override
    public PacksTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_packs_type, parent, false);

        // Row height is two fifths of the screen width in pixels; for example, a width of 1080
        // gives 2 * 1080 / 5 = 432.
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);

        int halfWidth = display.widthPixels;
        int vHeight = 2 * halfWidth / 5;

        // Inflating with the parent but without attaching still gives layout params from the
        // parent, so the height can be set here.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = vHeight;

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        final PacksMenuItem packsMenuItem = mDataset.get(position);
        holder.title.setText(activity.getString(packsMenuItem.getTitleId()));

        ActivityUtils activityUtils = new ActivityUtils(activity);
        List<Pack> packs = packsMenuItem.getPacks();
        // Only as many image slots as there are packs are filled; with one pack, pack2 and pack3
        // are not touched.
        if (packs.size()>0) {
            holder.pack1.setImageDrawable(activityUtils.getPackFromAsset(packsMenuItem.getPacks().get(0).fileName));
        }
        if (packs.size()>1) {
            holder.pack2.setImageDrawable(activityUtils.getPackFromAsset(packsMenuItem.getPacks().get(1).fileName));
        }
        if (packs.size()>2) {
            holder.pack3.setImageDrawable(activityUtils.getPackFromAsset(packsMenuItem.getPacks().get(2).fileName));
        }

        if (viewHolderClickListener!=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound.
                    viewHolderClickListener.onItemClickListener(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
