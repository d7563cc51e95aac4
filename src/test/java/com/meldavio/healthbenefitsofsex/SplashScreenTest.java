/*
 * Checks the splash screen's timing and hand-off. It animates two views while a background thread
 * named splashThread waits at least three seconds. The activity then starts MainActivity without
 * animation and finishes itself, unless Back was pressed during the wait.
 */
package com.meldavio.healthbenefitsofsex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher does: SplashScreen from the manifest's launcher intent, then the
 * MainActivity that it opens, up to the topic list.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherShowsSplashThenOpensTopicList() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.meldavio.healthbenefitsofsex");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).create().get();
        assertTrue(splash.findViewById(R.id.lin_lay).getAnimation() instanceof AlphaAnimation);
        assertTrue(splash.findViewById(R.id.splash).getAnimation() instanceof TranslateAnimation);

        long start = System.currentTimeMillis();
        // Joining the thread waits out the delay on the test thread, but the start of the next
        // activity is only seen once the main looper is drained.
        splash.splashThread.join();
        assertTrue(System.currentTimeMillis() - start >= 3000);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly FLAG_ACTIVITY_NO_ANIMATION, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
        assertTrue(splash.isFinishing());

        // Feeds the captured intent to MainActivity, so the hand-off is checked end to end up to
        // the 22-topic list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(22, list.getAdapter().getItemCount());
        System.out.println("Topic list shown with " + list.getChildCount() + " topics on screen");
    }

    @Test
    public void backDuringTheWaitOpensNothing() throws Exception {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        // Back is pressed while the thread is still waiting, and the activity is then destroyed;
        // after the thread ends and the looper drains, no activity may have been started.
        splash.onBackPressed();
        controller.pause().stop().destroy();
        splash.splashThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
