package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;

/**
 * Launcher: shows the splash for a moment, creates the shared background music, then opens the
 * home menu.
 */
public class SplashActivity extends Activity {

    static final long SPLASH_DELAY = 2000;

    /** The background music, resumed and paused by HomeActivity. */
    public static SoundHelper mSoundHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mSoundHelper = new SoundHelper(getApplicationContext());

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        }, SPLASH_DELAY);
    }
}
