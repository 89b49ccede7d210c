/*
 * Fills each row of the top-100 list from a list of OneRank entries: it reuses or inflates a cell,
 * shades rows alternately, and prints the place, name, badge and a wins–losses line with goals.
 * Rows are built on demand by position, and each call reads the list it was given directly.
 */
package com.solvenix.dogefut22.championssimulation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.championsApi.model.OneRank;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class Top100Adapter extends BaseAdapter {

    private List<OneRank> items;
    private MainActivity mainActivity;
    private ActivityUtils activityUtils;
    private LayoutInflater inflater;

    public Top100Adapter(List<OneRank> items, MainActivity mainActivity, LayoutInflater inflater) {
        this.items = items;
        this.mainActivity = mainActivity;
        this.inflater = inflater;
        // ActivityUtils is built once here and reused for every badge lookup in getView.
        activityUtils = new ActivityUtils(mainActivity);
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
        ViewGroup row;
        if(convertView == null) {
            row = (ViewGroup) inflater.inflate(R.layout.cell_champions_top_100, parent, false);
        } else {
            row = (ViewGroup) convertView;
        }

        // Position 0 is even, so the first row gets the even-row color. The color is set on every
        // call because a recycled row still carries its previous color.
        if(position%2 == 0) {
            row.setBackgroundColor(mainActivity.getResources().getColor(R.color.ucl_even_row));
        } else {
            row.setBackgroundColor(mainActivity.getResources().getColor(R.color.ucl_odd_row));
        }


        OneRank oneRank = items.get(position);

        TextView placeTv = (TextView) row.findViewById(R.id.place);
        // Tied entries share the place number shown on the first of them
        if(position != 0 && oneRank.getOrderNum().longValue() == items.get(position-1).getOrderNum().longValue() ) {
            placeTv.setText("");
        } else {
            String place = String.valueOf(position+1);
            placeTv.setText(place);
        }
        TextView nameTv = (TextView) row.findViewById(R.id.name);
        nameTv.setText(oneRank.getName());

        ImageView badge = (ImageView) row.findViewById(R.id.badge);
        badge.setImageDrawable(activityUtils.getPngBadge(oneRank.getBadgeId()));

        TextView result = (TextView) row.findViewById(R.id.bilans);
        // Conceded goals are derived from the difference: scored 10 and diff 4 give 6, so the line
        // reads like "3 - 1 (10:6)".
        int conceded = oneRank.getScored() - oneRank.getDiff();

        String resultStr = oneRank.getWins()+" - "+oneRank.getLoses()+" ("+oneRank.getScored()+":"+conceded+")";
        result.setText(resultStr);


        return row;
    }
}
