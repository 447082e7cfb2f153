// Stand-in for the ad SDK com.ads.sapp, which no registry here serves: shows no ads.
package com.ads.sapp.ads;

import com.ads.sapp.ads.wrapper.ApAdError;

/**
 * Told how an interstitial request or show ended. Callers override only the steps they care
 * about, so every step does nothing by default.
 */
public class CommonAdCallback {

    /** The ad flow is over and the screen may go on. */
    public void onNextAction() {
        // No step of its own: the caller navigates.
    }

    public void onAdClosed() {
        // No step of its own.
    }

    /** A shown ad was closed after its time on screen. */
    public void onAdClosedByTime() {
        // No step of its own.
    }

    public void onAdFailedToLoad(ApAdError adError) {
        // No step of its own.
    }

    public void onAdFailedToShow(ApAdError adError) {
        // No step of its own.
    }
}
