/*
 * Shows one cell per RankInfo with the rank value and a have/all tally, taken directly from the
 * entry with no resource lookups. getItem gives null and every id is 0, so a click handler has to
 * index the ranks list itself.
 */
package com.solvenix.dogefut22.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.RankInfo;

import java.util.List;

public class RankAdapter extends BaseAdapter {
    private List<RankInfo> ranks;
    LayoutInflater inflater;
    Activity context;
    Context mContext;

    public RankAdapter(Context mContext, List<RankInfo> ranks, Activity context, LayoutInflater inflater) {
        this.mContext = mContext;
        this.ranks = ranks;
        this.context = context;
        this.inflater = inflater;
    }

    public int getCount() {
        return ranks.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup root = (ViewGroup)convertView;
        if(convertView == null) {
            root = (ViewGroup) inflater.inflate(R.layout.grid_view_rank_elem, parent, false);
        }
        RankInfo rankInfo = ranks.get(position);

        TextView textView = (TextView) root.findViewById(R.id.rank);
        // Converting first matters if rank is an int, since TextView.setText(int) would treat the
        // number as a string resource id.
        textView.setText(String.valueOf(rankInfo.rank));

        TextView result = (TextView) root.findViewById(R.id.result);
        // Produces, for example, "2/5" when have is 2 and all is 5.
        result.setText(rankInfo.have + "/" + rankInfo.all);

        return root;
    }
}
