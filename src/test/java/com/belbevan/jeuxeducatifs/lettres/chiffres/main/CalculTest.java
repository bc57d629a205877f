/*
 * Plays the addition and subtraction screens under Robolectric. For each question at the head of
 * the screen's chiffres list, jouer checks the first operand's picture and clicks the choice whose
 * tag is the answer. It then checks the win colour and presses suivant, until the list is empty.
 * Afterwards it checks the win intent, the win sound and the way home. A third test checks that
 * suivant does not advance after only a wrong answer. The loop relies on the screen removing the
 * head question on each accepted suivant.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.win.ActivityWin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class CalculTest extends JeuTest {

    private static int couleur(Activity a, int id) {
        // Reads the background as a ColorDrawable, so it expects the screens to paint choice
        // buttons with a plain colour.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    /** Answers every question right, checking what each one shows, up to the win screen. */
    private static void jouer(Activity a, List<Question> questions) {
        int[] choix = {R.id.choix1, R.id.choix2, R.id.choix3};
        // Ends only when the screen empties the shared list; a suivant that never removed a
        // question would keep this looping.
        while (!questions.isEmpty()) {
            Question q = questions.get(0);
            ImageView numA = (ImageView) a.findViewById(R.id.numA);
            // Question words name drawables, so the expected id is looked up by name and compared
            // with the resource the ImageView was built from.
            assertEquals(a.getResources().getIdentifier(q.getNUMA(), "drawable", a.getPackageName()),
                    shadowOf(numA.getDrawable()).getCreatedFromResId());
            for (int id : choix) {
                TextView t = (TextView) a.findViewById(id);
                assertTrue(t.getText().toString().matches("[0-9]+"));
                // The shown text is digits, but the tag holds the answer word, so the match is
                // made on the tag.
                if (t.getTag().equals(q.getANSWER())) {
                    t.performClick();
                    assertEquals(a.getColor(R.color.colorwin), couleur(a, id));
                }
            }
            a.findViewById(R.id.suivant).performClick();
        }
        Intent win = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityWin.class.getName(), win.getComponent().getClassName());
        // Both calculation screens send the same "add_sous" tag to the win screen.
        assertEquals("add_sous", win.getStringExtra("tag"));
        assertTrue(a.isFinishing());

        ActivityWin gagne = Robolectric.buildActivity(ActivityWin.class, win).setup().get();
        // The win sound was started (it may have ended already).
        MediaPlayer son = ReflectionHelpers.getField(gagne, "mpVictoire");
        assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(son).getState());
        gagne.findViewById(R.id.accueil).performClick();
        assertEquals(HomeActivity.class.getName(), ouverte(gagne));
    }

    @Test
    public void addition() {
        AdditionActivity a = Robolectric.setupActivity(AdditionActivity.class);
        jouer(a, a.chiffres);
    }

    @Test
    public void soustraction() {
        SoustractionActivity a = Robolectric.setupActivity(SoustractionActivity.class);
        jouer(a, a.chiffres);
    }

    @Test
    public void suivantRefuseAvantLaBonneReponse() {
        AdditionActivity a = Robolectric.setupActivity(AdditionActivity.class);
        Question q = a.chiffres.get(0);
        // Picks whichever of the first two buttons is not the answer, so this click is wrong
        // whatever the shuffle.
        int faux = a.choix1.getTag().equals(q.getANSWER()) ? R.id.choix2 : R.id.choix1;
        a.findViewById(faux).performClick();
        assertEquals(a.getColor(R.color.colorAccent), couleur(a, faux));
        a.suivant.performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The same question object still at the head shows that suivant did not advance.
        assertEquals(q, a.chiffres.get(0));

        a.onBackPressed();
        assertEquals(HomeActivity.class.getName(), ouverte(a));
    }
}
