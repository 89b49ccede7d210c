/*
 * Supplies rows for a ListView of predictor rewards. Each position gets a reward cell that is
 * shaded by row parity and filled with the reward's text and, when one exists, the reward item's
 * bitmap. Rows are read straight from the list passed in, so the cells show whatever that list
 * holds when the view redraws.
 */
package com.solvenix.dogefut22.predictor;

import android.graphics.Bitmap;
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

public class PredictorRewardsAdapter extends BaseAdapter {

    /**
     * Backing list. Its size drives getCount and each position indexes it directly, so it must not
     * be null.
     */
    private List<PredictorReward> items;

    private LayoutInflater inflater;
    private MainActivity mainActivity;
    private ActivityUtils activityUtils;

    public PredictorRewardsAdapter(List<PredictorReward> items, MainActivity mainActivity, LayoutInflater inflater) {
        this.items = items;
        this.mainActivity = mainActivity;
        this.inflater = inflater;
        activityUtils = new ActivityUtils(mainActivity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row offered by the ListView is reused. Only a new row is inflated, using the
        // parent for layout params without attaching it.
        if (view == null) {
            view = (ViewGroup) inflater.inflate(R.layout.cell_predictor_reward, viewGroup, false);
        }

        // Even positions take one shade and odd positions the other, so rows 0, 2 and 4 share the
        // even colour.
        if (i % 2 == 0) {
            view.setBackgroundColor(ActivityUtils.getColor(mainActivity.getResources(), R.color.ucl_even_row));
        } else {
            view.setBackgroundColor(ActivityUtils.getColor(mainActivity.getResources(), R.color.ucl_odd_row));
        }

        PredictorReward club = items.get(i);
        TextView nameView = (TextView) view.findViewById(R.id.name);
        nameView.setText(club.rewardText);

        ImageView view2 = (ImageView) view.findViewById(R.id.badge);

        // The badge bitmap is set only when a reward item exists; otherwise the badge view is left
        // as it is.
        if(club.rewardItem != null) {
            Bitmap bitmap = club.rewardItem.getBitmap(mainActivity);
            view2.setImageBitmap(bitmap);

        }

        return view;

    }
}
