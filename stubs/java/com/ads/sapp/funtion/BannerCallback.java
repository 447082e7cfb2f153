// Stand-in for the ad SDK com.ads.sapp, which no registry here serves: shows no ads.
package com.ads.sapp.funtion;

/** Told when the splash banner request has ended, whether or not a banner came. */
public class BannerCallback {

    public void onCheckComplete() {
        // No step of its own: the splash goes on from its override.
    }
}
