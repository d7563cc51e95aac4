/*
 * Full-screen splash that fades in its layout and slides in its text. After about 3.5 seconds on a
 * background thread, it opens MainActivity and finishes itself. onDestroy interrupts that thread,
 * which ties the wait and the launch to this activity's life.
 */
package com.meldavio.healthbenefitsofsex;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SplashScreen extends AppCompatActivity {
    /**
     * Set in startAnimations, which onCreate always calls, so the thread exists by the time
     * onDestroy interrupts it.
     */
    Thread splashThread;

    private void startAnimations() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        animation.reset();
        LinearLayout layout = findViewById(R.id.lin_lay);
        // Any running animation on the view is cleared before the new one starts.
        layout.clearAnimation();
        layout.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(this, R.anim.translate);
        animation.reset();
        TextView splashText = findViewById(R.id.splash);
        splashText.clearAnimation();
        splashText.startAnimation(animation);

        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Sleeps in 100 ms steps, and 35 steps reach 3500 ms.
                    while (waited < 3500) {
                        sleep(100);
                        waited += 100;
                    }
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    SplashScreen.this.finish();
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // Runs after a normal launch and after an interrupt, so the splash closes
                    // either way; on an interrupt, startActivity is skipped.
                    SplashScreen.this.finish();
                }
            }
        };
        splashThread.start();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Sets a 32-bit RGBA pixel format once the window is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        startAnimations();

    }

    @Override
    public void onDestroy() {
        // Back during the wait ends it, so MainActivity does not open after the user has left.
        splashThread.interrupt();
        super.onDestroy();
    }

}
