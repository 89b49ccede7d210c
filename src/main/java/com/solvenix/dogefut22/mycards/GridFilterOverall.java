/*
 * Overall-rating filter bound to the filter_2 button, with a wheel. Its values are integers, so a
 * chosen value shows as button text in place of the icon, and clearing hides the text and brings
 * the icon back.
 */
package com.solvenix.dogefut22.mycards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;

public class GridFilterOverall extends GridFilter<Integer> {

    public GridFilterOverall(ViewGroup gridLayout) {
        filterTextView = (TextView) gridLayout.findViewById(R.id.filter2_text);
        filterImageView = (ImageView) gridLayout.findViewById(R.id.filter2_icon);
        filterView = gridLayout.findViewById(R.id.filter_2);
    }

    @Override
    public FilterGridState getFilterGridType() {
        return FilterGridState.OVERALLS;
    }

    @Override
    protected boolean isWithWheel() {
        return true;
    }

    @Override
    public void clearFilter() {
        super.clearFilter();
        filterImageView.setVisibility(View.VISIBLE);
        filterTextView.setText("");
        filterView.setBackgroundResource(R.drawable.filter_off);
    }

    @Override
    public void setFilterValue(Integer filterValue) {
        super.setFilterValue(filterValue);
        // INVISIBLE, not GONE, so the icon keeps its layout space while the number shows over the
        // button.
        filterImageView.setVisibility(View.INVISIBLE);
        filterTextView.setText(String.valueOf(filterValue));
        filterView.setBackgroundResource(R.drawable.filter_on);
        filterState = FilterState.CHOSEN;
    }

    @Override
    public void setImageAndText(ProgressItem<Integer> progressItem, ImageView itemImageView, TextView centerTextView,
                                TextView mainTextView) {
        // A value of 85 shows as "85" in the centre of the cell; the image view is not changed.
        centerTextView.setText(String.valueOf(progressItem.value.intValue()));
    }

}
