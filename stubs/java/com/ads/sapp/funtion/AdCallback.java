// Stand-in for the ad SDK com.ads.sapp, which no registry here serves: shows no ads.
package com.ads.sapp.funtion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Told how a native ad or app open ad request ended. Callers override only the steps they care
 * about, so every step does nothing by default.
 */
public class AdCallback {

    public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
        // No step of its own: the caller places the ad.
    }

    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
        // No step of its own: the caller hides the slot.
    }

    /** The ad flow is over and the screen may go on. */
    public void onNextAction() {
        // No step of its own: the caller navigates.
    }
}
