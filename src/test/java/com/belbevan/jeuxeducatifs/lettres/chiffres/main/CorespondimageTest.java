/*
 * Drives the picture-matching screens under Robolectric through one round each: a wrong choice,
 * the right one, then the next arrow. Both tests build an activity and hand it, with an image
 * table and a symbol string, to joue. joue finds the answer through the activity's reponse field
 * and checks button backgrounds, the shared player's sound resource and the arrow's visibility.
 * The symbol string must follow the image table's order, since the new answer's index in it picks
 * the expected picture.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.helper.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CorespondimageTest extends JeuTest {

    @Test
    public void imageLettre() {
        joue(Robolectric.buildActivity(CorespondimageActivity.class).setup().get(),
                Constants.ALPHABET_IMAGES, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    @Test
    public void imageChiffre() {
        joue(Robolectric.buildActivity(CorespondimageschiffresActivity.class).setup().get(),
                Constants.ALPHABET_IMAGES_Picture, "0123456789");
    }

    /** A wrong choice, the right one, then the next arrow. */
    private void joue(CorespondimageActivity a, int[] images, String symboles) {
        ImageView image = a.findViewById(R.id.image);
        View suivant = a.findViewById(R.id.lettreviewnext);
        Button[] choix = { a.findViewById(R.id.choix1), a.findViewById(R.id.choix2), a.findViewById(R.id.choix3) };

        // Takes the second button if the first holds the answer, else the first, so this needs the
        // answer to sit on at most one of those two.
        Button faux = choix[0].getText().equals(a.reponse) ? choix[1] : choix[0];
        faux.performClick();
        assertEquals(R.drawable.oeuf_fail, fond(faux));
        // The shared player is read after the click, so it shows the last sound started.
        assertEquals(R.raw.sound_incorect, shadowOf(a.sound.mPlayer).getSourceResId());

        // Each button whose text equals the answer is clicked, and each must turn to the
        // right-answer egg.
        for (Button b : choix) {
            if (b.getText().equals(a.reponse)) {
                b.performClick();
                assertEquals(R.drawable.oeuf_juste, fond(b));
            }
        }
        assertEquals(R.raw.sound_correct, shadowOf(a.sound.mPlayer).getSourceResId());
        assertEquals(View.VISIBLE, suivant.getVisibility());

        suivant.performClick();
        assertEquals(View.GONE, suivant.getVisibility());
        for (Button b : choix) {
            assertEquals(R.drawable.oeuf, fond(b));
        }
        // The new round shows the picture of its answer.
        assertEquals(images[symboles.indexOf(a.reponse)], shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /**
     * Resource id a view's background was created from, read through its Robolectric shadow.
     */
    private static int fond(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
