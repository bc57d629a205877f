/*
 * Checks the alphabet and number browsing screens: buttons and horizontal swipes step through the
 * picture table, back returns to the home screen, and the screen's player is released on destroy.
 * parcourt runs one screen through next, swipes, previous, play, a tap on the picture and back,
 * checking the shown resource after the moves. A third test checks that buttons wrap at both ends
 * while swipes stop there. The last makes the player fail on stop and expects the screen to be
 * destroyed anyway, logging exactly one line.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.helper.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class LettresTest extends JeuTest {

    private static int image(Activity a) {
        // Resource id the picture view's drawable was created from.
        return shadowOf(((ImageView) a.findViewById(R.id.imgAlphabet)).getDrawable()).getCreatedFromResId();
    }

    /** A horizontal stroke over the screen: from x1 to x2. */
    private static void glisse(Activity a, float x1, float x2) {
        // Both events share one down time and lie 100 ms apart, at y = 300.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, 300, 0));
    }

    private static void parcourt(ActivityController<? extends Activity> c, int[] images) {
        Activity a = c.get();
        assertEquals(images[0], image(a));
        a.findViewById(R.id.btnNex3).performClick();
        assertEquals(images[1], image(a));
        // A right-to-left swipe moves forward, here from the second picture to the third.
        glisse(a, 400, 100);
        assertEquals(images[2], image(a));
        // A left-to-right swipe goes back to the second picture, so previous then lands on the
        // first.
        glisse(a, 100, 400);
        a.findViewById(R.id.btnPrev3).performClick();
        assertEquals(images[0], image(a));
        // Play and a tap on the picture need only not throw; their sounds are not checked.
        a.findViewById(R.id.play).performClick();
        a.findViewById(R.id.imgAlphabet).performClick();
        a.onBackPressed();
        assertEquals(HomeActivity.class.getName(), ouverte(a));
        assertTrue(a.isFinishing());
        // The last sound's player is released when the screen goes.
        MediaPlayer son = ReflectionHelpers.getField(a, "mediaPlayer");
        c.pause().stop().destroy();
        // END is the state a released player reaches.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(son).getState());
    }

    @Test
    public void alphabet() {
        parcourt(Robolectric.buildActivity(LettresActivity.class).setup(), Constants.ALPHABET_IMAGES);
    }

    @Test
    public void chiffres() {
        parcourt(Robolectric.buildActivity(chiffresActivity.class).setup(), Constants.ALPHABET_IMAGES_Picture);
    }

    @Test
    public void lesBoutonsBouclentEtLesGlissementsSArretent() {
        // setupActivity builds the screen up to resumed in one call.
        Activity a = Robolectric.setupActivity(chiffresActivity.class);
        int[] images = Constants.ALPHABET_IMAGES_Picture;
        // On the first picture a backward swipe leaves it there.
        glisse(a, 100, 400);
        assertEquals(images[0], image(a));
        // The previous button wraps instead, to the last picture, and next then wraps back to the
        // first.
        a.findViewById(R.id.btnPrev3).performClick();
        assertEquals(images[images.length - 1], image(a));
        glisse(a, 400, 100);
        assertEquals(images[images.length - 1], image(a));
        a.findViewById(R.id.btnNex3).performClick();
        assertEquals(images[0], image(a));
    }

    /** A player that throws when it is stopped: the screen logs it once and still closes. */
    @Test
    public void unSonQuiRefuseDeSArreterNeBloquePasLEcran() {
        ActivityController<chiffresActivity> c = Robolectric.buildActivity(chiffresActivity.class).setup();
        ShadowMediaPlayer son = shadowOf((MediaPlayer) ReflectionHelpers.getField(c.get(), "mediaPlayer"));
        // With EMULATE and the END state, the shadow rejects the calls a real player would reject
        // in that state.
        son.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        son.setState(ShadowMediaPlayer.State.END);
        final List<String> journal = new ArrayList<String>();
        PrintStream sortie = System.out;
        // Standard output is swapped for a stream that records each line and fails on a second, so
        // repeated logging while closing is caught.
        System.setOut(new PrintStream(sortie) {
            @Override
            public void println(String ligne) {
                journal.add(ligne);
                if (journal.size() > 1) {
                    throw new AssertionError("logged again and again: " + ligne);
                }
            }
        });
        try {
            c.pause().stop().destroy();
        } finally {
            // Restored in finally so that later tests get the real output back even if destroy
            // throws.
            System.setOut(sortie);
        }
        assertEquals(1, journal.size());
        // The activity still reaches destroyed despite the failing player.
        assertTrue(c.get().isDestroyed());
    }
}
