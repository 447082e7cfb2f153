/*
 * Keeps every remote flag and setting as a static field with a built-in default, and connects
 * those fields to Firebase Remote Config. The DEFAULTS map mirrors the fields' starting values
 * under matching keys, and initRemoteConfig hands it over before fetching. After the caller's
 * listener runs, the typed getters return the active value for each key. The list is stored as
 * comma-joined text and the intervals as numbers.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Remote flags. Each field holds its default until the splash copies the fetched value over it;
 * the same defaults are handed to Remote Config under the field's name as key.
 */
public class ConstantRemote {
    public static boolean banner_splash = true;
    public static boolean open_splash = true;
    public static boolean inter_splash = true;
    public static boolean show_intro = false;
    public static boolean native_permission = true;
    public static boolean inter_permission = true;
    public static boolean native_language = true;
    public static boolean inter_intro = true;
    public static boolean native_home_1 = true;
    public static boolean inter_sound = true;
    public static boolean banner_collapsible_home = true;
    public static boolean banner_collapsible_sound = true;
    public static boolean native_sound = true;
    public static boolean inter_metal = true;
    public static boolean native_metal = true;
    public static boolean banner_collapsible_metal = true;
    public static boolean native_sound_infor = true;
    public static boolean banner = true;
    public static boolean native_metal_infor = true;
    public static boolean native_intro = true;
    public static boolean resume = true;
    public static boolean test_ui_welcome = false;
    public static boolean native_sound_camera_result = true;
    public static boolean native_intro_full = true;
    public static boolean test_ui_result_soundmeter = false;
    public static boolean inter_sound_result = true;
    public static boolean inter_sound_camera = true;
    public static boolean native_sound_detail_record = true;
    public static boolean inter_sound_history = true;
    public static boolean native_result = true;
    public static boolean inter_back_metal_infor = true;
    public static boolean native_history = true;
    public static boolean test_native_home = false;

    // Open counts, as text, on which the language / permission screen shows again.
    public static String show_language = "";
    public static String show_permission = "";
    // Entries like "30_70": the app open share and the interstitial share of the splash ad.
    public static List<String> rate_aoa_inter_splash = new ArrayList<>();

    // Intervals in seconds.
    public static long interval_interstitial_from_start_old = 0;
    public static long interval_between_interstitial = 0;
    // Times in milliseconds: when the config arrived, and when the last interstitial closed.
    public static long interval_interstitial_from_start = 0;
    public static long time_interval_old = 0;

    // Built once from the initial values above, before anything changes them.
    private static final Map<String, Object> DEFAULTS = defaults();

    /**
     * Reads the static fields, so it must run after their initializers. Static fields initialize
     * in textual order: if DEFAULTS were declared above them, banner_splash would be read as false
     * and show_language as null.
     */
    private static Map<String, Object> defaults() {
        Map<String, Object> d = new HashMap<>();
        d.put("banner_splash", banner_splash);
        d.put("open_splash", open_splash);
        d.put("inter_splash", inter_splash);
        d.put("show_intro", show_intro);
        d.put("native_permission", native_permission);
        d.put("inter_permission", inter_permission);
        d.put("native_language", native_language);
        d.put("inter_intro", inter_intro);
        d.put("native_home_1", native_home_1);
        d.put("inter_sound", inter_sound);
        d.put("banner_collapsible_home", banner_collapsible_home);
        d.put("banner_collapsible_sound", banner_collapsible_sound);
        d.put("native_sound", native_sound);
        d.put("inter_metal", inter_metal);
        d.put("native_metal", native_metal);
        d.put("banner_collapsible_metal", banner_collapsible_metal);
        d.put("native_sound_infor", native_sound_infor);
        d.put("banner", banner);
        d.put("native_metal_infor", native_metal_infor);
        d.put("native_intro", native_intro);
        d.put("resume", resume);
        d.put("test_ui_welcome", test_ui_welcome);
        d.put("native_sound_camera_result", native_sound_camera_result);
        d.put("native_intro_full", native_intro_full);
        d.put("test_ui_result_soundmeter", test_ui_result_soundmeter);
        d.put("inter_sound_result", inter_sound_result);
        d.put("inter_sound_camera", inter_sound_camera);
        d.put("native_sound_detail_record", native_sound_detail_record);
        d.put("inter_sound_history", inter_sound_history);
        d.put("native_result", native_result);
        d.put("inter_back_metal_infor", inter_back_metal_infor);
        d.put("native_history", native_history);
        d.put("test_native_home", test_native_home);
        d.put("show_language", show_language);
        d.put("show_permission", show_permission);
        // Remote Config stores the list as one comma-joined string. The empty default list joins
        // to empty text, which getRemoteConfigOpenSplash turns back into an empty list.
        d.put("rate_aoa_inter_splash", String.join(",", rate_aoa_inter_splash));
        // This key takes its default from the _old field, which holds seconds, and not from the
        // field of the same name, which holds a time in milliseconds.
        d.put("interval_interstitial_from_start", interval_interstitial_from_start_old);
        d.put("interval_between_interstitial", interval_between_interstitial);
        return d;
    }

    /**
     * Sets the defaults, then fetches and activates; the listener gets the fetch task.
     */
    public static void initRemoteConfig(OnCompleteListener<Boolean> listener) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 3600-second minimum interval, a fetch within an hour of the last successful one
        // is served from the cache rather than the server.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build());
        remoteConfig.setDefaultsAsync(DEFAULTS);
        // The listener runs on success and on failure alike. After a failure, the getters still
        // return earlier active values or the defaults set above.
        remoteConfig.fetchAndActivate().addOnCompleteListener(listener);
    }

    /**
     * Returns the active value; a key with neither a fetched value nor a default reads as false.
     */
    public static boolean getRemoteConfigBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    /**
     * Never null: a key with no value and no default gives empty text.
     */
    public static String getRemoteConfigString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    /**
     * A key with no value and no default gives 0.
     */
    public static long getRemoteConfigLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    /**
     * The key's text split on ",". Empty text gives an empty list.
     */
    public static List<String> getRemoteConfigOpenSplash(String key) {
        String value = getRemoteConfigString(key);
        // Checked first because splitting empty text on "," gives a one-element list holding empty
        // text, not an empty list.
        if (value.isEmpty()) {
            return new ArrayList<>();
        }
        // For example, "30_70,50_50" gives ["30_70", "50_50"], and a trailing comma adds no entry.
        // Nothing is trimmed, so "30_70, 50_50" keeps a leading space. The result is copied into
        // an ArrayList because the list from Arrays.asList has a fixed size.
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }
}
