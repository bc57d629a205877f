/*
 * Checks the drag-and-drop screens by dragging tiles onto the picture with synthetic touch events
 * under Robolectric. glisser finds the picture's centre and sorts the tiles into the one whose
 * text equals the activity's mot and another. It drops the wrong tile, then the right one, and
 * checks the tile offsets, the player's data source and the next arrow. deposer sends a down, a
 * move and an up event, and son builds the resource URI that the player is expected to be given.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.util.DataSource;

public class DragTest extends JeuTest {

    @Test
    public void glisserLesLettres() {
        glisser(Robolectric.buildActivity(DragLettresActivity.class).setup().get());
    }

    @Test
    public void glisserLesAnimaux() {
        glisser(Robolectric.buildActivity(DragAnimals.class).setup().get());
    }

    /** Drops a wrong tile then the right one on the centre of the picture. */
    private void glisser(DragLettresActivity a) {
        int[] p = new int[2];
        a.image.getLocationOnScreen(p);
        // Layout must have run, or the centre and the touch points would all be zero.
        assertTrue(a.image.getWidth() > 0 && a.tuiles[0].getWidth() > 0);
        // Centre of the picture on screen: a picture at (40, 100) sized 200 by 300 gives (140,
        // 250).
        float x = p[0] + a.image.getWidth() / 2f, y = p[1] + a.image.getHeight() / 2f;
        // Starting values for when no tile matches; the loop leaves faux on the last tile that
        // does not match.
        TextView juste = a.tuiles[0], faux = a.tuiles[1];
        for (TextView t : a.tuiles) {
            if (t.getText().toString().equals(a.mot)) juste = t; else faux = t;
        }
        deposer(faux, x, y);
        // A rejected tile snaps back to no vertical offset.
        assertEquals(0f, faux.getTranslationY(), 0);
        assertEquals(son(a, R.raw.sound_incorect), shadowOf(a.sound.mPlayer).getDataSource());

        deposer(juste, x, y);
        // The accepted tile keeps a negative, upward offset.
        assertTrue(juste.getTranslationY() < 0);
        assertEquals(son(a, R.raw.sound_correct), shadowOf(a.sound.mPlayer).getDataSource());
        a.lettreviewnext.performClick();
        assertEquals(View.GONE, a.lettreviewnext.getVisibility());
        assertEquals(0f, juste.getTranslationY(), 0);
    }

    private static void deposer(View tuile, float x, float y) {
        int[] t = new int[2];
        tuile.getLocationOnScreen(t);
        // The press starts 5 pixels inside the tile's top-left corner.
        tuile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, t[0] + 5, t[1] + 5, 0));
        tuile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        tuile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static DataSource son(DragLettresActivity a, int id) {
        // Built in the same form as a raw resource URI, so it compares equal to the source the
        // player got for that id.
        return DataSource.toDataSource("android.resource://" + a.getPackageName() + "/" + id);
    }
}
