/*
 * Answers two checks made before network work: is a network connected right now, and has a consent
 * result of 1 also been stored.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;

public class IsNetWork {
    /**
     * True when there is an active network and it is connected.
     */
    public static boolean haveNetworkConnection(Context context) {
        // getSystemService can return null; that case counts as offline instead of throwing.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A connection as above and a positive stored consent result (CONSENT_CHECK 1), so ads may be
     * requested.
     */
    public static boolean haveNetworkConnectionUMP(Context context) {
        // A missing CONSENT_CHECK reads as 0, and any value other than 1 fails, so this stays
        // false until exactly 1 is stored.
        return haveNetworkConnection(context) && SPUtils.getInt(context, SPUtils.CONSENT_CHECK, 0) == 1;
    }
}
