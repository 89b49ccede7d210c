package com.solvenix.dogefut22.view;

/**
 * Holds the colouring contract shared by the tab strips SlidingTabLinearLayout and
 * SlidingHeaderLinearLayout.
 */
public class SlidingTabLayout {

    /**
     * Colour of the line under the selected tab.
     */
    public interface TabColorizer {
        /**
         * Called on each draw with the selected position; returns an ARGB colour.
         */
        int getIndicatorColor(int position);
    }
}
