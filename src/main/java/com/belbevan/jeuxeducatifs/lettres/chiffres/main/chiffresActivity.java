/*
 * Shows one picture at a time from Constants.ALPHABET_IMAGES_Picture and plays its sound from
 * APHABET_SOUND_Picture; both arrays are indexed by position, which starts at 0. The previous/next
 * buttons wrap around the ends, while swipes reported by SimpleGestureFilter stop at the first and
 * last picture. Every move, and every tap on the picture or the play button, goes through
 * playAudio, which releases the previous MediaPlayer before creating a new one. A banner ad is set
 * up in onCreate and follows the activity lifecycle.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.belbevan.jeuxeducatifs.lettres.chiffres.R;
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.helper.Constants;
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.helper.GF.SimpleGestureFilter;

import java.util.Arrays;
import java.util.List;

public class chiffresActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener {

    private ImageView imgAlphabet;

    private Button btnPrevious, btnNext, play;
    private SimpleGestureFilter detector;

    /**
     * Index into both Constants arrays. Each picture index is also used as a sound index, so the
     * sound array must be at least as long as the image array.
     */
    private int position;

    private long lastUpdate = -1;
    private float x, y, z;
    private float last_x, last_y, last_z;
    private static final int SHAKE_THRESHOLD = 800;

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lettresactivity);
        // Plays the sound for position 0 before any view is looked up; playAudio needs only the
        // MediaPlayer.
        playAudio(Constants.APHABET_SOUND_Picture[position]);
        initAdmob();
        imgAlphabet = (ImageView) findViewById(R.id.imgAlphabet);
        // The detector receives every touch through dispatchTouchEvent and reports swipes back to
        // onSwipe.
        detector = new SimpleGestureFilter(this, this);

        imgAlphabet.setImageResource(Constants.ALPHABET_IMAGES_Picture[position]);
        imgAlphabet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(Constants.APHABET_SOUND_Picture[position]);

            }
        });

        btnPrevious = (Button) findViewById(R.id.btnPrev3);
        btnNext = (Button) findViewById(R.id.btnNex3);
        play = (Button) findViewById(R.id.play);

        btnPrevious.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // At the first picture, previous wraps to the last, e.g. with 10 pictures position
                // 0 goes to 9. updateActivity gets the new index before position is assigned, so
                // both end up on the same picture.
                if (position > 0) {
                    updateActivity(position - 1);
                    position = position - 1;
                } else {
                    updateActivity(Constants.ALPHABET_IMAGES_Picture.length - 1);
                    position = Constants.ALPHABET_IMAGES_Picture.length - 1;
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Next wraps from the last index back to 0.
                if (position < Constants.ALPHABET_IMAGES_Picture.length - 1) {
                    updateActivity(position + 1);
                    position = position + 1;
                } else {
                    updateActivity(0);
                    position = 0;
                }
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(Constants.APHABET_SOUND_Picture[position]);
            }
        });
    }

    /**
     * This method will update the activity as per updated position
     *
     * @param pos - Updated position
     */
    private void updateActivity(final int pos) {

        // Shows and plays pos, then replaces the picture's click listener with one bound to pos.
        // The caller still has to update position, which the play button reads.
        imgAlphabet.setImageResource(Constants.ALPHABET_IMAGES_Picture[pos]);
        playAudio(Constants.APHABET_SOUND_Picture[pos]);
        imgAlphabet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(Constants.APHABET_SOUND_Picture[pos]);
            }
        });
    }

    /**
     * This method will play the given audio resource.
     *
     * @param audioSource - audio source to be play
     */
    private void playAudio(final int audioSource) {
        // Stop current playing audio
        stopAudio();
        // Still audio, then reset the mediaPlayer
        if (mediaPlayer != null) {
            // After stopAudio, mediaPlayer is normally null, so reset() runs only if stopAudio's
            // try block threw before clearing the field.
            mediaPlayer.reset();
        }

        // Start playing audio
        mediaPlayer = MediaPlayer.create(this, audioSource);
        // Keeps the screen awake for as long as the sound is playing.
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.start();
    }

    /**
     * Stops any sound in progress, releases the player and nulls the field so a released player is
     * not reused. Any exception is caught and printed, leaving the field unchanged.
     */
    private void stopAudio() {
        try {
            // Still audio, then stop the audio
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            System.out.println("XML Pasing Excpetion = " + e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the gesture detector before normal dispatch, so swipes are seen even
        // when they start on a button or on the picture. Views still receive the event afterwards.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSwipe(int direction) {
        // SWIPE_RIGHT steps back and SWIPE_LEFT steps forward, and other directions are ignored.
        // Unlike the buttons, a swipe past either end stays put but still calls updateActivity,
        // which replays the current sound.
        switch (direction) {
            // swipe towards the previous item
            case SimpleGestureFilter.SWIPE_RIGHT:

                if (position > 0) {
                    updateActivity(position - 1);
                    position = position - 1;
                } else {
                    updateActivity(0);
                    position = 0;
                }
                break;

            // swipe towards the next item
            case SimpleGestureFilter.SWIPE_LEFT:
                if (position < Constants.ALPHABET_IMAGES_Picture.length - 1) {
                    updateActivity(position + 1);
                    position = position + 1;
                } else {
                    updateActivity(Constants.ALPHABET_IMAGES_Picture.length - 1);
                    position = Constants.ALPHABET_IMAGES_Picture.length - 1;
                }
                break;

        }

    }

    @Override
    public void onBackPressed() {
        // Back opens HomeActivity explicitly and finishes this screen.
        Intent intent=new Intent(chiffresActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    private View adContainer;               // layout containing the ad view
    AdRequest adRequest;
    private AdView mAdView;                     // the ad view
    boolean isTestMode;

    private void initAdmob() {

        // ============================= PARTIE ADMOB DEBUT ======================================

        // Init Google AdMob:
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainer = findViewById(R.id.container_ads);

        // Create an ad:
        mAdView = new AdView(this);
        // The lifecycle callbacks use this second reference to pause, resume and destroy the
        // banner.
        mAdMobAdView = mAdView;
        mAdView.setAdSize(getAdSize());
        mAdView.setAdUnitId(getString(R.string.admob_banner));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Here container_ads is cast to RelativeLayout, which matches the params, so
        // lettresactivity must declare it as one.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ((RelativeLayout) adContainer).addView(mAdView, params);
        // Launching the ad
        if (getResources().getBoolean(R.bool.istestmode)) {
            System.out.println("Testing.... app");
            List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                }
            });
        } else {
            System.out.println("Live Apps");
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                }
            });
        }

        // ============================= PARTIE ADMOB FIN ========================================
    }

    /**
     * Ad width in dp is the pixel width divided by density and truncated, e.g. 720 px at density
     * 2.0 gives 360.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume.
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The sound player is released first, then the banner is destroyed, before the activity
        // itself is torn down.
        stopAudio();
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Set in initAdmob and read only by the lifecycle callbacks above.
     */
    private AdView mAdMobAdView;
}
