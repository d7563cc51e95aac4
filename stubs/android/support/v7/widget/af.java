// Stand-in for the support library's default item animator, under the short name the app
// imports: the framework's own DefaultItemAnimator does the work.
package android.support.v7.widget;

import com.android.internal.widget.DefaultItemAnimator;

public class af extends DefaultItemAnimator {
}
