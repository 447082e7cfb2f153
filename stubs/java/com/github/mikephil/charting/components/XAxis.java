// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here
// serves: a small line chart with just the members the app calls.
package com.github.mikephil.charting.components;

/** The x axis, labelled above or below the chart. */
public class XAxis extends AxisBase {

    /**
     * MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
