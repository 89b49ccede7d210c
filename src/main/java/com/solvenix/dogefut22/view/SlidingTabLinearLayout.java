/*
 * Builds a horizontal row of TextView tabs and draws a coloured bar under the selected one. Tabs
 * come either from a ViewPager adapter's titles or from a plain title list. Both paths clear the
 * old tabs, add new ones indexed by position, then select one. A tap goes through onTabClicked,
 * which turns a bound pager, and the pager's page change calls selectTab back. That keeps
 * selectedPosition and the children's selected state in step for dispatchDraw.
 */
package com.solvenix.dogefut22.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * A row of text tabs with a line under the selected one. Bound to a ViewPager, it shows the
 * adapter's page titles, follows the pager and turns the pager when a tab is tapped.
 */
public class SlidingTabLinearLayout extends LinearLayout {

    /**
     * Used when no colorizer is set, and the FF alpha byte makes it opaque.
     */
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int tabPadding;

    private boolean distributeEvenly;
    private SlidingTabLayout.TabColorizer tabColorizer;
    private ViewPager viewPager;
    private int selectedPosition;

    public SlidingTabLinearLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // These are 3 dp and 12 dp rounded to pixels, so at density 1.5 the bar is 5 px (4.5
        // rounded) and the padding is 18 px.
        indicatorHeight = Math.round(3 * density);
        tabPadding = Math.round(12 * density);
    }

    /**
     * Only addTab reads this, so it must be set before the tabs are built to take effect.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        removeAllViews();
        // A pager without an adapter gives no tabs, and a null title becomes an empty tab so
        // indices still match pages.
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(title != null ? title : "", i);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener fires only on later changes, so the current page is selected here straight
        // away.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Replaces the tabs with these titles, without a pager.
     */
    protected void setTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            addTab(titles.get(i), i);
        }
        // On an empty list nothing is highlighted, because dispatchDraw finds no child at 0.
        selectTab(0);
    }

    private void addTab(CharSequence title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setAllCaps(true);
        tab.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);
        // Even distribution gives each tab zero width and weight 1, so 4 tabs on a 400 px strip
        // get 100 px each; otherwise each tab is as wide as its text.
        LayoutParams params = distributeEvenly
                ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tab.setLayoutParams(params);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener keeps its own position, so an override of onTabClicked receives
                // the tapped index.
                onTabClicked(position);
            }
        });
        addView(tab);
    }

    /**
     * Turns the pager; with no pager the tab is selected directly.
     */
    protected void onTabClicked(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        } else {
            selectTab(position);
        }
    }

    protected void selectTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            // The selected tab is fully opaque and the others are at 60 percent.
            tab.setAlpha(i == position ? 1f : 0.6f);
        }
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt gives null for an index with no child, such as before any tabs exist, and
        // then no bar is drawn.
        View selected = getChildAt(selectedPosition);
        if (selected == null) {
            return;
        }
        indicatorPaint.setColor(tabColorizer != null ? tabColorizer.getIndicatorColor(selectedPosition) : DEFAULT_INDICATOR_COLOR);
        // The bar spans the selected tab's left and right edges across the bottom indicatorHeight
        // pixels. It is drawn after the children, so it lies over them.
        canvas.drawRect(selected.getLeft(), getHeight() - indicatorHeight, selected.getRight(), getHeight(), indicatorPaint);
    }
}
