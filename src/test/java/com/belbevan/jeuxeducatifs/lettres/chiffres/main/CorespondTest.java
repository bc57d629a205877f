/*
 * Plays one round of the missing-letter and missing-number screens. joue reads cells aa, bb and
 * cc, finds the one showing "--" and works out the hidden value from a neighbour. It then clicks a
 * wrong button and the right one, checking backgrounds, the last sound and the filled hole. Last,
 * it uses the next arrow and the array view, checking that a new round has a hole and that the
 * screen finishes. Sounds are read from the SoundClass's latest player, so each check must follow
 * its own click.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CorespondTest extends JeuTest {

    @Test
    public void lettreManquante() {
        CorespondlettresActivity a = Robolectric.setupActivity(CorespondlettresActivity.class);
        joue(a, a.sound, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    @Test
    public void nombreManquant() {
        CorespondlettreschiffresActivity a = Robolectric.setupActivity(CorespondlettreschiffresActivity.class);
        joue(a, a.sound, null);
    }

    private static String texte(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Checks one round, plays a wrong choice, the right one, then the next arrow. */
    private static void joue(Activity a, SoundClass son, String lettres) {
        String[] suite = {texte(a, R.id.aa), texte(a, R.id.bb), texte(a, R.id.cc)};
        int trou = java.util.Arrays.asList(suite).indexOf("--");
        // The first cell is the neighbour unless it is the hole, so the neighbour always shows a
        // value.
        int voisin = trou == 0 ? 1 : 0;
        // Consecutive letters or numbers 0 to 30: the hidden one is known from a neighbour.
        String cache = lettres != null
                ? "" + lettres.charAt(lettres.indexOf(suite[voisin]) + trou - voisin)
                : "" + (Integer.parseInt(suite[voisin]) + trou - voisin);
        Button juste = null, faux = null;
        for (int id : new int[] {R.id.choix1, R.id.choix2, R.id.choix3}) {
            Button b = (Button) a.findViewById(id);
            // Assumes exactly one button shows cache; faux ends as the last of the other two.
            if (b.getText().toString().equals(cache)) juste = b; else faux = b;
        }

        faux.performClick();
        assertEquals(R.drawable.oeuf_fail, shadowOf(faux.getBackground()).getCreatedFromResId());
        // mPlayer holds only the most recently created player, so this reads the sound of the
        // click just made.
        assertEquals(R.raw.sound_incorect, shadowOf(son.mPlayer).getSourceResId());

        juste.performClick();
        assertEquals(cache, texte(a, new int[] {R.id.aa, R.id.bb, R.id.cc}[trou]));
        assertEquals(R.drawable.oeuf_juste, shadowOf(juste.getBackground()).getCreatedFromResId());
        assertEquals(R.raw.sound_correct, shadowOf(son.mPlayer).getSourceResId());
        View suivant = a.findViewById(R.id.lettreviewnext);
        assertEquals(View.VISIBLE, suivant.getVisibility());

        suivant.performClick();
        assertEquals(View.GONE, suivant.getVisibility());
        assertEquals(R.drawable.oeuf, shadowOf(faux.getBackground()).getCreatedFromResId());
        // The new round's values are random, so only the presence of a hole is checked.
        assertTrue((texte(a, R.id.aa) + texte(a, R.id.bb) + texte(a, R.id.cc)).contains("--"));

        a.findViewById(R.id.array).performClick();
        assertTrue(a.isFinishing());
    }
}
