/*
 * Guards the one-time ad setup for the whole process. initAds may be called from several places,
 * but only the first call reaches AppOpenManager.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter;

import android.app.Application;

import com.ads.sapp.admob.AppOpenManager;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.splash.SplashActivity;

public class MyApplication extends Application {
    private boolean adsStarted = false;

    /**
     * Starts the ad library once per process, with the resume app open ad kept off the splash.
     */
    public void initAds() {
        if (adsStarted) {
            return;
        }
        // Set before the call below, so a repeat call returns early even if that call throws.
        adsStarted = true;
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
    }
}
