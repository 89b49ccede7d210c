/*
 * Lists countries for picking a flag: each cell shows the flag drawable looked up by the country's
 * id and a label resolved from a string resource named by the country's name, both through an
 * ActivityUtils built from the activity. getItem returns null and every id is 0, so a click
 * handler must map the position back into the list it supplied.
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

public class ChooseFlagAdapter extends BaseAdapter {
    private List<CountryInfo> countryInfos;
    LayoutInflater inflater;
    Activity context;
    Context mContext;

    public ChooseFlagAdapter(Context mContext, List<CountryInfo> countryInfos, Activity context, LayoutInflater inflater) {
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
            root = (ViewGroup) inflater.inflate(R.layout.grid_view_choose_flag_elem, parent, false);
        }
        // A new ActivityUtils is created on every getView call.
        ActivityUtils utils = new ActivityUtils(context);
        CountryInfo countryInfo = countryInfos.get(position);
        ImageView flag = (ImageView) root.findViewById(R.id.flag);
        Drawable drawable = utils.getPngFlagNationId(countryInfo.countryId);

        flag.setImageDrawable(drawable);

        TextView textView = (TextView) root.findViewById(R.id.country);
        // The country's name is a resource name, not display text; it is looked up as a string
        // resource before being shown.
        textView.setText(utils.getStringResourceByName(countryInfo.name));

        return root;
    }
}
