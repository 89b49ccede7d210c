/*
 * Builds the cells of the grid that shows one level's logos. Each cell's layout is inflated once
 * and then reused, and LogoBitmapHelper draws its image based on whether the logo is finished; a
 * done icon is shown or hidden to match. Positions map straight to list entries.
 */
package com.solvenix.dogefut22.logoquiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;

import java.util.List;

public class LogosAdapter extends BaseAdapter {
    private List<LevelLogo> items;
    private MainActivity activity;
    private LayoutInflater inflater;

    public LogosAdapter(List<LevelLogo> items, MainActivity activity, LayoutInflater inflater) {
        this.items = items;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return items.size();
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
        // position indexes the list directly, so it must stay below getCount().
        LevelLogo levelLogo = items.get(position);
        boolean finished = levelLogo.finished;


        ViewGroup mainContent;
        // A recycled view from the grid is reused as is; inflating with attach false lets the grid
        // add the new view itself.
        if (convertView == null) {
            mainContent = (ViewGroup) inflater.inflate(R.layout.logo_one_logo, parent, false);
        } else {
            mainContent = (ViewGroup) convertView;
        }
        View imageView = mainContent.findViewById(R.id.logo_image);

        LogoBitmapHelper.showLogoImage(activity, imageView, levelLogo.fileName, finished, levelLogo.maskResId);
        // Both branches set visibility because a recycled cell may still show the icon from the
        // logo it showed before.
        if (finished) {
            mainContent.findViewById(R.id.done_icon).setVisibility(View.VISIBLE);
        } else {
            mainContent.findViewById(R.id.done_icon).setVisibility(View.GONE);
        }

        return mainContent;
    }
}
