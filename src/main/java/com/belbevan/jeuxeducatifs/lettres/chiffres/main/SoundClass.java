package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays one short raw sound at a time; each player releases itself when its sound ends. */
public class SoundClass {

    private Context context;
    MediaPlayer mPlayer;

    public SoundClass(Context context) {
        this.context = context;
    }

    public void playSound(int sound) {
        mPlayer = MediaPlayer.create(context, sound);
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mPlayer.start();
    }
}
