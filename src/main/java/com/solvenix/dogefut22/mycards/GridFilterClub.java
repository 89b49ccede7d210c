/*
 * Club filter bound to the filter_6 button, without a wheel. Badges come from ActivityUtils by
 * club id. A chosen club's badge replaces the button icon; clearing restores the generic club icon
 * and the off background.
 */
package com.solvenix.dogefut22.mycards;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class GridFilterClub extends GridFilter<Club> {

    private ActivityUtils activityUtils;

    public GridFilterClub(ViewGroup parent, ActivityUtils activityUtils) {
        this.activityUtils = activityUtils;

        filterTextView = (TextView) parent.findViewById(R.id.filter6_text);
        filterImageView = (ImageView) parent.findViewById(R.id.filter6_icon);
        filterView = parent.findViewById(R.id.filter_6);
    }

    @Override
    public FilterGridState getFilterGridType() {
        return FilterGridState.CLUBS;
    }

    @Override
    protected boolean isWithWheel() {
        return false;
    }

    @Override
    public void clearFilter() {
        super.clearFilter();
        filterImageView.setImageResource(R.drawable.icon_club);
        filterView.setBackgroundResource(R.drawable.filter_off);
    }

    @Override
    public void setFilterValue(Club filterValue) {
        super.setFilterValue(filterValue);
        // The button shows the chosen club's badge, looked up by its id.
        filterImageView.setImageDrawable(activityUtils.getPngBadge(filterValue.id));
        filterView.setBackgroundResource(R.drawable.filter_on);
        filterState = FilterState.CHOSEN;
    }

    @Override
    public void setImageAndText(ProgressItem<Club> progressItem, ImageView itemImageView, TextView centerTextView,
                                TextView mainTextView) {
        Club club = progressItem.value;

        Drawable pngBadge = activityUtils.getPngBadge(club.id);
        // A club with no badge (null) gets the generic badge in its grid cell, so no cell is left
        // blank.
        itemImageView.setImageDrawable((pngBadge == null) ? activityUtils.getGenericPngBadge() : pngBadge);
        centerTextView.setText("");
        // Cells are labelled with the club's short name, and the centre label is cleared.
        mainTextView.setText(club.shortName);
    }
}
