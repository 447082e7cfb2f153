// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here
// serves: a small line chart with just the members the app calls.
package com.github.mikephil.charting.components;

/** A y axis, labelled outside or inside the chart on its side. */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART,
        INSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }
}
