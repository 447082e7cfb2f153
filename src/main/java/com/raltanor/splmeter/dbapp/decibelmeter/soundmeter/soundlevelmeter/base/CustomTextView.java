/*
 * A text view built on AppCompatTextView that adds setColors, which sets the text, link and
 * background colours in one call. Its three constructors pass straight to the matching super
 * constructors, so it can be created in code or inflated from XML.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public void setColors(int textColor, int textURLColor, int backgroundColor) {
        setTextColor(textColor);
        setLinkTextColor(textURLColor);
        setBackgroundColor(backgroundColor);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
