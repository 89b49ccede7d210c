package com.solvenix.dogefut22.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * A tab strip without a pager: the owner gives the titles and is told which tab was tapped. The
 * first tab starts selected.
 */
public class SlidingHeaderLinearLayout extends SlidingTabLinearLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private OnPageChangeListener onPageChangeListener;

    public SlidingHeaderLinearLayout(Context context) {
        super(context);
    }

    public SlidingHeaderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<String> titles, OnPageChangeListener onPageChangeListener) {
        // The listener is set before the titles are built.
        this.onPageChangeListener = onPageChangeListener;
        setTitles(titles);
    }

    /**
     * Tapping the selected tab again does nothing.
     */
    @Override
    protected void onTabClicked(int position) {
        // Without this check, tapping the current tab would reselect it and tell the listener
        // again.
        if (position == getSelectedPosition()) {
            return;
        }
        // The tab is selected before the listener is told.
        selectTab(position);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }
}
