// Stand-in for the ad SDK's ad listener: the callbacks do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** Ad closed. */
    public void a() {
    }

    /** Ad failed to load, with the error code. */
    public void a(int errorCode) {
    }

    /** Ad loaded. */
    public void b() {
    }
}
