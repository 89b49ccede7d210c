/*
 * Fills a grid with badge previews, one cell per badge shape. Each cell is drawn by stacking the
 * shape's layer images into up to eight image views. getView inflates or recycles a cell, sets its
 * layers, then sizes it through the grid helper against the owning grid.
 */
package com.solvenix.dogefut22.badgeCreator;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.GridHelper;

import java.util.List;

public class BadgeShapeAdapter extends BaseAdapter {

    private final List<BadgeShape> badgeShapes;
    private final Activity activity;
    private final LayoutInflater inflater;
    private final GridView gridView;

    /**
     * The list is kept by reference, so the count and the cells follow whatever it holds when the
     * grid asks.
     */
    public BadgeShapeAdapter(List<BadgeShape> list, Activity activity, LayoutInflater inflater, GridView gridView) {
        Log.i("smok", "size badgesow to: " + list.size());
        this.badgeShapes = list;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return badgeShapes.size();
    }

    /**
     * Item lookup is not supported: getItem gives null and every id is 0. Callers therefore use
     * the position with their own list, as the fragment's click handler does.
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
        ViewGroup view;
        if (convertView == null) {
            view = (ViewGroup) inflater.inflate(R.layout.choose_badge_badge, parent, false);
        } else {
            view = (ViewGroup) convertView;
        }

        // A shape may have at most eight images; a ninth would index past this array.
        int[] ids = new int[] {R.id.layer1, R.id.layer2, R.id.layer3, R.id.layer4, R.id.layer5, R.id.layer6, R.id.layer7, R.id.layer8};
        BadgeShape badgeShape = badgeShapes.get(position);
        List<Integer> images = badgeShape.images;
        View badgeView = view.findViewById(R.id.badge);
        // The first images.size() layers are set; layers above that count are cleared so a
        // recycled view keeps no images from the badge it showed before.
        for (int i = 0; i < images.size(); ++i) {
            View iv = badgeView.findViewById(ids[i]);
            ((ImageView) iv).setImageResource(images.get(i));
        }
        for (int i = images.size(); i < ids.length; ++i) {
            ((ImageView) badgeView.findViewById(ids[i])).setImageDrawable(null);
        }

        // Runs on each bind, for new and recycled cells alike, using the grid passed at
        // construction.
        GridHelper.setSBCardRatioForView(view, gridView);
        return view;
    }
}
