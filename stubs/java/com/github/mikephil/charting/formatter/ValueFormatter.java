// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here
// serves: a small line chart with just the members the app calls.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Turns an axis value into its label; override getFormattedValue for other labels. */
public class ValueFormatter {

    /** Whole numbers without decimals, others with one. */
    public String getFormattedValue(float value) {
        // MPAndroidChart's base returns String.valueOf(value), so 3 gives "3.0".
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }
}
