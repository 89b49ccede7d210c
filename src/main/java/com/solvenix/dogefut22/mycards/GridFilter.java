/*
 * Base for one filter control in a filter grid. Subclasses bind the view fields and supply the
 * filter kind, the wheel option and each cell's image and text. Selecting a value switches the
 * label to the bold font and marks the view selected, then passes the value to the model. Clearing
 * restores the medium font, unmarks the view and passes null. This means filterView,
 * filterTextView and model must be set before any of these calls.
 */
package com.solvenix.dogefut22.mycards;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.solvenix.dogefut22.R;

import java.util.List;

public abstract class GridFilter<T> {

    protected FilterState filterState = FilterState.EMPTY;
    protected ImageView filterImageView;
    protected TextView filterTextView;
    protected View filterView;
    protected GridFilterModel model;

    public void clearFilter() {
        clearColor();
        model.setValue(null);
    }

    public void setFilterValue(T value) {
        setSelected();
        model.setValue(value);
    }

    public void setFilterValues(List<T> values) {
        setSelected();
        model.setValues(values);
    }

    /**
     * The default label is the item's value via toString, so a null value fails here; subclasses
     * can override it to map the value to display text.
     */
    public String getFilterStrValue(Context context, ProgressItem item) {
        return item.value.toString();
    }

    public void setModel(GridFilterModel<T> model) {
        this.model = model;
    }

    public interface GridFilterModel<T> {

        void setValue(T value);

        /**
         * The default ignores the list, so for a single-value model setFilterValues only restyles
         * the view; multi-value models override it.
         */
        default void setValues(List<T> values) {} ;
    }

    protected void clearColor() {
        Typeface font = ResourcesCompat.getFont(filterView.getContext(), R.font.din_medium);
        filterTextView.setTypeface(font);
        filterView.setSelected(false);
    }

    protected void setSelected() {
        Typeface font = ResourcesCompat.getFont(filterView.getContext(), R.font.din_bold);
        filterTextView.setTypeface(font);
        filterView.setSelected(true);
    }

    protected abstract boolean isWithWheel();

    public abstract FilterGridState getFilterGridType();

    public abstract void setImageAndText(ProgressItem<T> progressItem, ImageView imageView, TextView textView, TextView textCount);

    /**
     * Example: have 3 and all 10 give 3/10.
     */
    public String getCountText(Activity context, ProgressItem<T> progressItem) {
        return progressItem.have + "/" + progressItem.all;
    }
}
