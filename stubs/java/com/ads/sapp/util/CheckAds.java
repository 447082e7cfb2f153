// Stand-in for the ad SDK com.ads.sapp, which no registry here serves: shows no ads.
package com.ads.sapp.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Says whether this install shows ads. The SDK would check it against the lists named by the drive
 * ids; none answers here, so the value given to init stands, and ads are on until then.
 */
public class CheckAds {
    private static CheckAds instance;
    private boolean showAds = true;

    public static synchronized CheckAds getInstance() {
        if (instance == null) {
            instance = new CheckAds();
        }
        return instance;
    }

    public void init(Activity activity, List<String> driveIds, boolean showAds) {
        this.showAds = showAds;
    }

    public boolean isShowAds(Context context) {
        return showAds;
    }

    /** Marks a shown ad view with the traffic type it was placed for ("IN", "OT"). */
    public static void checkAds(View adView, String trafficType) {
        adView.setTag(trafficType);
    }
}
