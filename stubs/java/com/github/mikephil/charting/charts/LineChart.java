// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here
// serves: a small line chart with just the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws its data sets as lines (and fills) over every x from the first entry to the newest, with
 * labelled axes and grid lines. It takes no gestures.
 */
public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Never drawn here, whatever is set on it; MPAndroidChart writes an enabled description's text
     * at the chart's bottom right.
     */
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    /** Space around the plot, in px; null until set, then the axes' labels decide it. */
    private float[] viewPortOffsets;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    /** There are no gestures here; these keep what was asked. */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    private final ValueFormatter valueLabels = new ValueFormatter();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Null after clear() and before setData. */
    public LineData getData() {
        return data;
    }

    /** Drops the data; the chart draws only its frame until new data is set. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Works out the data's range again after entries were added, and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /**
     * Brings x into view. The view spans every x from the first entry to the newest, so the newest
     * is always in view once the range is worked out again: this redraws.
     */
    public void moveViewToX(float xValue) {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ComponentBase getDescription() {
        return description;
    }

    /** When enabled, each data set's label is written in its colour at the plot's top left. */
    public ComponentBase getLegend() {
        return legend;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Whether the plot area is filled light grey under the lines. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** With touch off, touches go on to the views behind. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unless offsets were set, each margin is a fixed 36 dp beside outside y labels, 20 dp by
        // x labels and 8 dp otherwise; MPAndroidChart measures its labels and legend to size its
        // margins.
        float[] o = viewPortOffsets != null ? viewPortOffsets : new float[]{
                dp(axisOutside(axisLeft) ? 36 : 8), dp(xLabels(XAxis.XAxisPosition.TOP) ? 20 : 8),
                dp(axisOutside(axisRight) ? 36 : 8), dp(xLabels(XAxis.XAxisPosition.BOTTOM) ? 20 : 8)};
        content.set(o[0], o[1], getWidth() - o[2], getHeight() - o[3]);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        boolean hasEntries = data != null && data.getEntryCount() > 0;
        xMin = hasEntries ? data.getXMin() : 0f;
        xMax = hasEntries ? data.getXMax() : 1f;
        // The data's own range is used as it is; MPAndroidChart adds 10% of the range above and
        // below an unfixed y axis, so here the highest and lowest points lie on the plot's edge.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : hasEntries ? data.getYMin() : 0f;
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : hasEntries ? data.getYMax() : 1f;
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        if (drawGridBackground) {
            paint.reset();
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        // The right axis labels the left axis's range, and its own minimum and maximum are never
        // read; MPAndroidChart works out a range for each y axis and keeps each axis's fixed
        // bounds.
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                drawDataSet(canvas, set);
            }
            // MPAndroidChart draws the legend below the chart by default, each label after a
            // square in its set's colour.
            if (legend.isEnabled()) {
                setTextPaint(legend, Paint.Align.LEFT);
                float y = content.top + dp(legend.getTextSize()) + dp(2);
                for (ILineDataSet set : data.getDataSets()) {
                    paint.setColor(set.getColor());
                    canvas.drawText(String.valueOf(set.getLabel()), content.left + dp(4), y, paint);
                    y += dp(legend.getTextSize()) * 1.2f;
                }
            }
        }
    }

    private boolean axisOutside(YAxis axis) {
        return axis.isEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private boolean xLabels(XAxis.XAxisPosition position) {
        return xAxis.isEnabled() && xAxis.getPosition() == position;
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void setTextPaint(ComponentBase component, Paint.Align align) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTypeface(component.getTypeface());
        paint.setTextSize(dp(component.getTextSize()));
        paint.setColor(component.getTextColor());
        paint.setTextAlign(align);
    }

    private void setGridPaint(AxisBase axis) {
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(axis.getGridColor());
        paint.setPathEffect(axis.getGridDashPathEffect());
    }

    /** The y labels follow the plotted range, which the left axis fixes when it has a minimum or maximum. */
    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        for (int i = 0; i < count; i++) {
            float value = yMin + i * (yMax - yMin) / (count - 1);
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                setGridPaint(axis);
                Path line = new Path();
                line.moveTo(content.left, y);
                line.lineTo(content.right, y);
                canvas.drawPath(line, paint);
            }
            setTextPaint(axis, left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? (outside ? content.left - dp(4) : content.left + dp(4))
                    : (outside ? content.right + dp(4) : content.right - dp(4));
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x, y + paint.getTextSize() / 3f, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        int count = xAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = xMin + i * (xMax - xMin) / (count - 1);
            float x = px(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                setGridPaint(xAxis);
                Path line = new Path();
                line.moveTo(x, content.top);
                line.lineTo(x, content.bottom);
                canvas.drawPath(line, paint);
            }
            setTextPaint(xAxis, i == 0 ? Paint.Align.LEFT : i == count - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + paint.getTextSize() + dp(2) : content.top - dp(4);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), x, y, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        Path line = new Path();
        Entry first = set.getEntryForIndex(0);
        Entry last = set.getEntryForIndex(n - 1);
        line.moveTo(px(first.getX()), py(first.getY()));
        for (int i = 1; i < n; i++) {
            Entry prev = set.getEntryForIndex(i - 1);
            Entry cur = set.getEntryForIndex(i);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Control points follow the slope through the neighbours, scaled by the intensity.
                Entry before = set.getEntryForIndex(Math.max(i - 2, 0));
                Entry next = set.getEntryForIndex(Math.min(i + 1, n - 1));
                float k = set.getCubicIntensity();
                line.cubicTo(px(prev.getX()) + (px(cur.getX()) - px(before.getX())) * k,
                        py(prev.getY()) + (py(cur.getY()) - py(before.getY())) * k,
                        px(cur.getX()) - (px(next.getX()) - px(prev.getX())) * k,
                        py(cur.getY()) - (py(next.getY()) - py(prev.getY())) * k,
                        px(cur.getX()), py(cur.getY()));
            } else {
                line.lineTo(px(cur.getX()), py(cur.getY()));
            }
        }

        canvas.save();
        canvas.clipRect(content);
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : yMin;
            Path fill = new Path(line);
            fill.lineTo(px(last.getX()), py(fillY));
            fill.lineTo(px(first.getX()), py(fillY));
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1.5f));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            if (set.isDrawCirclesEnabled()) {
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(3), paint);
            }
            // Values are written however many entries there are; MPAndroidChart stops writing them
            // once the data holds 100 or more entries, its default maximum visible count.
            if (data.isDrawValues()) {
                paint.setTextSize(dp(data.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(valueLabels.getFormattedValue(e.getY()),
                        px(e.getX()), py(e.getY()) - dp(5), paint);
            }
        }
        canvas.restore();
    }
}
