/*
 * Builds a per-country progress grid: each cell shows the country's flag, its name resolved from a
 * string resource, and a have/all count. Flag and name come from a new ActivityUtils per cell; the
 * count is formatted directly from the CountryInfo fields. getItem gives null and ids are all 0,
 * so positions must index the supplied list.
 */
package com.solvenix.dogefut22.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.CountryInfo;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class FlagAdapter extends BaseAdapter {
    private List<CountryInfo> countryInfos;
    LayoutInflater inflater;
    Activity context;
    Context mContext;

    public FlagAdapter(Context mContext, List<CountryInfo> countryInfos, Activity context, LayoutInflater inflater) {
        this.mContext = mContext;
        this.countryInfos = countryInfos;
        this.context = context;
        this.inflater = inflater;
    }

    public int getCount() {
        return countryInfos.size();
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
            root = (ViewGroup) inflater.inflate(R.layout.grid_view_flag_elem, parent, false);
        }
        ActivityUtils utils = new ActivityUtils(context);
        CountryInfo countryInfo = countryInfos.get(position);
        ImageView flag = (ImageView) root.findViewById(R.id.flag);
        // The flag is found by the numeric country id, while the label below uses the name field.
        Drawable drawable = utils.getPngFlagNationId(countryInfo.countryId);

        flag.setImageDrawable(drawable);

        TextView textView = (TextView) root.findViewById(R.id.country);
        textView.setText(utils.getStringResourceByName(countryInfo.name));

        TextView result = (TextView) root.findViewById(R.id.result);
        // Concatenation with "/" yields text like "3/10" for have 3 and all 10.
        result.setText(countryInfo.have + "/" + countryInfo.all);

        return root;
    }
}
