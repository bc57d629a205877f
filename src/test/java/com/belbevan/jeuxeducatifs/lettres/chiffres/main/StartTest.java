/*
 * Checks the launch path: after SPLASH_DELAY the splash screen starts the home screen and
 * finishes. The looping background music it leaves in a static helper then follows the home
 * screen's pause and resume. The home screen is built from the very intent the splash started.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartTest extends JeuTest {

    @Test
    public void splashOuvreLeMenuEtLaMusiqueSuitLeMenu() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertFalse(splash.isFinishing());

        // Advancing the main looper's clock by the delay runs whatever the splash scheduled for
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        Intent menu = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, menu).setup();
        // The music is read from SplashActivity's static helper, so it outlives the splash screen.
        assertTrue(SplashActivity.mSoundHelper.mMusique.isPlaying());
        assertTrue(SplashActivity.mSoundHelper.mMusique.isLooping());
        home.pause();
        assertFalse(SplashActivity.mSoundHelper.mMusique.isPlaying());
        home.resume();
        assertTrue(SplashActivity.mSoundHelper.mMusique.isPlaying());
    }
}
