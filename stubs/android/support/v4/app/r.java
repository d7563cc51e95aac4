// Stand-in for the support library's fragment transaction, under the short name the app imports.
// It hands on to the framework's FragmentTransaction.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class r {
    private final FragmentTransaction transaction;

    r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces the fragment in the container with this one, under the tag. */
    public r a(int containerViewId, j fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** Replaces the fragment in the container with this one. */
    public r a(int containerViewId, j fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** Commits. */
    public int a() {
        return transaction.commit();
    }

    /** Commits, even after the activity's state is saved. */
    public int b() {
        return transaction.commitAllowingStateLoss();
    }
}
