/*
 * Answers whether the device has a connected active network, looking it up through the
 * connectivity service of the context given to the constructor. isNetworkAvailable gives the same
 * answer as isNetworkAvailableNoToast but also shows the network-exception toast when the answer
 * is false.
 */
package com.calnonor.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态判断
 */
public class NetworkUtils {

    private final Context mCtx;

    public NetworkUtils(Context context) {
        this.mCtx = context;
    }

    /**
     * 无网络时提示网络异常
     */
    public boolean isNetworkAvailable() {
        boolean available = isNetworkAvailableNoToast();
        if (!available) {
            // The toast is shown only for a false result, so callers can use this method directly
            // as a guard before a request.
            ToastUtils.toastNetworkException(mCtx);
        }
        return available;
    }

    public boolean isNetworkAvailableNoToast() {
        ConnectivityManager cm = (ConnectivityManager) mCtx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            // With no connectivity service, the network counts as unavailable rather than failing.
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // There is no active network when getActiveNetworkInfo returns null, for example in
        // airplane mode; a network that exists but is still connecting also gives false.
        return info != null && info.isConnected();
    }
}
