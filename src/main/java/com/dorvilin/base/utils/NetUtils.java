/*
 * Reports whether the app's active network is connected, returning false when the
 * ConnectivityManager is missing or no network is active.
 */
package com.dorvilin.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorvilin.BaseApp;

public class NetUtils {

    private NetUtils() {
    }

    public static boolean isNetConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
