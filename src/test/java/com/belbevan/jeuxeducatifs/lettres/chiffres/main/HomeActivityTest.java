/*
 * Walks the home menu: each listed button must start its game's activity while the home screen's
 * player keeps playing. Then back must finish the screen, and destroy must bring that player to
 * its end state. The static sound helper that SplashActivity holds is set first, as no splash
 * screen runs here.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class HomeActivityTest extends JeuTest {

    @Test
    public void chaqueEntreeOuvreSonJeu() {
        SplashActivity.mSoundHelper = new SoundHelper(RuntimeEnvironment.getApplication());
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        // Pairs of a button id and the activity class its click should start; the loop casts both
        // back from Object.
        Object[][] entrees = {
                {R.id.alphabet, LettresActivity.class}, {R.id.pratiquer, chiffresActivity.class},
                {R.id.max, DrawMaxActivity.class}, {R.id.min, DrawMinActivity.class},
                {R.id.Dron, DragLettresActivity.class}, {R.id.Drof, DragAnimals.class},
                {R.id.memABC, MemorylettresActivity.class}, {R.id.memabcd, MemorychiifresActivity.class},
                {R.id.bt_one, CorespondimageActivity.class}, {R.id.bt_two, CorespondlettresActivity.class},
                {R.id.btn_three, CorespondimageschiffresActivity.class},
                {R.id.btn_for, CorespondlettreschiffresActivity.class},
                {R.id.btn_one, AdditionActivity.class}, {R.id.btn_two, SoustractionActivity.class}};
        for (Object[] entree : entrees) {
            home.findViewById((Integer) entree[0]).performClick();
            // ouverte takes the next started intent off the queue, so each click is checked
            // against its own intent only.
            assertEquals(((Class<?>) entree[1]).getName(), ouverte(home));
            assertTrue(home.mpAdisplay.isPlaying());
        }

        // The interstitial is loaded through the stand-in, which serves none.
        home.displayInterstitial();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Drives the lifecycle to destroyed so that the player's release can be checked.
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(home.mpAdisplay).getState());
    }
}
