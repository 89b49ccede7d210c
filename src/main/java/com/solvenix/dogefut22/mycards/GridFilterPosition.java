/*
 * Position filter bound to the filter_1 button, with a wheel. positionsMap links each button in
 * the positions layout to a position code, and GridFilterAnimator.fillGrid wires one click
 * listener per entry. The button shows the chosen position, or several joined by "/", as localized
 * text in place of the icon.
 */
package com.solvenix.dogefut22.mycards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridFilterPosition extends GridFilter<String> {

    private ActivityUtils activityUtils;
    /**
     * A public, static, mutable map shared by every instance. Each key must be a view id present
     * in positionsView, because fillGrid looks up every key there.
     */
    public static Map<Integer, String> positionsMap = new HashMap<>();

    static {
        positionsMap.put(R.id.lw, "LW");
        positionsMap.put(R.id.rw, "RW");
        positionsMap.put(R.id.st, "ST");
        positionsMap.put(R.id.lf, "LF");
        positionsMap.put(R.id.cf, "CF");
        positionsMap.put(R.id.rf, "RF");
        positionsMap.put(R.id.cam, "CAM");
        positionsMap.put(R.id.cm, "CM");
        positionsMap.put(R.id.lm, "LM");
        positionsMap.put(R.id.rm, "RM");
        positionsMap.put(R.id.lwb, "LWB");
        positionsMap.put(R.id.rwb, "RWB");
        positionsMap.put(R.id.cdm, "CDM");
        positionsMap.put(R.id.lb, "LB");
        positionsMap.put(R.id.cb, "CB");
        positionsMap.put(R.id.rb, "RB");
        positionsMap.put(R.id.gk, "GK");
    }

    public GridFilterPosition(ActivityUtils activityUtils, ViewGroup gridLayout) {
        this.activityUtils = activityUtils;

        filterTextView = (TextView) gridLayout.findViewById(R.id.filter1_text);
        filterImageView = (ImageView) gridLayout.findViewById(R.id.filter1_icon);
        filterView = gridLayout.findViewById(R.id.filter_1);
    }

    @Override
    public FilterGridState getFilterGridType() {
        return FilterGridState.POSITIONS;
    }

    @Override
    protected boolean isWithWheel() {
        return true;
    }

    @Override
    public void clearFilter() {
        super.clearFilter();
        filterImageView.setVisibility(View.VISIBLE);
        filterView.setBackgroundResource(R.drawable.filter_off);
        filterTextView.setText("");
    }

    @Override
    public void setFilterValue(String filterValue) {
        super.setFilterValue(filterValue);
        filterImageView.setVisibility(View.INVISIBLE);
        // The button shows the localized label for the code, not the raw code.
        filterTextView.setText(activityUtils.getLocatedPosition(filterValue));
        filterView.setBackgroundResource(R.drawable.filter_on);
        filterState = FilterState.CHOSEN;
    }

    /**
     * Overload for several positions. It stores them through setFilterValues and shows them
     * joined, for example ["ST","CF"] → localized "ST/CF". An empty list gives empty text, but the
     * filter is still marked CHOSEN and its background switched on.
     */
    public void setFilterValue(List<String> filterValues) {
        super.setFilterValues(filterValues);

        filterImageView.setVisibility(View.INVISIBLE);
        StringBuilder s = new StringBuilder();
        filterView.setBackgroundResource(R.drawable.filter_on);
        boolean first = true;
        for (String fv : filterValues) {
            // The first flag puts a separator only between labels, never at the start.
            if (first) {
                first = false;
            } else {
                s.append("/");
            }

            s.append(activityUtils.getLocatedPosition(fv));
        }
        filterTextView.setText(s.toString());
        filterState = FilterState.CHOSEN;
    }

    public static Map<Integer, String> getPositionsMap() {
        return positionsMap;
    }

    @Override
    public void setImageAndText(ProgressItem<String> progressItem, ImageView itemImageView, TextView centerTextView,
                                TextView mainTextView) {
        String position = progressItem.value;
        centerTextView.setText(activityUtils.getLocatedPosition(position));
        // The image is cleared so that only the localized position label shows in the cell.
        itemImageView.setImageDrawable(null);
    }

}
