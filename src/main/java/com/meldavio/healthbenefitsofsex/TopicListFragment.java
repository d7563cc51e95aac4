/*
 * The home screen: a two-column grid of topics that opens a WebPageFragment for the tapped one.
 * Three parallel arrays describe the topics, and the tapped position indexes all of them. The
 * fragment registers with the host activity for back presses, where it closes the activity. It
 * restores its scroll position from the "Key" argument that WebPageFragment sets on the way back.
 * It also recolors views owned by the activity, which WebPageFragment turns white.
 */
package com.meldavio.healthbenefitsofsex;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meldavio.healthbenefitsofsex.listeners.Listenable;
import com.meldavio.healthbenefitsofsex.listeners.Subscriber;

public class TopicListFragment extends Fragment implements Subscriber {
    /**
     * Position i selects titles[i], pageFiles[i] and icons[i], and all three hold 22 entries that
     * must stay in the same length and order; e.g. position 2 is "Sweet Pain Relief" with asset
     * "chapter02.html".
     */
    private String[] titles = {"Introduction", "Improved Heart Health", "Sweet Pain Relief",
            "Less Stress", "Cancer Prevention", "Better Sleep", "Better Mood", "Glowing Skin",
            "It's a Form of Exercise", "Fight Colds and Flu", "Boost Your Libido", "Improved Bladder Control in Women",
            "Makes You Look Younger", "It's Good for Your Teeth", "Keeps you Fit","Love Also Creates Passion & A Unique connection","Love life is vitally important in marriage",
            "It's Makes you a Couple","Improve Women's Bladder Control","Love Extends Your Life","Boosts Brain Function","Love Benefits In Hindi"};
    /**
     * Names without an extension; WebPageFragment adds the asset prefix and ".html".
     */
    private String[] pageFiles = {"intro", "chapter01", "chapter02", "chapter03", "chapter04", "chapter05",
            "chapter06", "chapter07", "chapter08", "chapter09", "chapter010", "chapter011",
            "chapter12", "chapter13", "chapter14","sex1","sex2","sexupdate1","sexupdate3","importanceoflove1","importanceoflove2","sexhindi"};
    private int[] icons = {R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4, R.drawable.icon5, R.drawable.icon6,
            R.drawable.icon7, R.drawable.icon8, R.drawable.icon9, R.drawable.icon10, R.drawable.icon11, R.drawable.icon12,
            R.drawable.icon13, R.drawable.icon14, R.drawable.icon15,R.drawable.icon16,R.drawable.icon17,R.drawable.icon18,R.drawable.icon20,
            R.drawable.iconlove1,R.drawable.iconlove2,R.drawable.icon21};

    private View rootView;
    private RecyclerView recyclerView;
    private TopicAdapter adapter;

    private Listenable host;

    /**
     * Adapter position to scroll to, which stays 0 (the top) when there are no arguments.
     */
    int scrollPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main, container, false);
        // These views belong to the activity layout, not to this fragment, so the changes stay
        // until WebPageFragment overwrites them.
        LinearLayout mainLayout = getActivity().findViewById(R.id.activity_main);
        mainLayout.setBackgroundColor(Color.parseColor("#FFD1465B"));
        RelativeLayout adLayout = getActivity().findViewById(R.id.adView1);
        adLayout.setBackgroundColor(Color.parseColor("#ff5b74"));
        RelativeLayout headerLayout = getActivity().findViewById(R.id.bannerrel);
        headerLayout.setAlpha(0.9f);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // "Key" holds the index written by WebPageFragment.onBackPressed as a decimal string,
            // e.g. "5" scrolls to "Better Mood".
            scrollPosition = Integer.parseInt(bundle.getString("Key"));
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Listenable, as MainActivity does, or this cast throws
        // ClassCastException.
        this.host = (Listenable)context;
        this.host.register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new TopicAdapter(titles, icons);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is set, so the position refers to items that exist.
        recyclerView.scrollToPosition(scrollPosition);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(),
                recyclerView, new ItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).showInterstitial();
                }
                // The page swap runs on a new thread after a 50 ms pause, and finally makes it run
                // even if the sleep is interrupted.
                final Thread t = new Thread() {
                    public void run() {

                        try {
                            sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            WebPageFragment detail = new WebPageFragment();
                            detail.setPageFile(pageFiles[position]);
                            detail.setTitle(titles[position]);
                            detail.setPageIndex(position);
                            // The activity taken at the tap, as this list may have left it by now,
                            // and a commit that the interstitial's stop cannot fail.
                            activity.getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.replace, detail, "WebPage")
                                    .commitAllowingStateLoss();
                        }
                        super.run();
                    }
                };
                t.start();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters before dropping host, so MainActivity stops asking this fragment about back
        // presses.
        this.host.unregister(this);
        this.host = null;
    }

    @Override
    public boolean onBackPressed() {
        // Back on the list closes the activity, and returning true keeps MainActivity from also
        // calling super.onBackPressed.
        this.getActivity().finish();
        return true;
    }
}
