// Stand-in for the ad SDK com.ads.sapp, which no registry here serves: shows no ads.
// App open ads never load here, so the splash flow ends without one and no resume ad shows.
package com.ads.sapp.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ads.sapp.funtion.AdCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppOpenManager {
    private static AppOpenManager instance;

    /**
     * Whether the resume ad may show, and the screens it never shows over. No resume ad ever
     * loads here, so these only keep what the app asked.
     */
    private boolean appResumeEnabled = true;
    private final Set<Class<?>> disabledActivities = new HashSet<>();

    /** The splash request whose flow has not ended yet; null when none runs. */
    private AdCallback pendingSplashCallback;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void enableAppResume() {
        appResumeEnabled = true;
    }

    public void disableAppResume() {
        appResumeEnabled = false;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.add(activityClass);
    }

    /**
     * The splash app open ad fails to load: onAdFailedToLoad and then onNextAction run once,
     * posted on the main thread.
     */
    public void loadOpenAppAdSplashFloorCheck(Activity activity, List<String> adUnitIds,
                                              boolean showWhenLoaded, AdCallback callback) {
        pendingSplashCallback = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pendingSplashCallback == callback) {
                callback.onAdFailedToLoad(Admob.noFill());
            }
            endSplash(callback);
        });
    }

    /**
     * Called when the splash comes back to the front: a splash flow that has not ended yet ends
     * after delayMs, since no ad is held to show.
     */
    public void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> endSplash(callback), delayMs);
    }

    /** The splash is going away: its pending flow no longer calls back. */
    public void removeFullScreenContentCallback() {
        pendingSplashCallback = null;
    }

    /** Runs onNextAction once for the pending splash flow. */
    private void endSplash(AdCallback callback) {
        if (pendingSplashCallback == callback) {
            pendingSplashCallback = null;
            callback.onNextAction();
        }
    }
}
