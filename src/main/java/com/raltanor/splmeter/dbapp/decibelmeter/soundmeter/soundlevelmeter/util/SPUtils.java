/*
 * Wraps one private SharedPreferences file with typed getters and setters and a few named flags.
 * Every method opens the file by SHARED_PREFS_NAME, so all values share one store. Setters commit
 * with apply, and getters return the given default when a key is absent. The drag and orientation
 * helpers are thin wrappers over getBoolean and setBoolean with fixed keys, and a few methods
 * return fixed constants without touching storage.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    /**
     * Changing this name points every method at a different, empty file, so values saved earlier
     * would no longer be found.
     */
    public static final String SHARED_PREFS_NAME = "Sound 2024";

    /**
     * Keys for callers to pass to the generic methods below; none of them is read inside this
     * class.
     */
    public static final String METAL_RESULT = "METAL_RESULT";
    public static final String SOUND_RESULT = "SOUND_RESULT";
    public static final String GOLD_SILVER = "GOLD_SILVER";

    public static final String THRESH_OLD_METAL = "THRESH_OLD_METAL";
    public static final String THRESH_OLD_GOLD = "THRESH_OLD_GOLD";
    public static final String THRESH_OLD_SILVER = "THRESH_OLD_SILVER";
    public static final String THRESH_OLD_SOUND = "THRESH_OLD_SOUND";

    public static final String NOTIFICATION = "NOTIFICATION";
    public static final String CAMERA = "CAMERA";
    public static final String AUDIO = "AUDIO";
    public static final String STORAGE = "STORAGE";
    public static final String CONSENT_CHECK = "CONSENT_CHECK";
    public static final String GUIDLE_COMPASS = "GUIDLE_COMPASS";
    public static final String IS_SENSOR = "IS_SENSOR";


    /**
     * Read only through getOrientationLocked, which yields false while nothing is stored under
     * this key.
     */
    private static final String KEY_ORIENTATION_LOCK = "orientation_lock";

    public static final int FRAME_RATE = 60;
    public static double getViscosityCoefficient() {
        return 0.6;
    }
    public static float getDisplayTypeMax() {
        return 90f;
    }

    /**
     * Gives callers the same store the methods below use, for reads or edits those methods do not
     * cover.
     */
    public static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getOrientationLocked(Context context) {
        return getBoolean(context, KEY_ORIENTATION_LOCK, false);
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once, writes to disk in the background and returns
        // no success result; the other setters behave the same.
        editor.apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void setFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.apply();
    }


    public static boolean getBoolean(Context context, String key, boolean aDefault) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default; the other getters behave the same.
        return sharedPreferences.getBoolean(key, aDefault);
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * The drag keys are written as literals here, so getDragProtractor and setDragProtractor, and
     * the length pair, stay matched only by their identical strings.
     */
    public static boolean getDragProtractor(Context context) {
        return getBoolean(context, "drag_protractor", false);
    }

    public static boolean getDragLength(Context context) {
        return getBoolean(context, "drag_length", false);
    }

    public static void setDragProtractor(Context context, boolean value) {
        setBoolean(context, "drag_protractor", value);
    }

    public static void setDragLength(Context context, boolean value) {
        setBoolean(context, "drag_length", value);
    }

}
