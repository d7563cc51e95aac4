/*
 * Shows one topic page, an HTML asset loaded through AssetLoader into a WebView, and puts its
 * title in the activity header. TopicListFragment sets the page file, title and index through the
 * setters before committing the fragment. On back, it swaps itself for a new TopicListFragment
 * whose "Key" argument is the page index, so the list reopens scrolled to this topic.
 */
package com.meldavio.healthbenefitsofsex;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldavio.healthbenefitsofsex.listeners.Listenable;
import com.meldavio.healthbenefitsofsex.listeners.Subscriber;

public class WebPageFragment extends Fragment implements Subscriber {
    private WebView webView;
    private View rootView;
    /**
     * Plain fields that are set before the fragment is committed and read in onCreateView and
     * onActivityCreated.
     */
    private String pageFile;
    private int pageIndex;
    private String title;

    private Listenable host;

    @Override
    public boolean onBackPressed() {
        Bundle bundle = new Bundle();
        // For example, pageIndex 5 is stored as "5", which TopicListFragment parses back.
        bundle.putString("Key", String.valueOf(pageIndex));
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        TopicListFragment fragment = new TopicListFragment();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.replace, fragment);
        fragmentTransaction.commit();
        // Returning true keeps MainActivity from also running the default back action.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_webpage, container, false);
        webView = rootView.findViewById(R.id.webView1);
        LinearLayout mainLayout = getActivity().findViewById(R.id.activity_main);
        // Turns activity-owned views white; TopicListFragment restores its own colors when it
        // comes back.
        mainLayout.setBackgroundColor(Color.WHITE);
        RelativeLayout headerLayout = getActivity().findViewById(R.id.bannerrel);
        headerLayout.setBackgroundColor(Color.WHITE);
        TextView header = getActivity().findViewById(R.id.head);
        header.setText(title);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.host = (Listenable)context;
        this.host.register(this);
    }

    public void setPageFile(String page) {
        pageFile = page;
    }

    public void setPageIndex(int index) {
        pageIndex = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AssetLoader assetLoader = new AssetLoader();
        // For example, pageFile "chapter02" is read as the asset "chapter02.html" once AssetLoader
        // strips the prefix.
        String pageData = assetLoader.readAsset("file:///android_asset/" + pageFile + ".html", getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // Consuming the long click stops the WebView's default long-press handling, such as text
        // selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });
        String mimeType = "text/html";
        String encoding = "UTF-8";
        // The assets base URL lets relative links and images in the page resolve inside the assets
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/", pageData, mimeType, encoding, null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.host.unregister(this);
        this.host = null;
    }
}
