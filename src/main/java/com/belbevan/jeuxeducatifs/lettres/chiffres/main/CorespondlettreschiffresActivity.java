/*
 * Runs a number-sequence quiz. Three consecutive numbers from 0 to 30 are shown in aa, bb and cc,
 * with one of them replaced by "--". The player fills the gap by tapping one of three egg buttons,
 * which hold the missing number and two other numbers from the same range. findAlphabet builds
 * each round and installs one shared click listener, and the choix fields and answerNActive flags
 * are the state passed between the two; a correct tap reveals the next arrow, whose click resets
 * the buttons and calls findAlphabet for a new round. The activity also places an adaptive banner
 * ad and forwards pause, resume and destroy to it.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CorespondlettreschiffresActivity extends AppCompatActivity {
    public final static String TAG = "QuizAlphabet3Fragment";
    /**
     * Each flag stands for one gap slot, aa, bb and cc in that order; the click listener accepts a
     * label as correct for a slot only when it equals that slot's number and the slot's flag is
     * true.
     */
    boolean answer1Active, answer2Active ;
   boolean answer3Active = false ;
    /**
     * The three consecutive numbers of the current round, smallest first, taken out of alpha by
     * findAlphabet.
     */
    String choix1, choix2, choix3;
    private TextView aa, bb, cc;
    int index;
    int conteur;
    private ImageView array;
    private Button choi1, choi2, choi3, choi4;
    Animation shake, bounce;
    private Button next;
    SoundClass sound ;
    /**
     * alpha is the pool of numbers still available in this round; answers holds the three button
     * labels, the hidden number plus two distractors.
     */
    List<String> alpha ;
    List<String> answers ;
    private ImageView lettreviewnext;
    private ImageView info, image_fouter;

    Random picker;
    private boolean isTestMode;
    private View adContainer;
    private AdView mAdView, mAdMobAdView;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, including the ones inside
        // initAdmob.
        setContentView(R.layout.activity_lettres_chiffres_pro);
         sound = new SoundClass(this);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        lettreviewnext = (ImageView) findViewById(R.id.lettreviewnext);
        initAdmob();
        aa = (TextView) findViewById(R.id.aa);
        bb = (TextView) findViewById(R.id.bb);
        cc = (TextView) findViewById(R.id.cc);
        array = (ImageView)findViewById(R.id.array);
        array.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom back navigation
                finish();
            }
        });
        // Starts the first round; every later round is started from the next arrow's click
        // handler.
        findAlphabet();
    }
    public void findAlphabet() {
        // Both lists are rebuilt on each call, so numbers used in earlier rounds can appear again
        // and the previous round's labels are gone.
        alpha = new ArrayList<String>();
        answers = new ArrayList<String>();
        alpha.add("0");
        alpha.add("1");
        alpha.add("2");
        alpha.add("3");
        alpha.add("4");
        alpha.add("5");
        alpha.add("6");
        alpha.add("7");
        alpha.add("8");
        alpha.add("9");
        alpha.add("10");
        alpha.add("11");
        alpha.add("12");
        alpha.add("13");
        alpha.add("14");
        alpha.add("15");
        alpha.add("16");
        alpha.add("17");
        alpha.add("18");
        alpha.add("19");
        alpha.add("20");
        alpha.add("21");
        alpha.add("22");
        alpha.add("23");
        alpha.add("24");
        alpha.add("25");
        alpha.add("26");
        alpha.add("27");
        alpha.add("28");
        alpha.add("29");
        alpha.add("30");

        picker = new Random();
        Random picker1 = new Random();

        // cid is the index of the largest run number; clamping to 2 keeps cid - 2 a valid index,
        // so draws of 0, 1 and 2 all give the run 0, 1, 2, which comes up three times as often as
        // any other run.
        int cid = picker.nextInt(alpha.size());
        int aid = picker1.nextInt(3);
        if (cid < 2) {
            cid = 2;
        }

        // Removing from the highest index down leaves the lower positions untouched, so the three
        // removals take original positions cid, cid - 1 and cid - 2; for cid = 10 that gives "8",
        // "9", "10" and leaves 28 numbers in alpha.
        choix3 = alpha.remove(cid);
        choix2 = alpha.remove(cid - 1);
        choix1 = alpha.remove(cid - 2);
        conteur = 3;
        index = (alpha.size()-(conteur));
        conteur = conteur+3;
        // aid picks the slot that shows "--"; that slot's number is added to answers as the
        // correct choice and the slot's flag is set for the listener.
        switch (aid) {
            case 0:
                aa.setText("--");
                bb.setText(choix2);
                answer1Active = true;
                cc.setText(choix3);
                answers.add(choix1);
                break;

            case 1:
                aa.setText(choix1);
                bb.setText("--");
                cc.setText(choix3);
                answer2Active = true;
                answers.add(choix2);
                break;

            case 2:
                aa.setText(choix1);
                bb.setText(choix2);
                cc.setText("--");
                answers.add(choix3);
                answer3Active = true;
                break;
        }

        // The first distractor is removed from alpha, so the second, read with get, cannot repeat
        // it; both come from the 28 numbers left, so neither equals a number of the run.
        answers.add(alpha.remove(picker.nextInt(alpha.size())));
        answers.add(alpha.get(picker.nextInt(alpha.size())));

        // Shuffling places the correct number on any of the three buttons with equal chance.
        Collections.shuffle(answers);

        // One listener serves all three buttons; it reads the tapped label and tests it against
        // each slot in order.
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Button button = (Button) v;
                // A correct tap writes the number into the gap, marks the button, shakes it, plays
                // the correct sound and reveals the next arrow.
                if((button.getText().toString().equals(choix1)) && answer1Active == true){
                    aa.setText(choix1);
                    button.setBackgroundResource(R.drawable.oeuf_juste);
                    button.startAnimation(shake);
                    sound.playSound(R.raw.sound_correct);

                    lettreviewnext.setVisibility(View.VISIBLE);
                    // The arrow's handler is replaced on each correct tap; it clears the shake and
                    // background from the three buttons, hides the arrow and starts a new round.
                    lettreviewnext.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            for(Button bn:new Button[]{choi1,choi2,choi3}){
                                bn.clearAnimation();
                                shake.cancel();
                                bn.setBackgroundResource(R.drawable.oeuf);
                                lettreviewnext.setVisibility(View.GONE);

                            }
                            findAlphabet();
                        }
                    });

                } else if((button.getText().toString().equals(choix2)) && answer2Active == true){
                    bb.setText(choix2);
                    button.setBackgroundResource(R.drawable.oeuf_juste);
                    button.startAnimation(shake);
                    sound.playSound(R.raw.sound_correct);
                    lettreviewnext.setVisibility(View.VISIBLE);
                    lettreviewnext.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            for(Button bn:new Button[]{choi1,choi2,choi3}){
                                bn.clearAnimation();
                                shake.cancel();
                                bn.setBackgroundResource(R.drawable.oeuf);
                                lettreviewnext.setVisibility(View.GONE);

                            }
                            findAlphabet();
                        }
                    });

                }
                else if((button.getText().toString().equals(choix3))  && answer3Active == true){
                    cc.setText(choix3);
                    button.setBackgroundResource(R.drawable.oeuf_juste);
                    button.startAnimation(shake);
                    sound.playSound(R.raw.sound_correct);
                    lettreviewnext.setVisibility(View.VISIBLE);
                    lettreviewnext.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            for(Button bn:new Button[]{choi1,choi2,choi3}){
                                bn.clearAnimation();
                                shake.cancel();
                                bn.setBackgroundResource(R.drawable.oeuf);
                                lettreviewnext.setVisibility(View.GONE);

                            }
                            findAlphabet();
                        }
                    });

                }
                else {
                    // Any other label gets the fail background and sound; the round stays open, so
                    // the player can tap another button.
                    button.setBackgroundResource(R.drawable.oeuf_fail);
                    sound.playSound(R.raw.sound_incorect);

                }

            }
        };

        // The buttons are looked up and given the listener again each round, which replaces the
        // listener set in the previous round.
        choi1 = (Button) findViewById(R.id.choix1);
        choi1.setOnClickListener(listener1);
        choi2 = (Button) findViewById(R.id.choix2);
        choi2.setOnClickListener(listener1);
        choi3 = (Button) findViewById(R.id.choix3);
        choi3.setOnClickListener(listener1);

        // answers always holds exactly three entries at this point: the answer and two distractors.
        choi1.setText(answers.get(0));
        choi2.setText(answers.get(1));
        choi3.setText(answers.get(2));

    }




    @Override
    public void onPause() {
        super.onPause();
        // The banner is paused, resumed and destroyed along with the activity.
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume because the bars can reappear while the activity is in the
        // background; with IMMERSIVE_STICKY a swipe shows them briefly before they hide again.
        View decorView = getWindow().getDecorView();
// Hide the status and navigation bars.
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);

        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
    }


//Ads
private void initAdmob(){
    // The completion callback is empty, so the banner below is created and loaded without waiting
    // for initialization to finish.
    MobileAds.initialize(CorespondlettreschiffresActivity.this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    });
    adContainer = findViewById(R.id.container_ads);

    mAdView = new AdView(CorespondlettreschiffresActivity.this);
    // Both fields hold the same AdView; the lifecycle methods use mAdMobAdView.
    mAdMobAdView = mAdView;
    mAdView.setAdSize(getAdSize());
    mAdView.setAdUnitId(getString(R.string.admob_banner));
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

    ((LinearLayout) adContainer).addView(mAdView, params);
    // The istestmode boolean resource picks the branch; in test mode the test device list is
    // registered with the SDK before the request is built and loaded.
    if (getResources().getBoolean(R.bool.istestmode)) {
        System.out.println("Testing.... app");
        List<String> testDeviceIds = Arrays.asList("490341D416E8AB595E2C4573D742A550");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The failure handler is empty in both branches, so a failed load has no further effect
        // here.
        mAdView.setAdListener(new AdListener(){

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });

    } else {
        System.out.println("Live Apps");
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
    }

}
    /**
     * Returns an anchored adaptive banner size for the current orientation, computed from the
     * display width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The SDK expects the width in density-independent pixels: a 1080-pixel-wide screen at
        // density 2.75 gives 1080 / 2.75 ≈ 392.7, truncated to 392, and the SDK picks the banner
        // height for that width.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                CorespondlettreschiffresActivity.this, adWidth);
    }


}
