/*
 * Builds the rows of the rewards list, one per game level passed in. Rows are reused when the list
 * view hands back an old one, alternate between even and odd colors, and show a season-level label
 * plus the level's reward bitmap when it has one.
 */
package com.solvenix.dogefut22.logoquiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class RewardsLogoAdapter extends BaseAdapter {

    private List<GameLevel> items;
    private LayoutInflater inflater;
    private MainActivity mainActivity;
    private ActivityUtils activityUtils;

    public RewardsLogoAdapter(List<GameLevel> items, MainActivity mainActivity, LayoutInflater inflater) {
        this.items = items;
        this.mainActivity = mainActivity;
        this.inflater = inflater;
        this.activityUtils = new ActivityUtils(this.mainActivity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewGroup row;
        if (view == null) {
            row = (ViewGroup) inflater.inflate(R.layout.cell_logo_reward, viewGroup, false);
        } else {
            row = (ViewGroup) view;
        }
        // Even positions take the even color, so the first row uses it.
        if (i % 2 == 0) {
            row.setBackgroundColor(ActivityUtils.getColor(mainActivity.getResources(), R.color.ucl_even_row));
        } else {
            row.setBackgroundColor(ActivityUtils.getColor(mainActivity.getResources(), R.color.ucl_odd_row));
        }
        GameLevel gameLevel = items.get(i);
        TextView textView = row.findViewById(R.id.name);
        // With the list from RewardsLogoPresenter, which starts at the second level, position 0 is
        // labelled 2 and each label is the position plus two.
        textView.setText(mainActivity.getString(R.string.season_level, i + 2));
        ImageView imageView = row.findViewById(R.id.badge);
        if (gameLevel.reward != null) {
            imageView.setImageBitmap(gameLevel.reward.getBitmap(mainActivity));
        }
        return row;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

}
