// Stand-in for Google Mobile Ads' NativeAdView, which no served play-services-ads holds:
// the root of the native ad layouts, a FrameLayout that holds the ad it shows.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows this ad in place of the one before, which is freed. */
    public void setNativeAd(NativeAd nativeAd) {
        if (this.nativeAd != null && this.nativeAd != nativeAd) {
            this.nativeAd.destroy();
        }
        this.nativeAd = nativeAd;
    }
}
