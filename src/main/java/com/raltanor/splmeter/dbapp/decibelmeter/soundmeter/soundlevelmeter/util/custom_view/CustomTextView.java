/*
 * A text view that adds one call to set the text, link and background colors together. Its
 * constructors pass straight to the AppCompat text view, so it can be created in code or inflated
 * from layout XML.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
    }

    /**
     * The arguments are packed color ints, not resource IDs, and each sets one property.
     */
    public void setColors(int text, int link, int bg) {
        setTextColor(text);
        setLinkTextColor(link);
        setBackgroundColor(bg);
    }

    public CustomTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
