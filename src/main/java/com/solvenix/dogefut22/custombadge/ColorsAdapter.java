/*
 * Grid adapter that shows one colored circle per color string, tinted through Color.parseColor and
 * sized to the grid's card ratio. getItem returns null and every id is 0, so callers map a clicked
 * position back to the same colors list.
 */
package com.solvenix.dogefut22.custombadge;

import android.app.Activity;
import android.graphics.Color;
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

public class ColorsAdapter extends BaseAdapter {

    private final List<String> colors;
    private final Activity activity;
    private final LayoutInflater inflater;
    private final GridView gridView;

    public ColorsAdapter(List<String> colors, Activity activity, LayoutInflater inflater, GridView gridView) {
        Log.i("smok", "size colorsow to: " + colors.size());
        this.colors = colors;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return colors.size();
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
        // Each string must be parseable by Color.parseColor, or getView throws
        // IllegalArgumentException.
        String color = this.colors.get(position);

        ViewGroup currentView;
        if (convertView == null) {
            // inflate a new view unless one is recycled
            currentView = (ViewGroup) this.inflater.inflate(R.layout.choose_color, parent, false);
        } else {
            currentView = (ViewGroup) convertView;
        }

        ImageView colorView = (ImageView) currentView.findViewById(R.id.circle).findViewById(R.id.color_circle);
        // The color filter tints the circle image, so a single layout serves every palette entry.
        colorView.setColorFilter(Color.parseColor(color));

        // Each cell is resized to the grid's card ratio, whether it was just inflated or recycled.
        GridHelper.setSBCardRatioForView(currentView, this.gridView);

        return currentView;
    }
}
