/*
 * Custom view that draws a list of CardLine segments, each in its own color. The list is set from
 * outside and painted on the next onDraw; a null list draws nothing.
 */
package com.solvenix.dogefut22.tournaments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solvenix.dogefut22.squadbuilder.CardLine;

import java.util.List;

public class LinesDrawerView extends View {

    private Paint paint = new Paint();
    private List<CardLine> links;

    public LinesDrawerView(Context context) {
        super(context);
        init();
    }

    public LinesDrawerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LinesDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    /**
     * This stroke width of 5 lasts only until the first onDraw with a nonzero height.
     */
    public void init() {
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(5);

    }

    public void setLinks(List<CardLine> links) {
        this.links = links;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stroke scales with the view height, so 1000 px gives 5 px; a zero height keeps the
        // previous width.
        int height = this.getHeight();
        if (height != 0) {
            paint.setStrokeWidth(this.getHeight() / 200.0F);
        }
        if (links != null) {
            for (CardLine cardLine : links) {
                paint.setColor(cardLine.color);
                canvas.drawLine(cardLine.x1, cardLine.y1, cardLine.x2, cardLine.y2, paint);
            }
        }
    }
}
