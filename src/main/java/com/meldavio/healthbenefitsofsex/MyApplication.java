/*
 * Publishes itself as a static singleton in onCreate and routes connectivity listeners into
 * ConnectivityReceiver's single static slot.
 */
package com.meldavio.healthbenefitsofsex;

import android.app.Application;

import com.meldavio.healthbenefitsofsex.connection.ConnectivityReceiver;

public class MyApplication extends Application {

    public static final String TAG = MyApplication.class.getSimpleName();

    private static MyApplication instance;

    /**
     * Returns null until this Application's onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityListener listener) {
        // Replaces any previous listener; passing null clears it.
        ConnectivityReceiver.connectivityListener = listener;
    }
}
