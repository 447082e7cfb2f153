// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here
// serves: a small line chart with just the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** A part of the chart that can be switched off, with the look of its text. */
public class ComponentBase {
    private boolean enabled = true;
    private Typeface typeface;
    /** In dp. */
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Null for the default typeface. */
    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float sizeDp) {
        // Stored as given, in dp; MPAndroidChart keeps it between 6 and 24 dp and stores it in px.
        textSize = sizeDp;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
