/*
 * Sort choice presented as a filter with a wheel. Its value is kept in model instead of the base
 * class's value handling, and it uses its own sort label view. onChooseRunnable and
 * onCloseRunnable tell the caller when a sort is applied or removed.
 */
package com.solvenix.dogefut22.mycards;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;

public class GridFilterSort extends GridFilter<GridSortType> {


    private TextView sortFilterText;
    private Runnable onChooseRunnable;
    private Runnable onCloseRunnable;

    /**
     * filterTextView is never assigned; the label is sortFilterText.
     */
    public GridFilterSort(View filterView, TextView sortFilterText, ImageView filterImageView,
                          Runnable onChooseRunnable, Runnable onCloseRunnable) {
        this.filterView = filterView;
        this.sortFilterText = sortFilterText;
        this.filterImageView = filterImageView;
        this.onChooseRunnable = onChooseRunnable;
        this.onCloseRunnable = onCloseRunnable;
    }

    @Override
    public FilterGridState getFilterGridType() {
        return FilterGridState.SORT;
    }

    @Override
    protected boolean isWithWheel() {
        return true;
    }

    @Override
    public void clearFilter() {
        // Does not reset filterState; onFilterClick sets it to EMPTY before calling here.
        // onCloseRunnable runs on every clear.
        model.setValue(null);
        sortFilterText.setText(R.string.sort);
        filterImageView.setImageResource(R.drawable.icon_sort);
        onCloseRunnable.run();
    }

    @Override
    public void setFilterValue(GridSortType filterValue) {
        model.setValue(filterValue);
        // The label shows the sort's short string, and the filled icon marks that a sort is
        // active.
        sortFilterText.setText(filterValue.getResId());
        filterImageView.setImageResource(R.drawable.icon_sort_filled);
        onChooseRunnable.run();
        filterState = FilterState.CHOSEN;
    }

    @Override
    public String getCountText(Activity activity, ProgressItem<GridSortType> progressItem) {
        // Replaces the count text with the sort's description string, for example the DEF
        // description for DEF.
        return activity.getString(progressItem.value.getDescResId());
    }

    @Override
    public void setImageAndText(ProgressItem<GridSortType> progressItem, ImageView itemImageView, TextView centerTextView,
                                TextView mainTextView) {
        // The cell centre shows the short sort label, and the image is cleared.
        centerTextView.setText(progressItem.value.getResId());
        itemImageView.setImageDrawable(null);
    }
}
