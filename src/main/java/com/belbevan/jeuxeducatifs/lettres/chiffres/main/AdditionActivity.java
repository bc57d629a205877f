/*
 * Runs an addition quiz screen. onCreate builds a fixed list of questions and shuffles it. game
 * then shows the head question as three images and three answer buttons. A tap compares the
 * button's tag with the question's answer, colors the button and plays a sound, and isFind records
 * a correct tap so the next button can drop the head and call game again. When the list is empty,
 * game opens the win screen and finishes. An adaptive banner ad is created in initAdmob and
 * paused, resumed and destroyed along with the activity lifecycle.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.win.ActivityWin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdditionActivity extends AppCompatActivity {
boolean isTestMode;
     Context context;
    List<Question> chiffres;
    AdRequest adRequest;
    TextView choix1, choix2, choix3, suivant;
    ImageView numA, numB, sign;
    /**
     * Set to true by a tap on the button whose tag matches the answer, and reset to false only by
     * the next button after it removes the head question. A wrong tap later in the same round
     * leaves it true.
     */
    boolean isFind;
    /**
     * Holds the most recently created player. Each player is released by its own completion
     * listener, not through this field.
     */
    MediaPlayer mpAdisplay;

    private View adContainer;
    private AdView mAdView;
    /**
     * Backing list that addQuestion appends to and returns, so after onCreate it is the same
     * object as chiffres.
     */
    private List<Question> questions;
    /**
     * Set to the same AdView as mAdView in initAdmob. The lifecycle methods below act on the ad
     * only through this field.
     */
    private AdView mAdMobAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initAdmob, because initAdmob looks up container_ads in it.
        setContentView(R.layout.activity__calcul);
        initAdmob();
        // Must be created before addQuestion runs, since addQuestion adds to this field rather
        // than to a fresh list.
        questions = new ArrayList<>();
        chiffres = new ArrayList<>();
        context = this;
        numA = findViewById(R.id.numA);
        numB = findViewById(R.id.numB);
        sign = findViewById(R.id.sign);
        choix1 = findViewById(R.id.choix1);
        choix2 = findViewById(R.id.choix2);
        choix3 = findViewById(R.id.choix3);
        suivant = findViewById(R.id.suivant);
        // Replaces the empty list created above with the list addQuestion returns. Removals from
        // chiffres therefore also empty questions.
        chiffres = addQuestion();
        // Randomizes the order of the 21 questions, so each visit starts with a different head
        // question while game always reads index 0.
        Collections.shuffle(chiffres);

        game();
        // Moves to the next question only after a correct tap. Otherwise it keeps the current
        // question and shows a toast.
        suivant.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (isFind) {
              // Drops the solved question, so the next game call reads a new head. Once the last
              // one is removed, game opens the win screen.
              chiffres.remove(0);
              isFind = false;
              game();
            } else {
              Toast.makeText(context, " Réponse faux, Trouver la bonne reponse", Toast.LENGTH_SHORT).show();
            }
          }
        });
    }

    private void game() {

        // Reached after the last question has been removed by the next button. The win screen
        // receives the extra "tag" with value "add_sous".
        if (chiffres.isEmpty()) {
            Intent intent = new Intent(context, ActivityWin.class);
            intent.putExtra("tag", "add_sous");
            startActivity(intent);
            finish();
            // Called after finish so that the exit uses the fade animations instead of the default
            // transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        } else {
            Animation animationtop = AnimationUtils.loadAnimation(this, R.anim.enter_from_top);
            numA.startAnimation(animationtop);

            Animation animationbottom = AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom);
            numB.startAnimation(animationbottom);


            // Looks up drawables by name. getIdentifier returns 0 when no drawable has that name,
            // so every image string in the table must match a drawable resource.
            numA.setImageResource(getResources().getIdentifier(chiffres.get(0).getNUMA(), "drawable", getPackageName()));
            numB.setImageResource(getResources().getIdentifier(chiffres.get(0).getNUMB(), "drawable", getPackageName()));
            sign.setImageResource(getResources().getIdentifier(chiffres.get(0).getSIGN(), "drawable", getPackageName()));
            // Resets all three buttons to the neutral color, clearing the win or accent colors
            // from the previous question's taps.
            choix1.setBackgroundResource(R.color.colorPrimary);
            choix2.setBackgroundResource(R.color.colorPrimary);
            choix3.setBackgroundResource(R.color.colorPrimary);
            // The label shows digits through converLettreEnchiffre, while the tag set below keeps
            // the word form that is compared with getANSWER.
            choix1.setText(converLettreEnchiffre(chiffres.get(0).getOPTA()));
            choix2.setText(converLettreEnchiffre(chiffres.get(0).getOPTB()));
            choix3.setText(converLettreEnchiffre(chiffres.get(0).getOPTC()));

            // The tags hold the raw word strings, and the click handlers compare them by equals
            // with the answer string. Example: the row with options "onze", "treiz" and "douz"
            // shows 11, 13 and 12, and only the button tagged "onze" matches.
            choix1.setTag(chiffres.get(0).getOPTA());
            choix2.setTag(chiffres.get(0).getOPTB());
            choix3.setTag(chiffres.get(0).getOPTC());

            // Listeners are set again on every game call, replacing the previous ones. Each
            // handler reads chiffres.get(0) when tapped, so it always checks against the current
            // head question.
            choix1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A match turns the button to colorwin, sets isFind and plays the display
                    // sound. A mismatch plays the failed sound and turns the button to
                    // colorAccent.
                    if (choix1.getTag().equals(chiffres.get(0).getANSWER())) {
                        choix1.setBackgroundResource(R.color.colorwin);
                        isFind = true;
                        // A new player is created on every tap, and its completion listener
                        // releases it once playback ends.
                        mpAdisplay = MediaPlayer.create(context, R.raw.display);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                    } else {
                        mpAdisplay = MediaPlayer.create(context, R.raw.failed);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        choix1.setBackgroundResource(R.color.colorAccent);
                    }

                }
            });


            // Same check as choix1, applied to the second button's tag.
            choix2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (choix2.getTag().equals(chiffres.get(0).getANSWER())) {
                        choix2.setBackgroundResource(R.color.colorwin);
                        isFind = true;
                        mpAdisplay = MediaPlayer.create(context, R.raw.display);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                    } else {
                        mpAdisplay = MediaPlayer.create(context, R.raw.failed);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        choix2.setBackgroundResource(R.color.colorAccent);

                    }

                }
            });

            // Same check as choix1, applied to the third button's tag.
            choix3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if ((choix3.getTag().equals(chiffres.get(0).getANSWER()))) {
                        choix3.setBackgroundResource(R.color.colorwin);
                        isFind = true;
                        mpAdisplay = MediaPlayer.create(context, R.raw.display);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                    } else {
                        mpAdisplay = MediaPlayer.create(context, R.raw.failed);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        choix3.setBackgroundResource(R.color.colorAccent);
                    }

                }
            });


        }

    }

    /**
     * Fills questions with 21 rows of eight strings each and returns that same list. In every row
     * the second string is "plus" and the fourth is "egale", and the last string repeats one of
     * the three strings before it. For example, "cinq", "huit" has options "quatorze", "treiz" and
     * "douz", and the last value is "treiz".
     */
    private List<Question> addQuestion() {
        Question question;
        question = new Question("un", "plus", "un", "egale", "deux", "un", "quatre", "deux");
        questions.add(question);
        question=new Question("deux", "plus", "un", "egale", "quatre", "trois", "deux", "trois");
        questions.add(question);
        question=new Question("un", "plus", "trois", "egale", "deux", "un", "quatre", "quatre");
        questions.add(question);
        question=new Question("quatre", "plus", "un", "egale", "quatre", "cinq", "deux", "cinq");
        questions.add(question);
        question=new Question("six", "plus", "cinq", "egale", "onze", "treiz", "douz", "onze");
        questions.add(question);
        question=new Question("cinq", "plus", "six", "egale", "onze", "dix", "douz", "onze");
        questions.add(question);
        question=new Question("deux", "plus", "neuf", "egale", "dix", "onze", "neuf", "onze");
        questions.add(question);
        question=new Question("huit", "plus", "quatre", "egale", "onze", "douz", "treiz", "douz");
        questions.add(question);
        question=new Question("sept", "plus", "cinq", "egale", "treiz", "dix", "douz", "douz");
        questions.add(question);
        question=new Question("cinq", "plus", "sept", "egale", "dix", "douz", "onze", "douz");
        questions.add(question);
        question=new Question("cinq", "plus", "huit", "egale", "quatorze", "treiz", "douz", "treiz");
        questions.add(question);
        question=new Question("trois", "plus", "huit", "egale", "dix", "neuf", "onze", "onze");
        questions.add(question);

        question=new Question("neuf", "plus", "neuf", "egale", "dixhuit", "dixsept", "seize", "dixhuit");
        questions.add(question);
        question=new Question("huit", "plus", "huit", "egale", "seize", "quinze", "dixsept", "seize");
        questions.add(question);
        question=new Question("neuf", "plus", "huit", "egale", "seize", "dixhuit", "dixsept", "dixsept");
        questions.add(question);
        question=new Question("huit", "plus", "neuf", "egale", "dixhuit", "dixsept", "seize", "dixsept");
        questions.add(question);
        question=new Question("neuf", "plus", "sept", "egale", "seize", "quinze", "dixsept", "seize");
        questions.add(question);
        question=new Question("six", "plus", "neuf", "egale", "dixsept", "quinze", "treiz", "quinze");
        questions.add(question);
        question=new Question("deux", "plus", "zero", "egale", "zero", "trois", "deux", "deux");
        questions.add(question);
        question=new Question("neuf", "plus", "un", "egale", "dix", "zero", "neuf", "dix");
        questions.add(question);
        question=new Question("deux", "plus", "deux", "egale", "quatre", "trois", "deux", "quatre");
        questions.add(question);
        return questions;
    }

    /**
     * Maps number words to digit strings through a chain of equals checks. Any word not listed,
     * including "dix", falls to the final else and gives "10". Example: "dixsept" gives "17", and
     * "dix" gives "10". A null argument throws NullPointerException, because equals is called on
     * it.
     */
    private String converLettreEnchiffre(String stringnumber) {
        if (stringnumber.equals("zero"))
            return "0";
        else if(stringnumber.equals("un"))
            return "1";
        else if(stringnumber.equals("deux"))
            return "2";
        else if(stringnumber.equals("trois"))
            return "3";
        else if(stringnumber.equals("quatre"))
            return "4";
        else if(stringnumber.equals("cinq"))
            return "5";
        else if(stringnumber.equals("six"))
            return "6";
        else if(stringnumber.equals("sept"))
            return "7";
        else if(stringnumber.equals("huit"))
            return "8";
        else if(stringnumber.equals("neuf"))
            return "9";
        else if(stringnumber.equals("onze"))
            return "11";
        else if(stringnumber.equals("douz"))
            return "12";
        else if(stringnumber.equals("treiz"))
            return "13";
        else if(stringnumber.equals("quatorze"))
            return "14";
        else if(stringnumber.equals("quinze"))
            return "15";
        else if(stringnumber.equals("seize"))
            return "16";
        else if(stringnumber.equals("dixsept"))
            return "17";
        else if(stringnumber.equals("dixhuit"))
            return "18";
        else return "10";
    }

    /**
     * Instead of only closing this screen, it opens HomeActivity and finishes this activity, so
     * back always leads to the home screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(context, HomeActivity.class);
        startActivity(intent);

        finish();
    }

    private void initAdmob(){
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Gets a reference to the ad container.
        adContainer = findViewById(R.id.container_ads);

        // Step 1 - Create an AdView and set the ad unit ID.
        mAdView = new AdView(this);
        // Keeps a second reference to the same view, which onPause, onResume and onDestroy use.
        mAdMobAdView = mAdView;
        // The size comes from getAdSize, which needs the window manager. That is why the ad is set
        // up in onCreate after the content view exists.
        mAdView.setAdSize(getAdSize());
        mAdView.setAdUnitId(getString(R.string.admob_banner));
            // The banner is placed centered and sized to its content inside the container found
            // above.
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            ((LinearLayout) adContainer).addView(mAdView, relativeParams);


        // Step 2 - Create and load a request.
            if(getResources().getBoolean(R.bool.istestmode)){
                System.out.println("Testing.... app");
                // The test device ID list is applied through a global request configuration before
                // the request is built, so it affects requests made after this point.
                List<String> testDeviceIds = Arrays.asList("490341D416E8AB595E2C4573D742A550");
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);
                // Test mode is chosen by the istestmode boolean resource. Both branches build an
                // empty request and load it right away.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

            // Step 3 - Set the ad listener.
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
            }else{
                System.out.println("Live Apps");
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                // Step 3 - Set the ad listener.
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
            }
        }

    /**
     * Converts the display width from pixels to density-independent units for the adaptive banner.
     * Example: 1080 pixels at density 2.75 is 392.7, which the int cast truncates to 392.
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
    /**
     * The ad is paused before super.onPause. The null check covers the case where initAdmob has
     * not assigned the view.
     */
    @Override
    public void onPause() {
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }

        super.onPause();
    }
    @Override
    public void onResume() {
        // The ad resumes only after super.onResume has run, mirroring the order used in onPause.
        super.onResume();

        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    /**
     * The ad view is destroyed before the activity's own teardown in super.onDestroy.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdMob adView.
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }

        super.onDestroy();
    }

}
