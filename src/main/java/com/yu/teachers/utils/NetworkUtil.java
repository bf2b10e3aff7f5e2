/*
 * Reports whether the device has a connected active network, through the application context's
 * ConnectivityManager.
 */
package com.yu.teachers.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network counts as unavailable, and so does one that exists but is not yet
        // connected.
        return info != null && info.isConnected();
    }
}
