/*
 * Drives MainActivity under Robolectric through its topic grid, the page a tap opens, Back,
 * sharing and the banner. Each test gets a fresh activity from the controller field, finds
 * whatever fragment fills R.id.replace, and sends raw touch events to the list so that the list's
 * own touch handling decides what is a tap. waitFor awaits work the app finishes later by sleeping
 * and draining the main looper in turn, and tests read scheduled tasks from the main looper's next
 * task time.
 */
package com.meldavio.healthbenefitsofsex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldavio.healthbenefitsofsex.listeners.Subscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String HEADER = "Importance Of Love In Life";

    /**
     * JUnit makes a new test instance for each method, so each test gets its own activity, already
     * created, started, resumed and visible.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.replace);
    }

    private RecyclerView list() {
        // The list fragment's root view is the RecyclerView, so this cast holds only while the
        // topic list is shown.
        return (RecyclerView) shown().getView();
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.head)).getText().toString();
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Lets the app's own threads end and runs what they posted, until the fragment is shown. */
    private Fragment waitFor(Class<?> fragmentClass) throws InterruptedException {
        // Up to 100 rounds of 20 ms, about two seconds in all; if the fragment never appears, the
        // last shown fragment is returned and the caller's assertion fails.
        for (int i = 0; i < 100 && !fragmentClass.isInstance(shown()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown();
    }

    private void touch(View child, int action, float dy) {
        View list = (View) child.getParent();
        long now = SystemClock.uptimeMillis();
        // Events land at the child's centre in the list's coordinates, moved down by dy, so an UP
        // with dy 150 ends far from where the DOWN began.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f + dy, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(View item) {
        touch(item, MotionEvent.ACTION_DOWN, 0);
        touch(item, MotionEvent.ACTION_UP, 0);
    }

    private WebPageFragment openTopic(int position) throws InterruptedException {
        // An item such as position 20 has no view until the list scrolls to it and lays out, so
        // the looper is drained before the lookup.
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View item = list().getLayoutManager().findViewByPosition(position);
        tap(item);
        return (WebPageFragment) waitFor(WebPageFragment.class);
    }

    private long delayOfPendingTask() {
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        // A next time of zero means nothing is scheduled, and it is kept as zero rather than
        // turned into a negative delay.
        return next == 0 ? 0 : next - SystemClock.uptimeMillis();
    }

    @Test
    public void showsTopicGridFullScreen() {
        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(HEADER, header());
        assertNotNull(activity.findViewById(R.id.share));

        RecyclerView list = list();
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(22, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Introduction", ((TextView) first.findViewById(R.id.text)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.cake_image)).getDrawable());
        // Equal tops and a larger left edge put the first two items side by side in one row.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getLeft());

        assertEquals(Color.parseColor("#FFD1465B"), background(activity.findViewById(R.id.activity_main)));
        assertEquals(Color.parseColor("#ff5b74"), background(activity.findViewById(R.id.adView1)));
        assertEquals(0.9f, activity.findViewById(R.id.bannerrel).getAlpha(), 0.001f);
    }

    @Test
    public void tapOnTopicOpensItsPage() throws InterruptedException {
        WebPageFragment page = openTopic(1);
        assertNotNull(page);
        assertEquals("Improved Heart Health", header());
        assertEquals(Color.WHITE, background(activity.findViewById(R.id.activity_main)));
        ShadowWebView.LoadDataWithBaseURL load =
                shadowOf((WebView) page.getView()).getLastLoadDataWithBaseURL();
        // The page arrives as HTML text with the asset folder as its base URL, so relative links
        // in it resolve against the app's assets.
        assertEquals("file:///android_asset/", load.baseUrl);
        assertTrue(load.data.contains("<h1>Improved Heart Health</h1>"));
        assertEquals("text/html", load.mimeType);
    }

    @Test
    public void tapJustBeforeStopOpensThePageAndJustBeforeDestroyOpensNothing() throws InterruptedException {
        // A one-slot array lets the lambda record an exception thrown on any thread, including
        // work that outlives the first activity.
        final Throwable[] crash = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        ActivityController<MainActivity> leaving = Robolectric.buildActivity(MainActivity.class).setup();
        View leavingItem = ((RecyclerView) leaving.get().getSupportFragmentManager()
                .findFragmentById(R.id.replace).getView()).getChildAt(0);
        tap(leavingItem);
        leaving.pause().stop().destroy();

        View item = list().getChildAt(0);
        tap(item);
        // The activity saves its state and stops right after the tap, yet the page must still
        // appear once the pending work runs.
        controller.pause().saveInstanceState(new Bundle()).stop();
        assertTrue(waitFor(WebPageFragment.class) instanceof WebPageFragment);
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertNull(crash[0]);
    }

    @Test
    public void dragAcrossTopicOpensNothing() throws InterruptedException {
        View item = list().getChildAt(0);
        touch(item, MotionEvent.ACTION_DOWN, 0);
        touch(item, MotionEvent.ACTION_MOVE, 150);
        touch(item, MotionEvent.ACTION_UP, 150);
        // Gives any work the gesture started 300 ms and a looper drain before checking that the
        // list is still shown.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof TopicListFragment);
    }

    @Test
    public void backFromPageShowsListAtThatTopic() throws InterruptedException {
        openTopic(20);
        activity.onBackPressed();
        Fragment list = waitFor(TopicListFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The returned list carries the opened position as a string under Key, and it has scrolled
        // far enough that position 20 has a view.
        assertEquals("20", list.getArguments().getString("Key"));
        assertNotNull(list().getLayoutManager().findViewByPosition(20));
        assertEquals(HEADER, header());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backFromListFinishes() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOffersTheAppLink() {
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(HEADER, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.meldavio.healthbenefitsofsex"));
    }

    @Test
    public void bannerShownAndInterstitialTaskPendingOnlyWhileResumed() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        long delay = delayOfPendingTask();
        // Measured right after setup, the pending task is due in more than 9 and at most 10
        // seconds; pausing must leave nothing scheduled.
        assertTrue("delay " + delay, delay > 9000 && delay <= 10000);
        controller.pause();
        assertEquals(0, delayOfPendingTask());
    }

    /** A subscriber that counts how often Back asks it. */
    private static class Counting implements Subscriber {
        final boolean claims;
        int asked;

        Counting(boolean claims) {
            this.claims = claims;
        }

        @Override
        public boolean onBackPressed() {
            // Counts every call whatever it returns, so tests can see which subscribers Back
            // reached.
            asked++;
            return claims;
        }
    }

    @Test
    public void backAsksEverySubscriberAndDefaultsOnlyWhenNoneClaims() {
        // Removes the shown list fragment, itself a subscriber, so only the counters below take
        // part.
        activity.unregister((Subscriber) shown());
        Counting claiming = new Counting(true);
        Counting declining = new Counting(false);
        activity.register(claiming);
        activity.register(declining);
        activity.onBackPressed();
        // The declining subscriber is still asked although the claiming one was registered first,
        // and one claim is enough to keep the activity open.
        assertEquals(1, declining.asked);
        assertFalse(activity.isFinishing());

        activity.unregister(claiming);
        activity.onBackPressed();
        assertEquals(2, declining.asked);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unregisterDropsEveryEntryOfThatSubscriber() {
        Counting twice = new Counting(true);
        activity.register(twice);
        // One unregister must remove both entries of a subscriber registered twice.
        activity.register(twice);
        activity.unregister(twice);
        activity.onBackPressed();
        assertEquals(0, twice.asked);
    }
}
