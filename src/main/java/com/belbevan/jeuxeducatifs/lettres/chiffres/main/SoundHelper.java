package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.content.Context;
import android.media.MediaPlayer;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;

/** Background music: one tune played in a loop, paused and resumed by the home menu. */
public class SoundHelper {

    MediaPlayer mMusique;

    public SoundHelper(Context context) {
        mMusique = MediaPlayer.create(context, R.raw.musique);
        mMusique.setLooping(true);
    }

    public void pausem() {
        if (mMusique.isPlaying()) {
            mMusique.pause();
        }
    }

    public void resumem() {
        if (!mMusique.isPlaying()) {
            mMusique.start();
        }
    }
}
