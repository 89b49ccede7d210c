/*
 * Custom view that draws connecting lines between pairs of child views, such as player cards on a
 * pitch. Each line is drawn twice: first a wider, blurred stroke as a glow, then a sharp stroke on
 * top. Both stroke widths scale with the view's width. Lines come from setViewLines and are read
 * again on every onDraw.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solvenix.dogefut22.R;

import java.util.List;

public class DrawView extends View {
    private List<ViewLine> viewLines;
    private Paint paint = new Paint();
    private Paint paintBlur = new Paint();

    public DrawView(Context context) {
        super(context);
        init();
    }

    public DrawView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        init();
    }

    public DrawView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    public void init() {
        paint.setColor(Color.RED);
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG. The 8px widths apply only until the view has a
        // non-zero width.
        paint.setFlags(1);
        paint.setStrokeWidth(8.0f);

        paintBlur.setColor(Color.RED);
        paintBlur.setFlags(1);
        paintBlur.setStrokeWidth(8.0f);
    }

    public void setViewLines(List<ViewLine> viewLines) {
        // Only stores the list. No redraw is requested, so the new lines appear on the next
        // onDraw.
        this.viewLines = viewLines;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Sizes scale with the view width. At 1000px wide: a 8px sharp stroke, a 10px blurred
        // stroke and an 11px blur radius. At width 0 the earlier widths are kept.
        if (getWidth() != 0) {
            paint.setStrokeWidth(((float) getWidth()) * 0.8f / 100.0f);
            paintBlur.setStrokeWidth(((float) getWidth()) * 1.0f / 100.0f);
            paintBlur.setMaskFilter(new BlurMaskFilter(((float) getWidth()) * 1.1f / 100.0f, BlurMaskFilter.Blur.NORMAL));
        }
        if (viewLines != null) {
            for (ViewLine line : viewLines) {
                // Both paints take each line's own colour before it is drawn.
                paint.setColor(line.color);
                paintBlur.setColor(line.color);

                View v1 = line.view1;
                View v2 = line.view2;
                // A line with a missing view is skipped.
                if (!(v1 == null || v2 == null)) {
                    // Both views must contain a child with id pos. The line is anchored to the
                    // vertical centre of that child.
                    View cardView1 = v1.findViewById(R.id.pos);
                    View cardView2 = v2.findViewById(R.id.pos);
                    // Horizontal centre of the first view, in this view's parent coordinates.
                    int x1 = (int) v1.getX() + (v1.getWidth() / 2);
                    int x2 = (int) v2.getX() + (v1.getWidth() / 2);
                    // vertical centre of the position label, relative to the parent
                    int y1 = (int) ((((float) (cardView1.getHeight() / 2)) + (v1.getY() + getAbsoluteY(cardView1))) - getAbsoluteY(v1));
                    int y2 = (int) ((((float) (cardView2.getHeight() / 2)) + (v2.getY() + getAbsoluteY(cardView2))) - getAbsoluteY(v2));
                    // The blurred stroke is drawn first so the sharp stroke sits on top of its
                    // glow.
                    canvas.drawLine(x1, y1, x2, y2, paintBlur);
                    canvas.drawLine(x1, y1, x2, y2, paint);
                }
            }
        }
    }

    /**
     * Top edge of the view in screen coordinates. Subtracting two of these gives a child's offset
     * inside its parent.
     */
    public static float getAbsoluteY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return (float) location[1];
    }
}
