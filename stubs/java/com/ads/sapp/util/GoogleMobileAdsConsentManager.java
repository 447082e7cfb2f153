// Stand-in for the ad SDK com.ads.sapp, which no registry here serves: shows no ads.
// It acts as where consent is not required: consent counts as gathered, and ads may be requested.
package com.ads.sapp.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;
    /** Kept for the consent request; with no consent form here it changes nothing. */
    private boolean tagForUnderAge;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(boolean consentGathered);
    }

    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager();
        }
        return instance;
    }

    public void setSetTagForUnderAge(boolean tagForUnderAge) {
        this.tagForUnderAge = tagForUnderAge;
    }

    /** No form is needed: the listener hears "gathered", with no error, on the main thread. */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.consentGatheringComplete(true));
    }

    /** Consent is not required, so ads may be requested. */
    public boolean canRequestAds() {
        return true;
    }

    /** Consent is not required, so the stored result counts as given. */
    public static boolean getConsentResult(Context context) {
        return true;
    }
}
