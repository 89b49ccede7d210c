package com.solvenix.dogefut22.packs;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid list; the column count is read from the list's
 * GridLayoutManager. With includeEdge the outer edges get the same spacing too.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;

    private GridSpacingItemDecoration(Builder builder) {
        this.spacing = builder.spacing;
        this.includeEdge = builder.includeEdge;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each cell takes a share of the spacing on both sides, so all columns stay the same width.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A list without a GridLayoutManager is treated as one column.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // Example with spacing 12 and two columns: column 0 gets left 12 and right 6, and
            // column 1 gets left 6 and right 12. Each cell loses 18 px, and the gap between the
            // columns is 6 + 6 = 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top offset and every row gets a bottom one, so each row is
            // exactly spacing apart from the next.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example with spacing 12 and two columns: column 0 gets 0 and 6, and column 1 gets 6
            // and 0. The outer edges stay flush.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

    public static class Builder {
        /**
         * The defaults are spacing 0 and no edge spacing.
         */
        private int spacing;
        private boolean includeEdge;

        public Builder spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder includeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public GridSpacingItemDecoration build() {
            return new GridSpacingItemDecoration(this);
        }
    }
}
