// Stand-in for the support library's fragment manager, under a short name like its callers'.
// It hands on to the framework's FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class n {
    private final FragmentManager manager;

    n(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public r a() {
        return new r(manager.beginTransaction());
    }
}
