/*
 * Sends analytics events through FirebaseAnalytics. Every overload does nothing when the context
 * is null, and the overloads differ only in how the parameter bundle is built.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class EventTracking {
    public static void logEvent(Context mContext, String event) {
        if (mContext != null) {
            Bundle params = new Bundle();
            // Uses the event name as both the parameter key and its value.
            params.putString(event, event);
            FirebaseAnalytics.getInstance(mContext).logEvent(event, params);
        }
    }

    public static void logEvent(Context mContext, String event, String params, String value) {
        if (mContext != null) {
            Bundle params1 = new Bundle();
            params1.putString(params, value);
            FirebaseAnalytics.getInstance(mContext).logEvent(event, params1);
        }
    }

    public static void logEvent(Context mContext, String event, String params, Long value) {
        if (mContext != null) {
            Bundle params1 = new Bundle();
            // Unboxing means a null value throws NullPointerException here, after the context
            // check has passed.
            params1.putLong(params, value);
            FirebaseAnalytics.getInstance(mContext).logEvent(event, params1);
        }
    }

    public static void logEvent(Context mContext, String event, Bundle param) {
        if (mContext != null) {
            FirebaseAnalytics.getInstance(mContext).logEvent(event, param);
        }
    }
}
