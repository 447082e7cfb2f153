// Stand-in for the ad SDK com.ads.sapp, which no registry here serves: shows no ads.
package com.ads.sapp.ads.wrapper;

/** Why an interstitial request ended without an ad. */
public class ApAdError {
    private final String message;

    public ApAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
