/*
 * Plays the letter and number memory games on their twelve cards. jouer reads each card's tag as
 * its hidden symbol and checks it against a pattern. It turns one mismatched pair and lets two
 * seconds pass on the main looper so the pair turns back down. Then it clicks every pair of equal
 * tags and expects the win screen to be started.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belbevan.jeuxeducatifs.lettres.chiffres.main.win.ActivityWin;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MemoryTest extends JeuTest {

    @Test
    public void lettres() {
        jouer(MemorylettresActivity.class, "[A-Z]");
    }

    @Test
    public void chiffres() {
        jouer(MemorychiifresActivity.class, "[0-9]");
    }

    /** One wrong pair turns back down, then every pair is found and the win screen opens. */
    private void jouer(Class<? extends MemorylettresActivity> ecran, String symbole) {
        MemorylettresActivity a = Robolectric.buildActivity(ecran).setup().get();
        Object[] s = new Object[12];
        for (int i = 0; i < 12; i++) {
            s[i] = a.cartes[i].getTag();
            assertTrue(((String) s[i]).matches(symbole));
        }
        // Card 1 unless it matches card 0, then card 2, so no symbol may appear three times.
        int autre = s[1].equals(s[0]) ? 2 : 1;
        a.cartes[0].performClick();
        a.cartes[autre].performClick();
        assertEquals("" + s[autre], a.cartes[autre].getText().toString());
        // Two seconds on the main looper run whatever the screen scheduled to hide the pair.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", a.cartes[autre].getText().toString());

        for (int i = 0; i < 12; i++) {
            for (int j = i + 1; j < 12; j++) {
                if (s[i].equals(s[j])) {
                    a.cartes[i].performClick();
                    a.cartes[j].performClick();
                }
            }
        }
        assertEquals(ActivityWin.class.getName(), ouverte(a));
    }
}
