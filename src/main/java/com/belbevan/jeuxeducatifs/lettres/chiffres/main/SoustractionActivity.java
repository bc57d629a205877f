/*
 * Runs a subtraction quiz. It builds a fixed set of questions, shuffles them, and shows the head
 * of the list as three images plus three numeric choices. Tapping a choice compares that choice's
 * word tag with the question's answer, colours the choice and plays a success or failure sound. A
 * correct tap sets isFind, and the "next" control requires it before dropping the head question
 * and calling game() again. Once the list is empty, game() opens the win screen instead. A banner
 * ad is created in onCreate and is paused, resumed and destroyed along with the activity.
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

public class SoustractionActivity extends AppCompatActivity {

    ImageView numA,numB,sign;
    TextView choix1,choix2,choix3,suivant;
    Context context;
    MediaPlayer mpAdisplay;
    /**
     * Set true once the current question has been answered correctly. It goes back to false only
     * when the next question is loaded, so a later wrong tap on the same question does not clear
     * it.
     */
    boolean  isFind;
    /**
     * Questions still to be solved. Index 0 is always the one on screen, and solved entries are
     * removed from the front.
     */
    List<Question> chiffres;
    /**
     * Filled by addQuestion(), which returns this same list, so after onCreate chiffres and
     * questions refer to one list object.
     */
    private List<Question> questions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__calcul);
        // initAdmob needs the inflated layout because it looks up container_ads, so it must run
        // after setContentView.
        initAdmob();
        questions=new ArrayList<>();
        chiffres = new ArrayList<Question>();
        context = this;
        numA =(ImageView)findViewById(R.id.numA);
        numB =(ImageView) findViewById(R.id.numB);
        sign = (ImageView) findViewById(R.id.sign);
        choix1=(TextView) findViewById(R.id.choix1);
        choix2=(TextView) findViewById(R.id.choix2);
        choix3=(TextView) findViewById(R.id.choix3);
        suivant = (TextView) findViewById(R.id.suivant);
        chiffres=addQuestion();
        // Shuffling once here gives a random question order on each launch. game() then only ever
        // reads element 0.
        Collections.shuffle(chiffres);
        game();

        suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving on requires a correct answer to the current question. Otherwise a toast
                // asks for the right answer and the same question stays.
                if (isFind){
                    chiffres.remove(0);
                    isFind=false;
                    game();
                }else {
                    Toast.makeText(context," Réponse faux, Trouver la bonne reponse",Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
    /**
     * Shows the question at index 0 or, when none remain, ends the quiz. The images are found by
     * drawable name from the question's word strings through getIdentifier, which yields id 0 for
     * a name with no matching drawable.
     */
    private void game(){
        if (chiffres.isEmpty()){
            Intent intent=new Intent(context, ActivityWin.class);
            // Passes "add_sous" under the key "tag" for ActivityWin to read.
            intent.putExtra("tag","add_sous");
            startActivity(intent);
           // finish() keeps this finished quiz off the back stack behind the win screen.
           finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        }else {
            Animation enterFromTop = AnimationUtils.loadAnimation(this, R.anim.enter_from_top);
            numA.startAnimation(enterFromTop);
            Animation enterFromBottom = AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom);
            numB.startAnimation(enterFromBottom);
            numA.setImageResource(getResources().getIdentifier(chiffres.get(0).getNUMA(),"drawable",getPackageName()));
            numB.setImageResource(getResources().getIdentifier(chiffres.get(0).getNUMB(),"drawable",getPackageName()));
            sign.setImageResource(getResources().getIdentifier(chiffres.get(0).getSIGN(),"drawable",getPackageName()));
            // All three choices go back to the neutral colour so the previous question's green or
            // red highlight does not carry over.
            choix1.setBackgroundResource(R.color.colorPrimary);
            choix2.setBackgroundResource(R.color.colorPrimary);
            choix3.setBackgroundResource(R.color.colorPrimary);
            // The label shows the digit form, e.g. "trois" is shown as "3". The tags set just
            // below keep the word itself, so the answer check compares words, not digits.
            choix1.setText(converLettreEnchiffre(chiffres.get(0).getOPTA()));
            choix2.setText(converLettreEnchiffre(chiffres.get(0).getOPTB()));
            choix3.setText(converLettreEnchiffre(chiffres.get(0).getOPTC()));
            choix1.setTag(chiffres.get(0).getOPTA());
            choix2.setTag(chiffres.get(0).getOPTB());
            choix3.setTag(chiffres.get(0).getOPTC());
            // The listeners are replaced on every game() call. Each one reads chiffres.get(0) when
            // tapped, so it checks against the question currently shown.
            choix1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A correct tap turns the choice colorwin, sets isFind and plays the display
                    // sound. A wrong tap plays the failed sound and turns only this choice
                    // colorAccent.
                    if (choix1.getTag().equals(chiffres.get(0).getANSWER()))
                    {
                        choix1.setBackgroundResource(R.color.colorwin);
                        isFind=true;
                        // Each tap creates a new MediaPlayer that releases itself when playback
                        // completes. mpAdisplay only holds the most recent one.
                        mpAdisplay=MediaPlayer.create(context,R.raw.display);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                    }else {
                        mpAdisplay=MediaPlayer.create(context,R.raw.failed);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        choix1.setBackgroundResource(R.color.colorAccent);
                    }
                }
            });

            // Same check as the first choice, applied to the second option's tag.
            choix2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (choix2.getTag().equals(chiffres.get(0).getANSWER()))
                    {
                        choix2.setBackgroundResource(R.color.colorwin);
                        isFind=true;
                        mpAdisplay=MediaPlayer.create(context,R.raw.display);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                    }else {
                        mpAdisplay=MediaPlayer.create(context,R.raw.failed);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        choix2.setBackgroundResource(R.color.colorAccent);
                    }
                }
            });

            // Same check as the first choice, applied to the third option's tag.
            choix3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (choix3.getTag().equals(chiffres.get(0).getANSWER()))
                    {
                        choix3.setBackgroundResource(R.color.colorwin);
                        isFind=true;
                        mpAdisplay=MediaPlayer.create(context,R.raw.display);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                    }else {
                        mpAdisplay=MediaPlayer.create(context,R.raw.failed);
                        mpAdisplay.start();
                        mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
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
     * Appends 18 fixed subtraction questions to the questions field and returns that same list.
     * Every string is a French number or symbol word that doubles as a drawable name and as a key
     * for converLettreEnchiffre. The list is not cleared first, so a second call would add a
     * second copy of each question.
     */
    private List<Question> addQuestion(){
        Question question0 = new Question("un","moin","un","egale","deux","un",
                "zero","zero");
        questions.add(question0);

        Question question004 = new Question("deux","moin","un","egale","un",
                "zero",
                "deux","un");
        questions.add(question004);
        Question question005 = new Question("trois","moin","un","egale","deux",
                "un",
                "trois","deux");
        questions.add(question005);
        Question question006 = new Question("quatre","moin","un","egale","un",
                "trois",
                "deux","trois");
        questions.add(question006);
        Question question007 = new Question("cinq","moin","un","egale","deux",
                "trois",
                "quatre","quatre");
        questions.add(question007);

        Question question04 = new Question("six","moin","quatre","egale","quatre",
                "deux",
                "trois","deux");
        questions.add(question04);
        Question question04n = new Question("six","moin","trois","egale","trois",
                "six",
                "quatre","trois");
        questions.add(question04n);

        Question question04s004 = new Question("quatre","moin","deux","egale","deux",
                "un",
                "trois","deux");
        questions.add(question04s004);

        Question question04n5 = new Question("neuf","moin","trois","egale","six",
                "trois",
                "quatre","six");
        questions.add(question04n5);
        Question question4ds5 = new Question("cinq","moin","un","egale","quatre",
                "trois",
                "deux","quatre");
        questions.add(question4ds5);
        Question question001 = new Question("sept","moin","six","egale","deux",
                "un",
                "quatre","un");
        questions.add(question001);
        Question question011 = new Question("sept","moin","cinq","egale","quatre",
                "cinq",
                "deux","deux");
        questions.add(question011);
        Question question012 = new Question("sept","moin","quatre","egale","trois",
                "six",
                "quatre","trois");
        questions.add(question012);

        Question question02 = new Question("six","moin","un","egale","quatre",
                "cinq",
                "sept","cinq");
        questions.add(question02);
        Question question03 = new Question("sept","moin","trois","egale","cinq",
                "trois",
                "quatre","quatre");
        questions.add(question03);
        Question question04m = new Question("sept","moin","deux","egale","six",
                "cinq",
                "quatre","cinq");
        questions.add(question04m);

        Question question5 = new Question("huit","moin","deux","egale","six",
                "cinq",
                "sept","six");
        questions.add(question5);
        Question question6 = new Question("huit","moin","un","egale","huit",
                "cinq",
                "sept","sept");
        questions.add(question6);


        return questions;
    }

    /**
     * Maps French number words to digit strings by exact, case-sensitive match, e.g. "huit" gives
     * "8" and "dixhuit" gives "18". Any word not listed falls through to "10". lettre must be
     * non-null, since equals is called on it.
     */
    private String converLettreEnchiffre(String lettre){
        if (lettre.equals("zero"))
            return "0";
        else   if (lettre.equals("un"))
            return "1";
        else   if (lettre.equals("deux"))
            return "2";
        else   if (lettre.equals("trois"))
            return "3";
        else   if (lettre.equals("quatre"))
            return "4";
        else   if (lettre.equals("cinq"))
            return "5";
        else   if (lettre.equals("six"))
            return "6";
        else   if (lettre.equals("sept"))
            return "7";
        else   if (lettre.equals("huit"))
            return "8";
        else   if (lettre.equals("neuf"))
            return "9";
        else   if (lettre.equals("onze"))
            return "11";
        else   if (lettre.equals("douz"))
            return "12";
        else   if (lettre.equals("treiz"))
            return "13";
        else   if (lettre.equals("quatorze"))
            return "14";
        else   if (lettre.equals("quinze"))
            return "15";
        else   if (lettre.equals("seize"))
            return "16";
        else   if (lettre.equals("dixsept"))
            return "17";
        else   if (lettre.equals("dixhuit"))
            return "18";
        else
            return "10";
    }

    @Override
    public void onBackPressed() {
        // Back opens HomeActivity explicitly and finishes this screen, rather than returning to
        // whatever activity lies underneath.
        Intent intent=new Intent(context, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    private View adContainer;               // layout containing the ad view
    AdRequest adRequest;
    private AdView mAdView;                     // the ad view
    boolean isTestMode;

    /**
     * Starts the Mobile Ads SDK, builds an adaptive banner sized by getAdSize(), adds it centred
     * to container_ads and loads one request. The view is also stored in mAdMobAdView for the
     * lifecycle methods. The empty listeners mean a failed load is simply ignored.
     */
    private void initAdmob() {

        // ============================= PARTIE ADMOB DEBUT ======================================

        // Init Google AdMob:
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // container_ads must be a LinearLayout in activity__calcul because it is cast to one
        // below. The centring rule lives in RelativeLayout params handed to addView.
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
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ((LinearLayout) adContainer).addView(mAdView, params);
        // Launching the ad
        if (getResources().getBoolean(R.bool.istestmode)) {
            System.out.println("Testing.... app");
            // In test mode the test device list is installed on MobileAds before the request is
            // built and loaded, so that the load uses it.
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
            // The live branch loads the same kind of request without touching the request
            // configuration.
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
     * Converts the screen width from pixels to density-independent pixels, truncating the result,
     * e.g. 1080 px at density 2.75 gives 392. That width selects an anchored adaptive banner for
     * the current orientation.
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
        // The null check covers the time before initAdmob has assigned the field. The ad is paused
        // before super.onPause.
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        // The ad resumes only after super.onResume, the reverse of the order used in onPause.
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy tears the activity down.
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Second reference to the banner. It is set in initAdmob and read by onPause, onResume and
     * onDestroy.
     */
    private AdView mAdMobAdView;
}
