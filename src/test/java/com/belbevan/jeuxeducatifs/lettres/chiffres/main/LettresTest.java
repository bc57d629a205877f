package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.helper.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LettresTest extends JeuTest {

    private static int image(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.imgAlphabet)).getDrawable()).getCreatedFromResId();
    }

    /** A horizontal stroke over the screen: from x1 to x2. */
    private static void glisse(Activity a, float x1, float x2) {
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, 300, 0));
    }

    private static void parcourt(Activity a, int[] images) {
        assertEquals(images[0], image(a));
        a.findViewById(R.id.btnNex3).performClick();
        assertEquals(images[1], image(a));
        glisse(a, 400, 100);
        assertEquals(images[2], image(a));
        glisse(a, 100, 400);
        a.findViewById(R.id.btnPrev3).performClick();
        assertEquals(images[0], image(a));
        a.findViewById(R.id.play).performClick();
        a.findViewById(R.id.imgAlphabet).performClick();
        a.onBackPressed();
        assertEquals(HomeActivity.class.getName(), ouverte(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void alphabet() {
        parcourt(Robolectric.setupActivity(LettresActivity.class), Constants.ALPHABET_IMAGES);
    }

    @Test
    public void chiffres() {
        parcourt(Robolectric.setupActivity(chiffresActivity.class), Constants.ALPHABET_IMAGES_Picture);
    }

    @Test
    public void lesBoutonsBouclentEtLesGlissementsSArretent() {
        Activity a = Robolectric.setupActivity(chiffresActivity.class);
        int[] images = Constants.ALPHABET_IMAGES_Picture;
        glisse(a, 100, 400);
        assertEquals(images[0], image(a));
        a.findViewById(R.id.btnPrev3).performClick();
        assertEquals(images[images.length - 1], image(a));
        glisse(a, 400, 100);
        assertEquals(images[images.length - 1], image(a));
        a.findViewById(R.id.btnNex3).performClick();
        assertEquals(images[0], image(a));
    }
}
