package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Base of the screen tests: Robolectric plays no real sound, so every sound is given a length. */
@RunWith(RobolectricTestRunner.class)
public abstract class JeuTest {

    @Before
    public void sons() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** The class of the next activity that a screen started, or null. */
    static String ouverte(Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
