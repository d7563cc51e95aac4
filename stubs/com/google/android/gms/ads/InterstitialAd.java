// Stand-in for the ad SDK's interstitial ad. There is no ad server here, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /** Never, with no ad server. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
