/*
 * Grid adapter that shows one cell per BadgeIcon. Each cell stacks the icon's images into two
 * layered ImageViews and is sized to the grid's card ratio. getItem returns null and every id is
 * 0, so click handlers must look the icon up by position in the same list.
 */
package com.solvenix.dogefut22.custombadge;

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

public class BadgeIconAdapter extends BaseAdapter {

    private final List<BadgeIcon> badgeIcons;
    private final Activity activity;
    private final LayoutInflater inflater;
    private final GridView gridView;

    public BadgeIconAdapter(List<BadgeIcon> badgeIcons, Activity activity, LayoutInflater inflater, GridView gridView) {
        Log.i("smok", "size badgesow to: " + badgeIcons.size());
        this.badgeIcons = badgeIcons;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        // The cell count equals the list size, so positions match indices in the list that
        // ColoringFragment also reads.
        return badgeIcons.size();
    }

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
        ViewGroup currentView;
        if (convertView == null) {
            // inflate a new view unless one is recycled
            currentView = (ViewGroup) this.inflater.inflate(R.layout.choose_badge_icon, parent, false);
        } else {
            currentView = (ViewGroup) convertView;
        }

        // Only two layers exist, so an icon may hold at most two images; a third would index past
        // this array.
        int[] views = new int[]{R.id.layer1, R.id.layer2};
        BadgeIcon badgeIconOfNum = this.badgeIcons.get(position);
        List<Integer> images = badgeIconOfNum.images;
        for (int i = 0; i < images.size(); i++) {
            // Views are recycled, so a layer that this icon does not set is cleared below; else it
            // would keep the image left from an earlier icon.
            ImageView badgeIcon = (ImageView) currentView.findViewById(R.id.badge).findViewById(views[i]);
            badgeIcon.setImageResource(images.get(i));
        }
        for (int i = images.size(); i < views.length; i++) {
            ImageView unusedLayer = (ImageView) currentView.findViewById(R.id.badge).findViewById(views[i]);
            unusedLayer.setImageDrawable(null);
        }

        // Each cell is resized to the grid's card ratio, both for new views and for recycled ones.
        GridHelper.setSBCardRatioForView(currentView, this.gridView);

        return currentView;
    }
}
