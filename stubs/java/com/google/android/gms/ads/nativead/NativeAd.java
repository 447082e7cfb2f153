// Stand-in for Google Mobile Ads' NativeAd, which no served play-services-ads holds:
// a loaded native ad. The ad SDK stand-in never loads one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    /** Frees the ad once no view shows it. */
    public abstract void destroy();
}
