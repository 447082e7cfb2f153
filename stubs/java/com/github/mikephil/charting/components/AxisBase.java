// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here
// serves: a small line chart with just the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its labels, its grid lines and, where set, a fixed range. */
public class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter = new ValueFormatter();
    private int labelCount = 6;
    private boolean drawGridLines = true;
    private int gridColor = Color.GRAY;
    private DashPathEffect gridDashPathEffect;
    private Float axisMinimum;
    private Float axisMaximum;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Labels are spread evenly over the range, from 2 to 25 of them, whether forced or not. */
    public void setLabelCount(int count, boolean force) {
        // The force flag is ignored and labels always fall at even fractions of the range;
        // MPAndroidChart, when not forced, rounds the step to a neat interval, so its labels may
        // differ in number and value.
        labelCount = Math.max(2, Math.min(25, count));
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    /** Null for solid grid lines. */
    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** Null where the data's own minimum is used. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** Null where the data's own maximum is used. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
