package com.solvenix.dogefut22.packs;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space around every item of a list: the horizontal offset left and right, the
 * vertical offset above and below. The first item may be left without its top space.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalOffset;
    private final int verticalOffset;
    /**
     * This is read on every getItemOffsets call, so it can change after the decoration is added.
     */
    private boolean withoutTopMargin;

    public ItemOffsetDecoration(int itemOffset) {
        this(itemOffset, itemOffset);
    }

    public ItemOffsetDecoration(int horizontalOffset, int verticalOffset) {
        this.horizontalOffset = horizontalOffset;
        this.verticalOffset = verticalOffset;
    }

    public void setWithoutTopMargin(boolean withoutTopMargin) {
        this.withoutTopMargin = withoutTopMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // super zeroes the rect, and every side is then set below.
        super.getItemOffsets(outRect, view, parent, state);
        int top = verticalOffset;
        if (withoutTopMargin && parent.getChildAdapterPosition(view) == 0) {
            top = 0;
        }
        // The offsets of neighbouring items add up. With a vertical offset of 8, two items sit 16
        // apart and the list edge sits 8 away.
        outRect.set(horizontalOffset, top, horizontalOffset, verticalOffset);
    }
}
