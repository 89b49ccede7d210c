/*
 * Nation filter bound to the filter_4 button, without a wheel. A chosen nation's flag replaces the
 * button icon; clearing restores the generic flag icon and the off background. Grid cells show the
 * flag and a localized nation name.
 */
package com.solvenix.dogefut22.mycards;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class GridFilterNation extends GridFilter<Nation> {

    private ActivityUtils activityUtils;

    public GridFilterNation(ViewGroup parent, ActivityUtils activityUtils) {
        this.activityUtils = activityUtils;

        filterTextView = (TextView) parent.findViewById(R.id.filter4_text);
        filterImageView = (ImageView) parent.findViewById(R.id.filter4_icon);
        filterView = parent.findViewById(R.id.filter_4);
    }

    @Override
    public FilterGridState getFilterGridType() {
        return FilterGridState.NATIONS;
    }

    @Override
    protected boolean isWithWheel() {
        return false;
    }

    @Override
    public void clearFilter() {
        super.clearFilter();
        filterImageView.setImageResource(R.drawable.icon_flag);
        filterView.setBackgroundResource(R.drawable.filter_off);
    }

    @Override
    public void setFilterValue(Nation filterValue) {
        super.setFilterValue(filterValue);
        // The flag is looked up by the nation's id, both for the button here and for each grid
        // cell.
        filterImageView.setImageDrawable(activityUtils.getPngFlagNationId(filterValue.getId()));
        filterView.setBackgroundResource(R.drawable.filter_on);
        filterState = FilterState.CHOSEN;
    }

    @Override
    public void setImageAndText(ProgressItem<Nation> progressItem, ImageView itemImageView, TextView centerTextView,
                                TextView mainTextView) {
        Nation nation = progressItem.value;
        itemImageView.setImageDrawable(activityUtils.getPngFlagNationId(nation.getId()));
        // nation.name is used as a string-resource name to get the displayed text. Unlike the
        // other filters, the centre label is left untouched.
        mainTextView.setText(activityUtils.getStringResourceByName(nation.name));
    }
}
