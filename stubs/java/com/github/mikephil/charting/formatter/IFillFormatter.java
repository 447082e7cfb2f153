// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here
// serves: a small line chart with just the members the app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Gives the y down (or up) to which a filled data set is filled. */
public interface IFillFormatter {
    /**
     * MPAndroidChart passes a LineDataProvider here, not the LineChart.
     */
    float getFillLinePosition(ILineDataSet dataSet, LineChart dataProvider);
}
