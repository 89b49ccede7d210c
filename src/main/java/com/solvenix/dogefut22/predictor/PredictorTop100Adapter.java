/*
 * Builds rows for the top-100 leaderboard ListView from a list of leaderboard items, reusing a
 * recycled row when one is passed in. Each row shows a rank derived from its list position, the
 * player's name, a badge looked up by id and the score. Row backgrounds alternate between two
 * colours.
 */
package com.solvenix.dogefut22.predictor;

import android.graphics.drawable.Drawable;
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

public class PredictorTop100Adapter extends BaseAdapter {

    /**
     * Used in the order given; that order alone decides each player's shown rank.
     */
    private List<PredictorLeaderboardItem> items;
    private MainActivity mainActivity;
    private LayoutInflater inflater;
    private ActivityUtils activityUtils;

    public PredictorTop100Adapter(List<PredictorLeaderboardItem> items, MainActivity mainActivity, LayoutInflater layoutInflater) {
        this.items = items;
        this.mainActivity = mainActivity;
        this.inflater = layoutInflater;
        this.activityUtils = new ActivityUtils(mainActivity);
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
        ViewGroup cellView;

        // A recycled row saves inflating a new one. Every field below is set again, so no data
        // from an earlier row remains.
        if(convertView == null) {
            cellView = (ViewGroup) inflater.inflate(R.layout.cell_predictor_top_100, parent, false);
        } else {
            cellView = (ViewGroup) convertView;
        }

        // Positions are zero-based: row 0 (rank 1) gets the even colour and row 1 (rank 2) gets
        // the odd colour.
        if (position % 2 == 0) {
            cellView.setBackgroundColor(mainActivity.getResources().getColor(R.color.ucl_even_row));
        } else {
            cellView.setBackgroundColor(mainActivity.getResources().getColor(R.color.ucl_odd_row));
        }

        PredictorLeaderboardItem item = items.get(position);

        TextView placeTextView = cellView.findViewById(R.id.place);
        // Rank is position plus one, e.g. the third item (position 2) shows 3.
        placeTextView.setText(String.valueOf(position + 1));

        TextView nameTextView = cellView.findViewById(R.id.name);
        nameTextView.setText(item.name);

        ImageView badgeView = cellView.findViewById(R.id.badge);
        Drawable badge = activityUtils.getPngBadge(item.badgeId);
        badgeView.setImageDrawable(badge);

        TextView bilans = cellView.findViewById(R.id.bilans);
        bilans.setText(String.valueOf(item.score));

        return cellView;
    }
}
