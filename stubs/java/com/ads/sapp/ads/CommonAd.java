// Stand-in for the ad SDK com.ads.sapp, which no registry here serves: shows no ads.
// Interstitial loads end without an ad, so nothing is shown and each flow goes straight on.
package com.ads.sapp.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.ads.wrapper.ApAdError;
import com.ads.sapp.ads.wrapper.ApInterstitialAd;

import java.util.List;

public class CommonAd {
    private static CommonAd instance;

    public static synchronized CommonAd getInstance() {
        if (instance == null) {
            instance = new CommonAd();
        }
        return instance;
    }

    /** Starts loading an interstitial; the load ends, without an ad, on the main thread. */
    public ApInterstitialAd getInterstitialAds(Context context, List<String> adUnitIds) {
        ApInterstitialAd interstitialAd = new ApInterstitialAd();
        load(interstitialAd);
        return interstitialAd;
    }

    private void load(ApInterstitialAd interstitialAd) {
        interstitialAd.setLoading(true);
        new Handler(Looper.getMainLooper()).post(() -> interstitialAd.setLoading(false));
    }

    /**
     * An interstitial that is not loaded is not shown: onNextAction runs at once so the screen
     * goes on. With shouldReloadAds a new load is started, as after a shown ad.
     */
    public void forceShowInterstitial(Context context, ApInterstitialAd interstitialAd,
                                      CommonAdCallback callback, boolean shouldReloadAds) {
        if (shouldReloadAds && interstitialAd != null && !interstitialAd.isLoading()) {
            load(interstitialAd);
        }
        callback.onNextAction();
    }

    /** The splash interstitial fails: onAdFailedToLoad runs once, posted on the main thread. */
    public void loadSplashInterstitialAdsCheck(Activity activity, List<String> adUnitIds, long timeoutMs,
                                               long delayMs, CommonAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new ApAdError(Admob.noFill().getMessage())));
    }

    public void loadCollapsibleBannerFloor(Activity activity, List<String> adUnitIds, String gravity) {
        Admob.getInstance().loadCollapsibleBannerFloor(activity, adUnitIds, gravity);
    }
}
