/*
 * Hosts the app's single fragment container, the banner and interstitial ads, and the back-press
 * chain. Fragments register through Listenable as Subscribers, and onBackPressed asks each live
 * one, falling back to the default behaviour only when none returns true. Ads load at creation if
 * a network is up, and again whenever the ConnectivityReceiver reports a reconnection. This
 * activity becomes that receiver's listener on every resume and stops being it on destroy. A
 * delayed task posted on resume reloads the interstitial and is cancelled on pause or
 * disconnection.
 */
package com.meldavio.healthbenefitsofsex;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.meldavio.healthbenefitsofsex.connection.ConnectivityReceiver;
import com.meldavio.healthbenefitsofsex.listeners.Listenable;
import com.meldavio.healthbenefitsofsex.listeners.Subscriber;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class MainActivity extends AppCompatActivity implements Listenable, ConnectivityReceiver.ConnectivityListener {
    private Button shareButton;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Each request is built once in onCreate and reused on every reload of its ad.
     */
    private AdRequest bannerRequest, interstitialRequest, spareRequest;
    /**
     * Bound to the thread that constructs the activity; here it only posts and cancels
     * showInterstitialTask.
     */
    private Handler handler = new Handler();
    /**
     * Weak references, so a fragment that is gone without unregistering is not kept reachable
     * through this list; cleared references are skipped, not removed.
     */
    private ArrayList<WeakReference<Subscriber>> backHandlers = new ArrayList<>();

    /**
     * Every live subscriber's onBackPressed() is called, because handled sits on the right of ||.
     * Back counts as handled if any of them returns true.
     */
    private boolean anyFragmentHandlesBack() {
        boolean handled = false;
        for (WeakReference<Subscriber> subscriberReference : this.backHandlers) {
            Subscriber subscriber = subscriberReference.get();
            if (subscriber != null) {
                handled = subscriber.onBackPressed() || handled;
            }
        }
        return handled;
    }

    @Override
    public void register(Subscriber backHandler) {
        // Registering the same subscriber twice adds two entries, and its onBackPressed then runs
        // twice per back press.
        this.backHandlers.add(new WeakReference<>(backHandler));
    }

    @Override
    public void unregister(Subscriber backHandler) {
        // Compares by identity and removes every entry that points at this subscriber, using the
        // iterator so the list can shrink during the loop.
        Iterator<WeakReference<Subscriber>> iterator = this.backHandlers.iterator();
        while (iterator.hasNext()) {
            WeakReference<Subscriber> reference = iterator.next();
            if (reference.get() == backHandler) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!this.anyFragmentHandlesBack()) {
            super.onBackPressed();
        } else {
            // A fragment consumed back, so the header is reset to the title the list screen shows;
            // WebPageFragment had replaced it with a page title.
            TextView textView = findViewById(R.id.head);
            textView.setText("Importance Of Love In Life");
        }
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Reconnecting reloads both ads and shows the banner; going offline hides the banner and
        // cancels a pending interstitial reload, but keeps an interstitial that is already loaded.
        if (isConnected) {
            adView.loadAd(bannerRequest);
            interstitialAd.loadAd(interstitialRequest);
            adView.setVisibility(View.VISIBLE);
        } else {
            handler.removeCallbacks(showInterstitialTask);
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Though posted as a delayed task, this only loads a new interstitial; showing happens in
     * showInterstitial when a list item is tapped.
     */
    private Runnable showInterstitialTask = new Runnable() {
        @Override
        public void run() {
            interstitialAd.loadAd(interstitialRequest);
        }
    };

    public void showInterstitial() {
        // show() is only reached when isLoaded() returns true.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable; a network that is still
        // connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendDetail = new Intent(Intent.ACTION_SEND);
                sendDetail.setType("text/plain");
                sendDetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                sendDetail.putExtra(Intent.EXTRA_SUBJECT, "Importance Of Love In Life");
                sendDetail.putExtra(Intent.EXTRA_TEXT, "Please Download the Android App 'Importance Of Love In Life'  App Link is: https://play.google.com/store/apps/details?id=com.meldavio.healthbenefitsofsex&hl=en" );
                startActivity(Intent.createChooser(sendDetail, "https://play.google.com/store/apps/details?id=com.meldavio.healthbenefitsofsex"));
            }
        });

        adView = findViewById(R.id.adView);
        bannerRequest = new AdRequest.Builder().build();
        spareRequest = new AdRequest.Builder().build();
        interstitialRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        // When offline at start nothing loads here, and the first load waits for
        // onConnectivityChanged(true).
        if (isNetworkAvailable()) {
            adView.loadAd(bannerRequest);
            interstitialAd.loadAd(interstitialRequest);
            adView.setVisibility(View.VISIBLE);
        }
        // Show the topic list as the first fragment.

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.replace, new TopicListFragment(), "Main")
                .commit();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // A destroyed activity no longer hears connectivity changes.
        if (ConnectivityReceiver.connectivityListener == this) {
            MyApplication.getInstance().setConnectivityListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Cancels the pending reload so it cannot run while the activity is paused; onResume posts
        // it again.
        handler.removeCallbacks(showInterstitialTask);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        if (interstitialAd != null) {
            // Each resume posts one reload 10000 ms (10 s) later, and onPause removes it, so pause
            // and resume cycles never stack reloads.
            handler.postDelayed(showInterstitialTask, 10000);
        }
        // Takes the shared static listener slot every time this activity comes to the foreground.
        MyApplication.getInstance().setConnectivityListener(this);
    }

}
