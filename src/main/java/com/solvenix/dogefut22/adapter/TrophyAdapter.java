/*
 * Shows a trophy cabinet: each Trophy gets its image from the tournaments asset folder, a two-line
 * name and a count badge. Trophies with a count of zero stay in the grid but are dimmed with the
 * badge hidden, so earned and unearned trophies share one layout.
 */
package com.solvenix.dogefut22.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class TrophyAdapter extends BaseAdapter {

    private List<Trophy> trophies;
    private Activity context;
    private LayoutInflater inflater;

    public TrophyAdapter(List<Trophy> trophies, Activity context, LayoutInflater inflater) {
        this.trophies = trophies;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return trophies.size();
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
    public View getView(int i, View itemView, ViewGroup viewGroup) {

        ViewGroup root = (ViewGroup)itemView;
        if (itemView == null) {
            root = (ViewGroup) inflater.inflate(R.layout.tournament_thropy_elem, viewGroup, false);
        }

        ActivityUtils activityUtils = new ActivityUtils(context);

        Trophy trophy = trophies.get(i);

        View tournamentImage = root.findViewById(R.id.tournament_image);
        TextView countTv = root.findViewById(R.id.count);
        View countCircle = root.findViewById(R.id.count_circle);
        // The image is set as the view's background, not as an ImageView source.
        tournamentImage.setBackground(activityUtils.getPngImageFromAsset("tournaments", trophy.trophyFile));


        TextView name = root.findViewById(R.id.tournament_name);
        // Each " Tournament" in the name becomes a line break plus "Tournament", so "Gold
        // Tournament" shows as "Gold" over "Tournament".
        name.setText(trophy.trophyName.replace(" Tournament", "\nTournament"));

        // Only an exact zero dims; any other count, negative included, shows the badge.
        if(trophy.cnt == 0) {
            root.setAlpha(0.4f);
            countTv.setVisibility(View.GONE);
            countCircle.setVisibility(View.GONE);
        } else {
            // Alpha is reset here so a recycled cell that was dimmed comes back fully opaque.
            root.setAlpha(1f);
            countTv.setVisibility(View.VISIBLE);
            countCircle.setVisibility(View.VISIBLE);
            // cnt is an int, so it is turned into a String first; setText(int) would look it up as
            // a resource id.
            countTv.setText(String.valueOf(trophy.cnt));
        }

        return root;

    }
}
