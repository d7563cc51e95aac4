// Stand-in for the support library's app-compat activity, under the short name the app imports.
// It adds nothing to the fragment activity k.
package android.support.v7.app;

import android.support.v4.app.k;

public class c extends k {
}
