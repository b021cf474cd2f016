/*
 * Reports whether the device has a usable network, judged from ConnectivityManager's active
 * network.
 */
package com.sollemex.lottocalendar.commonclass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a network connection now. */
public class ChkInternet {

    private final Context context;

    public ChkInternet(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network gives false; one still connecting already counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
