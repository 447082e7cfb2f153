/*
 * Stores the user's language code and applies it to a context's resources. saveLocale must run
 * before setLocale for a choice to take effect, and the saved code stays in preferences across
 * launches.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the user chose, saved as a code such as "fr", and applied to a context's resources.
 */
public class SystemUtil {
    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";

    public static void saveLocale(Context context, String code) {
        SPUtils.setString(context, KEY_LANGUAGE, code);
    }

    /**
     * The saved code, or "" when none has been saved.
     */
    public static String getPreLanguage(Context context) {
        return SPUtils.getString(context, KEY_LANGUAGE, "");
    }

    /**
     * Applies the saved language to the context's resources. Nothing changes when none is saved.
     */
    public static void setLocale(Context context) {
        String code = getPreLanguage(context);
        if (code.isEmpty()) {
            return;
        }
        Resources resources = context.getResources();
        // Copies the current configuration so only the locale changes. The JVM default Locale is
        // left as it was, so only lookups through these resources see the new language.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(new Locale(code));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
