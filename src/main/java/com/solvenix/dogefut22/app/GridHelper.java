package com.solvenix.dogefut22.app;

import android.view.ViewGroup;
import android.widget.GridView;

/**
 * Sizes grid cells from the grid's column width, so a card keeps its shape whatever the number of
 * columns. Relies on the grid having been laid out already.
 */
public class GridHelper {

    /**
     * Card height over card width.
     */
    private static final double SB_CARD_RATIO = 1.4;

    /**
     * A card on sale has room for its price line under the card.
     */
    private static final double SB_CARD_SELL_RATIO = 1.6;

    public static void setSBCardRatioForView(ViewGroup view, GridView gridView) {
        setHeightRatio(view, gridView, SB_CARD_RATIO);
    }

    public static void setSBCardSellRatioForView(ViewGroup view, GridView gridView) {
        setHeightRatio(view, gridView, SB_CARD_SELL_RATIO);
    }

    private static void setHeightRatio(ViewGroup view, GridView gridView, double ratio) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Truncates toward zero. A column width of 200 px gives a card 280 px high, or 320 px on
        // sale. Before layout the width is 0, and so is the height.
        layoutParams.height = (int) (gridView.getColumnWidth() * ratio);
        view.setLayoutParams(layoutParams);
    }
}
