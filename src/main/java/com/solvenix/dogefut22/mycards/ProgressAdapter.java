/*
 * Grid adapter that draws one collection cell per ProgressItem and leaves the count text, image
 * and labels to a GridFilter. The filter also picks which of two cell layouts is inflated, and the
 * adapter sets each cell's height from the grid's column width. setGridFilter swaps the filter
 * used by later getView calls.
 */
package com.solvenix.dogefut22.mycards;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvenix.dogefut22.R;

import java.util.List;

public class ProgressAdapter extends BaseAdapter {

    private final List<ProgressItem> items;
    private final GridView gridView;
    private GridFilter gridFilter;
    private Activity activity;

    public void setGridFilter(GridFilter gridFilter) {
        this.gridFilter = gridFilter;
    }

    public ProgressAdapter(Activity activity, List<ProgressItem> items, GridView gridView, GridFilter gridFilter) {
        this.items = items;
        this.gridView = gridView;
        this.gridFilter = gridFilter;
        this.activity = activity;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View ret;
        // A recycled view keeps the layout chosen when it was first inflated, so a change in the
        // filter's wheel setting does not affect cells that already exist.
        if (convertView == null) {
            if (gridFilter.isWithWheel()) {
                ret = LayoutInflater.from(activity).inflate(R.layout.cell_collection_filters, parent, false);
            } else {
                ret = LayoutInflater.from(activity).inflate(R.layout.cell_collection_filters_no_wheel, parent, false);
            }
        } else {
            ret = convertView;
        }

        ViewGroup.LayoutParams relativeParams = ret.getLayoutParams();
        // Height is 1.2 times the column width and truncated to int; for example, a 200 px column
        // gives a 240 px cell. The params object is modified in place.
        relativeParams.height = (int) (((double) gridView.getColumnWidth()) * 1.2f);

        final ProgressItem item = items.get(position);
        final ImageView badgeView = (ImageView) ret.findViewById(R.id.backgroundImage);
        final TextView textView = (TextView) ret.findViewById(R.id.optionalName);
        final TextView countView = (TextView) ret.findViewById(R.id.count);

        String countText = gridFilter.getCountText(activity, item);
        countView.setText(countText);

        final ProgressBar progressRing = (ProgressBar) ret.findViewById(R.id.progressRing);
        // The ring may be missing from the inflated layout, so progress is set only when the view
        // exists; item.progress is the 0 to 1000 value from ProgressItemsCreator.
        if (progressRing != null) {
            progressRing.setProgress(item.progress);
        }

        final TextView nameOfValue = (TextView) ret.findViewById(R.id.name);

        gridFilter.setImageAndText(item, badgeView, textView, nameOfValue);

        return ret;
    }

    public GridFilter getGridFilter() {
        return gridFilter;
    }
}
