// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here
// serves: a small line chart with just the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;

/** A data set as the chart reads it. */
public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    void addEntry(Entry entry);

    String getLabel();

    int getColor();

    LineDataSet.Mode getMode();

    float getCubicIntensity();

    boolean isDrawFilledEnabled();

    /** Null when the fill is the line colour, half transparent. */
    Drawable getFillDrawable();

    /** Null when the fill reaches the axis minimum. */
    IFillFormatter getFillFormatter();

    boolean isDrawCirclesEnabled();
}
