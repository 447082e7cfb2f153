// Stand-in for the ad SDK com.ads.sapp, which no registry here serves: shows no ads.
package com.ads.sapp.ads.wrapper;

/**
 * An interstitial asked for by CommonAd. Its loads always end without an ad, so it is never shown;
 * it only knows whether a load is still running.
 */
public class ApInterstitialAd {
    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
