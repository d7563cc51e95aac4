/*
 * Turns each connectivity broadcast into one online or offline flag and passes it to the listener
 * held in the static field. With no listener set, the broadcast is read and dropped.
 */
package com.meldavio.healthbenefitsofsex.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the listener set through MyApplication whether the device is online after each
 * connectivity change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance reports to the same single listener.
     */
    public static ConnectivityListener connectivityListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network means offline; a network that is still connecting already counts as
        // online.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (connectivityListener != null) {
            connectivityListener.onConnectivityChanged(isConnected);
        }
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
