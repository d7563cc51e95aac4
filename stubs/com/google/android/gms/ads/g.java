// Stand-in for the ad SDK's interstitial ad. There is no ad server here, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    public g(Context context) {
    }

    /** Takes the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Takes the listener. */
    public void a(a_2 listener) {
    }

    /** Requests an ad. */
    public void a(c_2 request) {
    }

    /** Whether an ad is loaded: never, with no ad server. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
