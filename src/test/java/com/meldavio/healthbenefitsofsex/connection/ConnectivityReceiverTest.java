/*
 * Simulates connectivity changes by setting the active network on Robolectric's shadow
 * connectivity manager and broadcasting the connectivity action. It then checks how a running
 * MainActivity reacts: going offline hides the banner and leaves no task scheduled on the main
 * looper, and coming back online shows the banner again.
 */
package com.meldavio.healthbenefitsofsex.connection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.meldavio.healthbenefitsofsex.MainActivity;
import com.meldavio.healthbenefitsofsex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

    private void connectivityChanges(NetworkInfo network) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(network);
        // Broadcast delivery goes through the main looper, so the looper is drained before
        // anything is checked.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerFollowsConnectivityAndOfflineDropsPendingTask() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = activity.findViewById(R.id.adView);

        // A null active network is what the receiver reads as offline.
        connectivityChanges(null);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());

        // A connected Wi-Fi network, which the receiver reads as online.
        connectivityChanges(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
