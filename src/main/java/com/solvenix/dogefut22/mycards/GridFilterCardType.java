/*
 * Card-type filter bound to the filter_3 button, without a wheel. Choosing a type puts that type's
 * card image on the button and switches its background on; clearing restores the default menu icon
 * and the off background.
 */
package com.solvenix.dogefut22.mycards;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.gamemodel.CardType;

public class GridFilterCardType extends GridFilter<CardType> {
    public GridFilterCardType(ViewGroup gridLayout) {
        filterTextView = (TextView) gridLayout.findViewById(R.id.filter3_text);
        filterImageView = (ImageView) gridLayout.findViewById(R.id.filter3_icon);
        filterView = gridLayout.findViewById(R.id.filter_3);
    }

    @Override
    public FilterGridState getFilterGridType() {
        return FilterGridState.CARDS;
    }

    @Override
    protected boolean isWithWheel() {
        return false;
    }

    @Override
    public void clearFilter() {
        super.clearFilter();
        filterImageView.setImageResource(R.drawable.menu_icon_2);
        filterView.setBackgroundResource(R.drawable.filter_off);
    }

    @Override
    public void setFilterValue(CardType filterValue) {
        super.setFilterValue(filterValue);

        // The button icon shows the chosen type. Setting CHOSEN here also marks the filter when
        // the value is set outside the animator.
        CardType.setSBCardImage(filterImageView, filterValue);
        filterView.setBackgroundResource(R.drawable.filter_on);
        filterState = FilterState.CHOSEN;
    }

    @Override
    public void setImageAndText(ProgressItem<CardType> progressItem, ImageView itemImageView, TextView centerTextView,
                                TextView mainTextView) {
        // Each grid cell shows the card-type image with its name below; the centre label is
        // blanked.
        CardType cardType = progressItem.value;
        CardType.setSBCardImage(itemImageView, cardType);
        centerTextView.setText("");
        mainTextView.setText(cardType.getName());
    }
}
