/*
 * Runs a letter-sequence quiz: three consecutive letters of the alphabet are chosen, one of them
 * is shown as "--", and three buttons offer the missing letter along with two other letters.
 * findAlphabet builds each round from a fresh A–Z list, fills the three slots and the button
 * labels, and attaches one shared click listener that compares a button's text with the hidden
 * letter. A correct click reveals the letter, plays a sound and shows a next arrow, which resets
 * the buttons and calls findAlphabet again. onCreate loads the sound helper and the shake
 * animation, sets up a banner ad through initAdmob and starts the first round.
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


public class CorespondlettresActivity extends AppCompatActivity{
	private ImageView array,info;
	private TextView	aa,bb,cc;
	private ImageView image_fouter;
	private Button choi1,choi2,choi3,next;
	List<String> alpha;
	List<String> answers;
	public static final String TAG = "QuizAlphabet3Fragment";
	private AdView mAdView;
	private boolean isTestMode;
	Random picker;
	String choix1;
	String choix2;
	String choix3;
	int index;
	int conteur;
	Animation shake,bounce;
	/**
	 * Each flag marks the slot (aa, bb or cc) that shows "--"; the click listener accepts a slot's
	 * letter only when that slot's flag is set.
	 */
	boolean firstHidden,secondHidden,thirdHidden=false;
	SoundClass sound;
	private ImageView lettreviewnext;
	private AdView mAdMobAdView;
	private View adContainer;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_lettres_pro);
	
	sound = new SoundClass(this);
	shake = AnimationUtils.loadAnimation(this, R.anim.shake);
	 lettreviewnext =(ImageView) findViewById(R.id.lettreviewnext);
	//Admob Function
	   initAdmob();
	   
	   aa=(TextView) findViewById(R.id.aa);
	   bb=(TextView) findViewById(R.id.bb);
	   cc=(TextView) findViewById(R.id.cc); 
	   array=(ImageView) findViewById(R.id.array);
	   
	   
	   // Tapping the arrow image finishes the activity.
	   array.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	});
  
	findAlphabet(); 
	
}
  /**
   * The list is rebuilt from A–Z on every call, so letters removed in an earlier round can appear
   * again.
   */
  public void findAlphabet(){
	  
	alpha = new ArrayList<String>();
	answers=new ArrayList<String>();
	
	alpha.add("A");
	alpha.add("B");
	alpha.add("C");
	alpha.add("D");
	alpha.add("E");
	alpha.add("F");
	alpha.add("G");
	alpha.add("H");
	alpha.add("I");
	alpha.add("J");
	alpha.add("K");
	alpha.add("L");
	alpha.add("M");
	alpha.add("N");
	alpha.add("O");
	alpha.add("P");
	alpha.add("Q");
	alpha.add("R");
	alpha.add("S");
	alpha.add("T");
	alpha.add("U");
	alpha.add("V");
	alpha.add("W");
	alpha.add("X");
	alpha.add("Y");
	alpha.add("Z");



	
picker= new Random();
	Random    picker1 = new Random();
    // n picks the last letter of the run and m picks which of the three slots is blanked (0, 1 or
    // 2).
    int n = picker.nextInt(alpha.size());
    int m = picker1.nextInt(3);

          // Clamping keeps n-1 and n-2 in range, so n=0 and n=1 both become 2 and give A, B, C.
          if (n<2) {
        	  n=2;
          }
    
		// Removing from the highest index first leaves the lower indices unchanged, so the three
		// letters are consecutive: n=10 gives choix1 "I", choix2 "J" and choix3 "K", and alpha
		// keeps 23 letters.
		choix3 = alpha.remove((n));
		choix2 = alpha.remove(n-1);
		choix1 = alpha.remove(n-2);
 	conteur = 3;

	index = alpha.size() - conteur;
	conteur = conteur + 3;


	// The letter in the blanked slot is added to answers as the correct option.
	switch (m) {
		case 0:{
			  aa.setText("--");
			  bb.setText(choix2);
			
			  cc.setText(choix3);
		
			 firstHidden=true;
			
			  answers.add(choix1);
			  break;
		}
		case 1:{
			aa.setText(choix1);
			bb.setText("--");
		
		 cc.setText(choix3);
		 secondHidden=true;
		
		 answers.add(choix2);
		 break;
		}
		case 2:{
			aa.setText(choix1);
			bb.setText(choix2);
		 	cc.setText("--");
		 	answers.add(choix3);
		 thirdHidden=true;
		

		}
	}
   

   
   // The first distractor is removed from alpha, so the second one, read with get from the
   // remaining 22, cannot repeat it. Neither can equal a letter of the run, because those were
   // removed earlier.
   answers.add(alpha.remove(picker.nextInt(alpha.size())));
	answers.add(alpha.get(picker.nextInt(alpha.size())));
  // Shuffling puts the correct answer on a random button.
  Collections.shuffle(answers);

  //OnClickListener to check the answer correct or incorrect			
	View.OnClickListener optionClickListener = new View.OnClickListener() {
		// A choice counts as correct when its text equals a run letter and that letter's slot flag
		// is set. The slot then shows the letter.
		public void onClick(View v) {
			// convert v to Button
			Button btn = (Button) v;
			//check if text of the button is correct answer or wrong answer				
			 if (btn.getText().toString().equals(choix1) && firstHidden) {
				aa.setText(choix1);
				 btn.setBackgroundResource(R.drawable.oeuf_juste);
		            btn.startAnimation(shake); 
		            sound.playSound(R.raw.sound_correct);
		            lettreviewnext.setVisibility(View.VISIBLE);
		            // A new listener is attached to the next arrow on each correct answer. It
		            // restores the plain egg background on all three buttons, clears their
		            // animation, hides the arrow and starts a new round.
		            lettreviewnext.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View arg0) {
							Button[] buttons = { choi1, choi2, choi3 };
					            //Stop animation
					for (Button c : buttons) {
						shake.cancel();
						c.setBackgroundResource(R.drawable.oeuf);	
					 	lettreviewnext.setVisibility(View.GONE);
						    c.clearAnimation();
					}
					 findAlphabet(); 
						}
					});
		            
				
					
					
					
				} else if (btn.getText().toString().equals(choix2) && secondHidden) {
					bb.setText(choix2);
					 btn.setBackgroundResource(R.drawable.oeuf_juste);
					 btn.startAnimation(shake);
					sound.playSound(R.raw.sound_correct);
					lettreviewnext.setVisibility(View.VISIBLE);
		            lettreviewnext.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View arg0) {
							Button[] buttons = { choi1, choi2, choi3 };
					for (Button c : buttons) {
							shake.cancel();
							c.setBackgroundResource(R.drawable.oeuf);	
							lettreviewnext.setVisibility(View.GONE);
							c.clearAnimation();
							
					}
					 findAlphabet(); 
						}
					});	
				
					
					
				} else if (btn.getText().toString().equals(choix3) && thirdHidden) {
					cc.setText(choix3);
					 btn.setBackgroundResource(R.drawable.oeuf_juste);
					 btn.startAnimation(shake);  
					 sound.playSound(R.raw.sound_correct);
					 lettreviewnext.setVisibility(View.VISIBLE);
						 lettreviewnext.setOnClickListener(new View.OnClickListener() {
							 
								public void onClick(View arg0) {
									Button[] buttons = { choi1, choi2, choi3 };


					for (Button c : buttons) {
						shake.cancel();
						c.setBackgroundResource(R.drawable.oeuf);	
						lettreviewnext.setVisibility(View.GONE);
						    c.clearAnimation();
					}
					 findAlphabet(); 
								}
							});	
					
				 
				 
				 
				 
				 
				 }else {
					// A wrong choice only marks that button as failed and plays a sound, so the
					// player can keep trying the other buttons.
					btn.setBackgroundResource(R.drawable.oeuf_fail);
					 sound.playSound(R.raw.sound_incorect);
				}
		}
	};
	
	
	
	// The buttons are looked up here rather than in onCreate, so they are assigned during the
	// first findAlphabet call, before any next-arrow handler can read them.
	choi1=(Button) findViewById(R.id.choix1);
	choi2=(Button) findViewById(R.id.choix2);
	choi3=(Button) findViewById(R.id.choix3);
	
	choi1.setOnClickListener(optionClickListener);
	choi2.setOnClickListener(optionClickListener);
	choi3.setOnClickListener(optionClickListener);			


	//Choix texte
	  choi1.setText(answers.get(0));
	  // The order of the buttons follows the shuffled answers list.
	  choi2.setText(answers.get(1));
	  choi3.setText(answers.get(2));
	 	
	  
  }

  @Override
  public void onPause() {
    super.onPause();
    // The null checks cover the case where no banner was created.
    if (mAdMobAdView != null) {
      mAdMobAdView.pause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  	  // Immersive full-screen flags are reapplied on every resume, so the quiz is back in full
  	  // screen when the activity returns to the foreground.
  	  getWindow().getDecorView().setSystemUiVisibility(
  			  View.SYSTEM_UI_FLAG_LAYOUT_STABLE
  		                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
  		                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 
  		                | View.SYSTEM_UI_FLAG_FULLSCREEN
  		                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
  		                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
  		                );
    if (mAdMobAdView != null) {
      mAdMobAdView.resume();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mAdMobAdView != null) {
      mAdMobAdView.destroy();
    }
  }
  private void initAdmob() {
	    // The SDK is started without waiting for its callback, and the banner is built and
	    // requested right away.
	    MobileAds.initialize(this, new OnInitializationCompleteListener() {
	      @Override
	      public void onInitializationComplete(InitializationStatus initializationStatus) {
	      }
	    });

	    // Define ad container.

	    adContainer = findViewById(R.id.container_ads);

	    mAdView = new AdView(this);
	    // Both fields refer to the same banner, and the lifecycle methods use mAdMobAdView.
	    mAdMobAdView = mAdView;
	    // The adaptive size is set before loadAd is called, as the ads SDK requires.
	    mAdView.setAdSize(getAdSize());
	    mAdView.setAdUnitId(getString(R.string.admob_banner));
		  RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			        RelativeLayout.LayoutParams.WRAP_CONTENT,
			        RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			((LinearLayout) adContainer).addView(mAdView, layoutParams);


	    // A resource boolean decides whether the listed device is registered as a test device
	    // before the request. Both branches load an empty request and then attach a listener that
	    // does nothing on failure.
	    boolean isTestMode = getResources().getBoolean(R.bool.istestmode);
	    if (isTestMode) {
	        System.out.println("Testing.... app");
	        List<String> testDeviceIds = Arrays.asList("490341D416E8AB595E2C4573D742A550");
	        RequestConfiguration configuration =
	                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
	              MobileAds.setRequestConfiguration(configuration);
	           AdRequest adRequest = new AdRequest.Builder().build();
	           
	           mAdView.loadAd(adRequest);
	            mAdView.setAdListener(new AdListener() {
	                @Override
	                public void onAdFailedToLoad(LoadAdError loadAdError) {
	                }
	            });
	      } else {
	        System.out.println("Live Apps");
	        AdRequest adRequest = new AdRequest.Builder().build();
	      
	        mAdView.loadAd(adRequest);
	         mAdView.setAdListener(new AdListener() {
	             @Override
	             public void onAdFailedToLoad(LoadAdError loadAdError) {
	             }
	         });
	    }

	   
	  }
  /**
   * Converts the screen width from pixels to density-independent units, which is what the anchored
   * adaptive banner API takes as its width.
   */
  private AdSize getAdSize() {
    // Determine the screen width (less decorations) to use for the ad width.
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float widthPixels = outMetrics.widthPixels;
    float density = outMetrics.density;

    // The cast truncates the result: 1080 pixels at density 2.75 gives 392.7, which becomes 392.
    int adWidth = (int) (widthPixels / density);

    // Get adaptive ad size and return for setting on the ad view.
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }


}
