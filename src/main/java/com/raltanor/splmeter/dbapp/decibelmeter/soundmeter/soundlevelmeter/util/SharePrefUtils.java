package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app open count and the rated flag, kept in their own preferences file.
 */
public class SharePrefUtils {
    // Where the feedback mail goes, and its subject.
    public static String email = "feedback@soundlevelmeter.example";
    public static String subject = "Sound Meter";

    private static final String PREFS_NAME = "data";
    private static final String KEY_COUNT_OPEN_APP = "counts";
    private static final String KEY_RATED = "rated";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void increaseCountOpenApp(Context context) {
        SharedPreferences pre = getPref(context);
        pre.edit().putInt(KEY_COUNT_OPEN_APP, pre.getInt(KEY_COUNT_OPEN_APP, 0) + 1).apply();
    }

    /**
     * 1 on the first open, 0 before the splash has counted any.
     */
    public static int getCountOpenApp(Context context) {
        return getPref(context).getInt(KEY_COUNT_OPEN_APP, 0);
    }

    public static boolean isRated(Context context) {
        return getPref(context).getBoolean(KEY_RATED, false);
    }

    public static void forceRated(Context context) {
        getPref(context).edit().putBoolean(KEY_RATED, true).apply();
    }
}
