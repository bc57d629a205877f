/*
 * Plays the victory sound when the screen is created and offers an accueil button that acts like
 * the back key: both open HomeActivity and finish this screen. The player made in onCreate is
 * released in onDestroy, so it lives exactly as long as the screen.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main.win;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.HomeActivity;

/** Shown when a game is won: congratulates, plays the win sound and leads back to the menu. */
public class ActivityWin extends Activity {

    MediaPlayer mpVictoire;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win);

        mpVictoire = MediaPlayer.create(this, R.raw.victoire);
        mpVictoire.start();

        Button accueil = (Button) findViewById(R.id.accueil);
        accueil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the button through the back-key method, so both ways out stay the same.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(ActivityWin.this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        mpVictoire.release();
        super.onDestroy();
    }
}
