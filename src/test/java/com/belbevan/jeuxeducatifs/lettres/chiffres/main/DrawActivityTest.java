/*
 * Traces one stroke on the capital and small letter drawing screens, then checks that the next
 * button clears the path and moves on one letter. tracer builds the given activity and sends a
 * down, a move and an up event to its dessin view. It then reads the points recorded on the shadow
 * of that view's chemin path before and after the click.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DrawActivityTest extends JeuTest {

    /** A stroke stays drawn; next wipes it and shows the next letter. */
    private void tracer(Class<? extends DrawMaxActivity> ecran, String premiere, String suivante) {
        DrawMaxActivity activity = Robolectric.buildActivity(ecran).setup().get();
        // The screen must open on the first letter the caller names.
        assertEquals(premiere, activity.lettre.getText().toString());
        activity.dessin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.dessin.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 90, 0));
        activity.dessin.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 90, 0));
        // The shadow's points, as Robolectric's Path.isEmpty() stays false after reset().
        assertFalse(shadowOf(activity.dessin.chemin).getPoints().isEmpty());

        activity.findViewById(R.id.suivant).performClick();
        assertTrue(shadowOf(activity.dessin.chemin).getPoints().isEmpty());
        assertEquals(suivante, activity.lettre.getText().toString());
    }

    @Test
    public void majuscules() {
        // The small-letter screen can only be passed here because it extends DrawMaxActivity.
        tracer(DrawMaxActivity.class, "A", "B");
    }

    @Test
    public void minuscules() {
        tracer(DrawMinActivity.class, "a", "b");
    }
}
