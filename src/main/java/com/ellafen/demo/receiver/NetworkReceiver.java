/*
 * Holds connectivity in one static flag. init reads it at startup, each CONNECTIVITY_ACTION
 * broadcast reads it again, and isConnect returns the latest value.
 */
package com.ellafen.demo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps whether the device has a connection, updated on each connectivity broadcast.
 */
public class NetworkReceiver extends BroadcastReceiver {

    /**
     * Starts true, so before init or the first broadcast the device counts as connected.
     */
    private static boolean connect = true;

    public static void init(Context context) {
        connect = readState(context);
    }

    public static boolean isConnect() {
        return connect;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            connect = readState(context);
        }
    }

    private static boolean readState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and a missing active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
