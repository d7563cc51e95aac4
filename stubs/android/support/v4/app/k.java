// Stand-in for the support library's fragment activity, under the short name the app imports.
// It hands on to the framework's Activity and FragmentManager.
package android.support.v4.app;

import android.app.Activity;

public class k extends Activity {
    /** The fragment manager. */
    public n e() {
        return new n(getFragmentManager());
    }
}
