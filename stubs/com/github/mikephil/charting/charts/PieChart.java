// Stand-in for MPAndroidChart 3.0.x's PieChart: a plain View that draws its data's slices (starting
// at the top, clockwise), the hole, the entry labels and the formatted values, and reports a tapped
// slice to the OnChartValueSelectedListener. No legend, description, animation or rotation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends View {

    private static final float START_ANGLE = 270f;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private OnChartValueSelectedListener listener;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean highlightPerTap = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize;
    private int highlightedIndex = -1;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        entryLabelTextSize = dp(10f);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        highlightedIndex = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /**
     * Empty in this stub; in the library it turns drawing of the centre text on or off.
     */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setCenterTextOffset(float x, float y) {
    }

    /**
     * Empty in this stub; in the library it turns rotating the pie by touch on or off.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = dp(sizeDp);
    }

    /**
     * Only redraws at once, where the library animates the slices over durationMillis with the
     * given easing.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void highlightValues(Highlight[] highlights) {
        // Only the first highlight is kept, its x read as the slice index; the library highlights
        // every one given.
        highlightedIndex = highlights == null || highlights.length == 0 ? -1 : (int) highlights[0].getX();
        invalidate();
    }

    private float total(PieDataSet dataSet) {
        float total = 0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            total += dataSet.getEntryForIndex(i).getValue();
        }
        return total;
    }

    private float radius() {
        float shift = data == null ? 0f : data.getDataSet().getSelectionShift();
        return Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - dp(shift));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getEntryCount() == 0) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        float total = total(dataSet);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        if (total <= 0f || radius <= 0f) {
            return;
        }
        float angle = START_ANGLE;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            float sweep = dataSet.getEntryForIndex(i).getValue() / total * 360f;
            float r = i == highlightedIndex ? radius + dp(dataSet.getSelectionShift()) : radius;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            paint.setColor(dataSet.getColor(i));
            // The stub takes sliceSpace as degrees, capped at half the sweep, where the library
            // takes dp; a 10-degree slice with space 8 gets a 5-degree gap, so 5 degrees stay
            // drawn.
            float gap = Math.min(sweep / 2f, dataSet.getSliceSpace());
            canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float inner = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        float labelRadius = (radius + inner) / 2f;
        angle = START_ANGLE;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            PieEntry entry = dataSet.getEntryForIndex(i);
            float sweep = entry.getValue() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (labelRadius * Math.cos(middle));
            float y = cy + (float) (labelRadius * Math.sin(middle));
            if (entry.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize);
                canvas.drawText(entry.getLabel(), x, y, paint);
            }
            float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            // With no formatter this stub writes String.valueOf, such as 25.0, where the library
            // falls back to its default formatter.
            String text = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(value, entry, 0, viewPortHandler)
                    : String.valueOf(value);
            if (text != null && !text.isEmpty()) {
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(dp(data.getValueTextSize()));
                canvas.drawText(text, x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null || data.getDataSet().getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            // Tapping the highlighted slice again selects it again here; the library clears the
            // highlight and calls onNothingSelected.
            selectAt(event.getX(), event.getY());
        }
        return true;
    }

    private void selectAt(float x, float y) {
        PieDataSet dataSet = data.getDataSet();
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float total = total(dataSet);
        if (Math.sqrt(dx * dx + dy * dy) > radius() || total <= 0f) {
            highlightValues(null);
            if (listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - START_ANGLE) % 360f + 360f) % 360f;
        float end = 0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            PieEntry entry = dataSet.getEntryForIndex(i);
            end += entry.getValue() / total * 360f;
            if (angle < end || i == dataSet.getEntryCount() - 1) {
                Highlight highlight = new Highlight(i, entry.getValue(), 0);
                highlightValues(new Highlight[]{highlight});
                if (listener != null) {
                    listener.onValueSelected(entry, highlight);
                }
                return;
            }
        }
    }
}
