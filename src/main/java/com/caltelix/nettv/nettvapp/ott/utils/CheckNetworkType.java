package com.caltelix.nettv.nettvapp.ott.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network. isOnline() also records whether it is WiFi or mobile in the static
 * flags that screens read afterwards.
 */
public class CheckNetworkType {

    public static boolean isConnectedWifi;
    public static boolean isConnected3G;
    public static boolean check;
    public static String flagForFragment;

    private Context context;

    public CheckNetworkType(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean online = info != null && info.isConnected();
        isConnectedWifi = online && info.getType() == ConnectivityManager.TYPE_WIFI;
        isConnected3G = online && info.getType() == ConnectivityManager.TYPE_MOBILE;
        check = online;
        return online;
    }
}
