/*
 * Serves as the game menu: each tapped text entry opens one learning game, plays a short tap sound
 * and sometimes pauses the background music. After every tap it may show a full-screen
 * interstitial ad, chosen by a random draw from 1 to 100. Background music is held in the static
 * helper on SplashActivity and shared with other screens. This screen resumes that music when it
 * becomes active and pauses it when it leaves the foreground.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belbevan.jeuxeducatifs.lettres.chiffres.R;

import java.util.Arrays;
import java.util.List;

public class HomeActivity extends Activity implements  View.OnClickListener {

    /**
     * Menu entries are looked up in onCreate, and each click is routed through onClick by its view
     * id.
     */
    TextView LettresActivity, chiffresActivity;
    TextView DrawMinActivity, DrawMaxActivity;
    TextView DragLettresActivity, DragAnimals;
    TextView CorespondimageActivity, CorespondlettresActivity, CorespondlettrechiffresActivity, CorespondimageschiffresActivity;
    TextView MemoryABC;
    TextView Memoireabcd;
    /**
     * The short selection sound is played on every menu tap. It is created once in onCreate,
     * reused for every tap and released in onDestroy.
     */
    MediaPlayer mpAdisplay;
    TextView Activity_Addition_Moyen,Activity_Soustraction_Moyen;



    private MediaPlayer mediaPlayer;

    int id;
    boolean isTestMode;
    AdRequest adRequest;

    private com.google.android.gms.ads.AdView mAdMobAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricipaux_main);



        LettresActivity = (TextView) findViewById(R.id.alphabet);
        chiffresActivity = (TextView) findViewById(R.id.pratiquer);

        DrawMaxActivity = (TextView) findViewById(R.id.max);
        DrawMinActivity = (TextView) findViewById(R.id.min);

        DragLettresActivity = (TextView) findViewById(R.id.Dron);
        DragAnimals = (TextView) findViewById(R.id.Drof);



        MemoryABC = (TextView) findViewById(R.id.memABC);
        Memoireabcd = (TextView) findViewById(R.id.memabcd);



        CorespondimageActivity = (TextView) findViewById(R.id.bt_one);
        CorespondlettresActivity = (TextView) findViewById(R.id.bt_two);

        CorespondimageschiffresActivity = (TextView) findViewById(R.id.btn_three);
        CorespondlettrechiffresActivity = (TextView) findViewById(R.id.btn_for);


        Activity_Addition_Moyen = (TextView)findViewById(R.id.btn_one);
        Activity_Soustraction_Moyen = (TextView)findViewById(R.id.btn_two);


        mpAdisplay = MediaPlayer.create(HomeActivity.this, R.raw.selection);


        // The activity is the single listener for all fourteen entries, and onClick tells them
        // apart by view id.
        LettresActivity.setOnClickListener(this);
        chiffresActivity.setOnClickListener(this);

        DrawMaxActivity.setOnClickListener(this);
        DrawMinActivity.setOnClickListener(this);

        DragLettresActivity.setOnClickListener(this);
        DragAnimals.setOnClickListener(this);

        MemoryABC.setOnClickListener(this);
        Memoireabcd.setOnClickListener(this);

        CorespondimageActivity.setOnClickListener(this);
        CorespondlettresActivity.setOnClickListener(this);
        CorespondlettrechiffresActivity.setOnClickListener(this);
        CorespondimageschiffresActivity.setOnClickListener(this);



        Activity_Addition_Moyen.setOnClickListener(this);
        Activity_Soustraction_Moyen.setOnClickListener(this);

    }
    @Override
    public void onBackPressed() {
        // Back leaves the menu; finish() ends this activity after the default back handling.
        super.onBackPressed();

        finish();
    }

    @Override
    public void onClick(View v) {




            // Each branch follows the same order: launch the chosen game, play the tap sound,
            // pause the shared music for some games, then roll for an interstitial. The checks are
            // separate ifs, but the ids are distinct, so at most one matches a tap.
            if (v.getId() == R.id.alphabet) {

                startActivity(new Intent(HomeActivity.this, LettresActivity.class));
                mpAdisplay.start();
                SplashActivity.mSoundHelper.pausem();
                initAdmobInterstitiel();


            }

            if (v.getId() == R.id.pratiquer) {

                startActivity(new Intent(HomeActivity.this, chiffresActivity.class));
                mpAdisplay.start();
                SplashActivity.mSoundHelper.pausem();
                initAdmobInterstitiel();

            }


            if (v.getId() == R.id.max) {
                startActivity(new Intent(HomeActivity.this, DrawMaxActivity.class));
                mpAdisplay.start();
                SplashActivity.mSoundHelper.pausem();
                initAdmobInterstitiel();

            }
            if (v.getId() == R.id.min) {
                startActivity(new Intent(HomeActivity.this, DrawMinActivity.class));
                mpAdisplay.start();
                SplashActivity.mSoundHelper.pausem();
                initAdmobInterstitiel();
            }

            // The drag, memory, number-matching and arithmetic entries skip pausem here. The music
            // is still paused in onPause when this screen leaves the foreground.
            if (v.getId() == R.id.Dron) {

                startActivity(new Intent(HomeActivity.this, DragLettresActivity.class));
                mpAdisplay.start();
                initAdmobInterstitiel();

            }
            if (v.getId() == R.id.Drof) {

                startActivity(new Intent(HomeActivity.this, DragAnimals.class));
                mpAdisplay.start();
                initAdmobInterstitiel();
            }

            if (v.getId() == R.id.memABC) {
                startActivity(new Intent(HomeActivity.this, MemorylettresActivity.class));
                mpAdisplay.start();
                initAdmobInterstitiel();

            }

            if (v.getId() == R.id.memabcd) {
                startActivity(new Intent(HomeActivity.this, MemorychiifresActivity.class));
                mpAdisplay.start();
                initAdmobInterstitiel();

            }

            if (v.getId() == R.id.bt_one) {

                startActivity(new Intent(HomeActivity.this, CorespondimageActivity.class));
                mpAdisplay.start();
                SplashActivity.mSoundHelper.pausem();
                initAdmobInterstitiel();


            }
            if (v.getId() == R.id.bt_two) {

                startActivity(new Intent(HomeActivity.this, CorespondlettresActivity.class));
                mpAdisplay.start();
                SplashActivity.mSoundHelper.pausem();
                initAdmobInterstitiel();

            }

            if (v.getId() == R.id.btn_three) {
                startActivity(new Intent(HomeActivity.this, CorespondimageschiffresActivity.class));
                mpAdisplay.start();
                initAdmobInterstitiel();
            }
            if (v.getId() == R.id.btn_for) {

                startActivity(new Intent(HomeActivity.this, CorespondlettreschiffresActivity.class));
                mpAdisplay.start();
                initAdmobInterstitiel();

            }

            if (v.getId() == R.id.btn_one) {
                startActivity(new Intent(HomeActivity.this, AdditionActivity.class));
                mpAdisplay.start();
                initAdmobInterstitiel();

            }

            if (v.getId() == R.id.btn_two) {

                startActivity(new Intent(HomeActivity.this, SoustractionActivity.class));
                mpAdisplay.start();
                initAdmobInterstitiel();

            }

            }




    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the tap-sound player before the base teardown, so it must not be used after
        // this point.
        mpAdisplay.release();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are reapplied whenever the window regains focus, such as after
        // returning from a game or an ad, so the status and navigation bars stay hidden.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
    /********************AdMob interestitiel**********************/
    private InterstitialAd mInterstitialAd;

    /**
     * Decides whether to show an interstitial after a menu tap. Test mode first registers a test
     * device with the SDK and then shows an ad on a draw of 18 or less out of 100. Live mode shows
     * one on 19 or less. For example, a draw of 18 shows an ad in both modes, 19 only in live
     * mode, and 20 in neither.
     */
    void initAdmobInterstitiel() {

        // The local flag shadows the field, so only the boolean resource decides the mode.
        boolean isTestMode = getResources().getBoolean(R.bool.istestmode);
        adRequest = null;
        if (isTestMode == true) {
            System.out.println("Testing.... app");
            List<String> testDeviceIds = Arrays.asList("1fe25bfa-559d-4f6b-89b6-826778");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);

            int rand = randomNum(1, 100);
            if (rand <= 18) {


                displayInterstitial();
            }

        } else {
            System.out.println("Live Apps");

            int rand = randomNum(1, 100);
            if (rand <= 19) {

                displayInterstitial();
            }


        }
    }

    /**
     * Returns a uniform integer in [min, max] inclusive: Math.random() in [0,1) is scaled by the
     * range size, shifted by min and floored. For min 1 and max 100, a random value of 0.995 gives
     * 99.5 + 1 = 100.5, which floors to 100, while 0.0 gives 1.
     */
    public int randomNum(int min, int max) {

        double d = Math.random() * (max - min + 1) + min;
        int result = (int) Math.floor(d);

        Log.d("rrrr", result + "");
        return result;

    }

    public void displayInterstitial() {
        // Each call builds a fresh request and loads a new ad; nothing is kept from earlier taps.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.admob_intersitital), adRequest, new InterstitialAdLoadCallback() {
            // The ad is shown as soon as it loads, attached to this activity, so loading and
            // showing happen in one step with no separate show call.
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(HomeActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the reference is cleared and nothing is shown, and the chosen game
                // has already been started.
                mInterstitialAd = null;
            }
        });
    }


    @Override
    protected void onResume() {

        super.onResume();
        // The background music lives in the helper held by SplashActivity. This screen resumes it
        // when it becomes active and pauses it again in onPause.
        SplashActivity.mSoundHelper.resumem();

    }

    @Override
    protected void onPause() {



        super.onPause();
        SplashActivity.mSoundHelper.pausem();



    }


}
