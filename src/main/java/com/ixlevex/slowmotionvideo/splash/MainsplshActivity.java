/*
 * Shows the splash layout, then after SPLASH_MILLIS (2000 ms) starts StartActivity and finishes
 * itself, so Back does not return to the splash.
 */
package com.ixlevex.slowmotionvideo.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixlevex.slowmotionvideo.R;

/**
 * The launcher: shows the splash for a moment, then opens the start menu.
 */
public class MainsplshActivity extends Activity {
    public static final int SPLASH_MILLIS = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(() -> {
            startActivity(new Intent(MainsplshActivity.this, StartActivity.class));
            finish();
        }, SPLASH_MILLIS);
    }
}
