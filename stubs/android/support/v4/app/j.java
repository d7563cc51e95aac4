// Stand-in for the support library's fragment, under the short name the app imports. The
// framework's Fragment does the work and calls the short-named hooks that the app overrides.
package android.support.v4.app;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class j extends Fragment {
    /** On attach. */
    public void a(Context context) {
    }

    /** Makes the view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Once the activity is created. */
    public void f(Bundle savedInstanceState) {
    }

    /** On detach. */
    public void p() {
    }

    /** The activity. */
    public final k c() {
        return (k) getActivity();
    }

    /** The arguments. */
    public final Bundle b() {
        return getArguments();
    }

    public void b(Bundle args) {
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        f(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        p();
    }
}
