/*
 * Feeds a list view with one row per InventoryPack, showing the pack image, its name and its
 * count. getView reuses a recycled row when one is given and otherwise inflates cell_my_packs. The
 * image is loaded from the packs asset folder by the pack's file name. When forCases is set, each
 * row shows its case image view in place of the regular one.
 */
package com.solvenix.dogefut22.inventory;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class MyPacksAdapter  extends BaseAdapter {

    private List<InventoryPack> items;

    private Activity activity;
    private LayoutInflater inflater;
    private boolean forCases;

    public MyPacksAdapter(Context context, List<InventoryPack> items, Activity activity,
                          LayoutInflater inflater, boolean forCases ) {
        this.items = items;
        this.activity = activity;
        this.inflater = inflater;
        this.forCases = forCases;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns null and 0 instead of list entries, so lookups by position go through the list
     * passed in.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup viewGroup;
        if (convertView == null) {
            convertView =
                    inflater.inflate(R.layout.cell_my_packs,
                            parent, false);
            viewGroup = (ViewGroup) convertView;
        } else {
            viewGroup = (ViewGroup) convertView;
        }

        InventoryPack inventoryPack = items.get(position);

        ActivityUtils activityUtils = new ActivityUtils(activity);

        TextView packNameText = (TextView) viewGroup.findViewById(R.id.name);

        ImageView itemImage = (ImageView) viewGroup.findViewById(R.id.item_image);

        // Hides the regular image and points itemImage at the case view, so the drawable set below
        // goes there.
        if(forCases) {
            itemImage.setVisibility(View.GONE);
            itemImage = (ImageView) viewGroup.findViewById(R.id.item_image_case);
            itemImage.setVisibility(View.VISIBLE);
        }

        Drawable d = activityUtils.getPngImageFromAsset("packs",
                inventoryPack.inventoryCase.fileName);

        itemImage.setImageDrawable(d);

        packNameText.setText(inventoryPack.inventoryCase.name);

        TextView packCountText = (TextView) viewGroup.findViewById(R.id.count);

        // The count is shown as plain decimal text.
        packCountText.setText(String.valueOf(inventoryPack.count));

        return viewGroup;
    }
}
