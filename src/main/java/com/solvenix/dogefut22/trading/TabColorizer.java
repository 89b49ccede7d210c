/*
 * Makes the sliding tab indicator invisible by returning the transparent color resource, or -1
 * when no Resources were given.
 */
package com.solvenix.dogefut22.trading;

import android.content.res.Resources;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.view.SlidingTabLayout;

public class TabColorizer implements SlidingTabLayout.TabColorizer{
    private Resources resources;

    public TabColorizer(Resources resources) {
        this.resources = resources;

    }

    @Override
    public int getIndicatorColor(int position) {
        if (resources != null) {
            return resources.getColor(R.color.transparent);
        } else {
            return -1;
        }
    }

}
