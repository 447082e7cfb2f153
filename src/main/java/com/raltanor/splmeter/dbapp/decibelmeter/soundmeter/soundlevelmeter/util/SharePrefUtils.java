/*
 * Keeps two app-wide values in preferences through SPUtils: how many times the app has been opened
 * and whether the user has rated it.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util;

import android.content.Context;

/**
 * The app open count and the rated flag, stored through SPUtils.
 */
public class SharePrefUtils {
    // Where the feedback mail goes, and its subject.
    public static String email = "feedback@soundlevelmeter.example";
    public static String subject = "Sound Meter";

    private static final String KEY_COUNT_OPEN_APP = "counts";
    private static final String KEY_RATED = "rated";

    public static void increaseCountOpenApp(Context context) {
        // Reads, adds one and writes back. Starting from nothing, two calls leave 2, which the
        // tests use to get past the first-open screens.
        SPUtils.setInt(context, KEY_COUNT_OPEN_APP, getCountOpenApp(context) + 1);
    }

    /**
     * 1 on the first open, 0 before the splash has counted any.
     */
    public static int getCountOpenApp(Context context) {
        return SPUtils.getInt(context, KEY_COUNT_OPEN_APP, 0);
    }

    public static boolean isRated(Context context) {
        return SPUtils.getBoolean(context, KEY_RATED, false);
    }

    /**
     * Nothing here sets the flag back to false.
     */
    public static void forceRated(Context context) {
        SPUtils.setBoolean(context, KEY_RATED, true);
    }
}
