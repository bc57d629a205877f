/*
 * Checks that the letters, digits and subtraction screens drive their ad banner through its
 * lifecycle. A Robolectric shadow replaces AdView's pause, resume and destroy with methods that
 * record the latest call in etat. Each screen is then taken through pause, resume and destroy, and
 * the state is read after each step. The banner must be the first child of R.id.container_ads.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowView;

/**
 * Registers the shadow for these tests, so every AdView the screens create is backed by
 * ShadowBanniere.
 */
@Config(shadows = BanniereTest.ShadowBanniere.class)
public class BanniereTest extends JeuTest {

    /** Notes the last lifecycle call that a screen made on its banner. */
    @Implements(AdView.class)
    public static class ShadowBanniere extends ShadowView {
        /**
         * Holds only the latest call, so each assertion must come right after the step it checks.
         */
        String etat = "";

        @Implementation
        protected void pause() {
            etat = "pause";
        }

        @Implementation
        protected void resume() {
            etat = "reprise";
        }

        @Implementation
        protected void destroy() {
            etat = "détruite";
        }
    }

    /** The letters, digits and subtraction screens pause, resume and destroy the banner they show. */
    @Test
    public void laBanniereSuitLEcran() {
        Class<?>[] ecrans = {LettresActivity.class, chiffresActivity.class, SoustractionActivity.class};
        for (Class<?> ecran : ecrans) {
            ActivityController<? extends Activity> c =
                    Robolectric.buildActivity(ecran.asSubclass(Activity.class)).setup();
            ViewGroup conteneur = (ViewGroup) c.get().findViewById(R.id.container_ads);
            ShadowBanniere banniere = Shadow.extract(conteneur.getChildAt(0));
            c.pause();
            assertEquals(ecran.getName(), "pause", banniere.etat);
            c.resume();
            assertEquals(ecran.getName(), "reprise", banniere.etat);
            // Destroy needs a stopped activity, hence pause and stop first. That pause overwrites
            // etat again, so only destroy's value is checked.
            c.pause().stop().destroy();
            assertEquals(ecran.getName(), "détruite", banniere.etat);
        }
    }
}
