/*
 * League filter bound to the filter_5 button, without a wheel. A chosen league's image replaces
 * the button icon. In the choice grid, leagues without an image fall back to the generic badge and
 * to their code instead of their name.
 */
package com.solvenix.dogefut22.mycards;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class GridFilterLeague extends GridFilter<League> {

    private ActivityUtils activityUtils;

    public GridFilterLeague(ViewGroup parent, ActivityUtils activityUtils) {
        this.activityUtils = activityUtils;

        filterTextView = (TextView) parent.findViewById(R.id.filter5_text);
        filterImageView = (ImageView) parent.findViewById(R.id.filter5_icon);
        filterView = parent.findViewById(R.id.filter_5);
    }

    @Override
    public FilterGridState getFilterGridType() {
        return FilterGridState.LEAGUES;
    }

    @Override
    protected boolean isWithWheel() {
        return false;
    }

    @Override
    public void clearFilter() {
        super.clearFilter();
        filterImageView.setImageResource(R.drawable.icon_league);
        filterView.setBackgroundResource(R.drawable.filter_off);
    }

    @Override
    public void setFilterValue(League filterValue) {
        super.setFilterValue(filterValue);
        // The button icon comes from the league image looked up by id.
        filterImageView.setImageDrawable(activityUtils.getPngLeague(filterValue.id));
        filterView.setBackgroundResource(R.drawable.filter_on);
        filterState = FilterState.CHOSEN;
    }

    @Override
    public void setImageAndText(ProgressItem<League> progressItem, ImageView itemImageView, TextView centerTextView,
                                TextView mainTextView) {
        League league = progressItem.value;

        // The image is only looked up when league.png is true; otherwise pngLeague stays null and
        // the fallback branch is taken.
        Drawable pngLeague = league.png ? activityUtils.getPngLeague(league.id) : null;
        centerTextView.setText("");

        // Without an image the cell shows the generic badge and league.code; with one it shows the
        // image and league.name.
        if (pngLeague == null) {
            itemImageView.setImageDrawable(activityUtils.getGenericPngBadge());
            mainTextView.setText(league.code);

        } else {
            itemImageView.setImageDrawable(pngLeague);
            mainTextView.setText(league.name);
        }
    }
}
