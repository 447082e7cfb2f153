// Stand-in for the ad SDK com.ads.sapp, which no registry here serves: shows no ads.
// No ad network answers here, so every request ends without an ad, on the main thread,
// as an ad SDK's callbacks do.
package com.ads.sapp.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ads.sapp.R;
import com.ads.sapp.funtion.AdCallback;
import com.ads.sapp.funtion.BannerCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class Admob {
    private static Admob instance;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    /** The error every request ends with: no network fills it. */
    public static LoadAdError noFill() {
        return new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.");
    }

    /** The request fails: onAdFailedToLoad runs once, posted on the main thread. */
    public void loadNativeAd(Context context, List<String> adUnitIds, AdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill()));
    }

    /** Hands the ad to the view that shows it. */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }

    public void loadBannerFloor(Activity activity, List<String> adUnitIds) {
        failBanner(activity, null);
    }

    public void loadCollapsibleBannerFloor(Activity activity, List<String> adUnitIds, String gravity) {
        failBanner(activity, null);
    }

    /** The splash banner fails like any other; the splash then goes on through onCheckComplete. */
    public void loadBannerSplash(Activity activity, List<String> adUnitIds, List<String> driveIds,
                                 BannerCallback callback, int timeoutMs) {
        failBanner(activity, callback);
    }

    /**
     * A banner that does not load is not shown: the activity's banner control (the
     * layout_banner_control root) is hidden, on the main thread.
     */
    private void failBanner(Activity activity, BannerCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            View bannerControl = activity.findViewById(R.id.banner_container);
            if (bannerControl != null) {
                bannerControl.setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.onCheckComplete();
            }
        });
    }
}
