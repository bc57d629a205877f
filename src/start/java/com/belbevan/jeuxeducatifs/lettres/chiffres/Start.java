/*
 * Boots the app under Robolectric as a JUnit test launched from main. The test creates
 * SplashActivity and lets its main looper run past the splash delay. It then builds HomeActivity
 * from the intent the splash started and prints the text of every TextView in the home window's
 * view tree. main prints each failure's trace and exits with 0 on success, 1 otherwise.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevan.jeuxeducatifs.lettres.chiffres.main.HomeActivity;
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric, its host here: the launcher SplashActivity, the splash delay,
 * then prints what the home menu shows. Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        // Robolectric plays no real sound: every sound is given a length.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Three seconds covers SplashActivity's 2000 ms delay, so the posted runnable has already
        // started HomeActivity when the next intent is read.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building from the captured intent gives home whatever the splash put in it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        System.out.println(home.getClass().getSimpleName() + " shows:");
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Buttons are TextViews too, so their labels print as well; other leaf views print
        // nothing. The walk is depth-first in child order.
        if (view instanceof TextView) {
            System.out.println("  - " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
