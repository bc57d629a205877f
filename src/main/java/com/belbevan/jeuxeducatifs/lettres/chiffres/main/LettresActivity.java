/*
 * Shows one letter image at a time with its spoken sound, stepping through parallel image and
 * sound arrays by a single index. The Previous and Next buttons wrap around the ends, while left
 * and right swipes from a gesture filter stop at them. Each step replaces the current MediaPlayer,
 * so only one letter sound plays at a time. An adaptive banner ad is built in code, sized to the
 * screen width, and paused, resumed and destroyed with the activity.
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

public class LettresActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener {

	private ImageView imgAlphabet;
	/**
	 * Holds the index of the current letter into both ALPHABET_IMAGES and APHABET_SOUND, which
	 * must be parallel arrays of the same length. It starts at 0.
	 */
	private int position;
	private Button btnPrevious, btnNext, play;
	private SimpleGestureFilter detector;
	private MediaPlayer mediaPlayer;
	AdRequest adRequest;

	boolean isTestMode;


	private com.google.android.gms.ads.AdView mAdMobAdView;
	private com.google.android.gms.ads.AdView mAdView;


	private long lastUpdate = -1;
	private float x, y, z;
	private float last_x, last_y, last_z;
	private static final int SHAKE_THRESHOLD = 800;
	private View adContainer;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lettresactivity);
		// The first letter's sound plays as soon as the screen opens, while position is still its
		// default of 0.
		playAudio(Constants.APHABET_SOUND[position]);
		initAdmob();

		imgAlphabet = (ImageView) findViewById(R.id.imgAlphabet);
		detector = new SimpleGestureFilter(this, this);
		imgAlphabet.setImageResource(Constants.ALPHABET_IMAGES[position]);


		imgAlphabet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playAudio(Constants.APHABET_SOUND[position]);
			}
		});
		btnPrevious = (Button) findViewById(R.id.btnPrev3);
		btnNext = (Button) findViewById(R.id.btnNex3);
		play = (Button) findViewById(R.id.play);


		// Previous wraps around: from index 0 it jumps to the last letter, index N-1, where N is
		// the array length.
		btnPrevious.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// updateActivity receives the target index, so it runs before position changes.
				if (position > 0) {
					updateActivity(position - 1);
					position = position - 1;
				} else {
					updateActivity(Constants.ALPHABET_IMAGES.length - 1);
					position = Constants.ALPHABET_IMAGES.length - 1;
				}
			}
		});
		// Next wraps around: from index N-1 it goes back to 0, and otherwise it moves forward by
		// one.
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (position < Constants.ALPHABET_IMAGES.length - 1) {
					updateActivity(position + 1);
					position = position + 1;
				} else {
					updateActivity(0);
					position = 0;

				}
			}
		});
		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				playAudio(Constants.APHABET_SOUND[position]);

			}
		});

	}

	/**
	 * Shows and voices the letter at the given index. It then rebinds the image tap to that same
	 * index through the final parameter, replacing the listener set in onCreate.
	 */
	private void updateActivity(final int position) {
		imgAlphabet.setImageResource(Constants.ALPHABET_IMAGES[position]);
		playAudio(Constants.APHABET_SOUND[position]);


		imgAlphabet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playAudio(Constants.APHABET_SOUND[position]);
			}
		});
	}

	/**
	 * Each sound gets a new MediaPlayer. The old one is stopped and released first, so two letter
	 * sounds never overlap.
	 */
	private void playAudio(int soundPath) {

		stopAudio();

		if (mediaPlayer != null)
			mediaPlayer.reset();
		mediaPlayer = MediaPlayer.create(LettresActivity.this, soundPath);
		mediaPlayer.setScreenOnWhilePlaying(true);
		mediaPlayer.start();
	}

	/**
	 * Stops, releases and clears the current player. It does nothing when no player exists, and
	 * any error is only printed.
	 */
	private void stopAudio() {
		try {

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

	/**
	 * Every touch goes to the gesture filter first and then through normal dispatch, so swipes
	 * work anywhere while taps still reach the buttons and the image.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Pass touch events to the gesture detector
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		switch (direction) {
		// Swipes do not wrap: at the last image, a left swipe stays there and replays its sound; at
		// the first, a right swipe does the same. Other directions are ignored.
		case SimpleGestureFilter.SWIPE_LEFT:
			if (position < Constants.ALPHABET_IMAGES.length - 1) {
				updateActivity(position + 1);
				position = position + 1;
			} else {
				updateActivity(Constants.ALPHABET_IMAGES.length - 1);
				position = Constants.ALPHABET_IMAGES.length - 1;
			}
			break;
		case SimpleGestureFilter.SWIPE_RIGHT:
			if (position > 0) {
				updateActivity(position - 1);
				position = position - 1;
			} else {
				updateActivity(0);
				position = 0;
			}
			break;
		}
	}

	/**
	 * Back opens a new home screen instead of returning to the previous one, then ends this
	 * activity.
	 */
	public void onBackPressed() {

		startActivity(new Intent(LettresActivity.this,HomeActivity.class));
		finish();

	}

	/**
	 * Starts the Mobile Ads SDK and adds an adaptive banner centred in container_ads, which must
	 * be a RelativeLayout for the cast to work. Both modes load the same request; test mode only
	 * registers a test device first.
	 */
	private void initAdmob() {


		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		adContainer = findViewById(R.id.container_ads);
		mAdView = new AdView(this);
		// Both fields point at the same banner, and the lifecycle methods use mAdMobAdView.
		mAdMobAdView = mAdView;
		mAdView.setAdSize(getAdSize());
		mAdView.setAdUnitId(getString(R.string.admob_banner));
		RelativeLayout.LayoutParams adParams =
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		((RelativeLayout)adContainer).addView(mAdView, adParams);

		boolean isTestMode = getResources().getBoolean(R.bool.istestmode);

		if (isTestMode == true) {
			System.out.println("Testing.... app");
			List<String> testDeviceIds = Arrays.asList("490341D416E8AB595E2C4573D742A550");
			RequestConfiguration configuration =
					new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
			MobileAds.setRequestConfiguration(configuration);


			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			mAdView.setAdListener(new AdListener() {

				public void onAdFailedToLoad(LoadAdError errorCode) {

				}
			});

		} else {
			System.out.println("Live Apps");

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			mAdView.setAdListener(new AdListener() {

				public void onAdFailedToLoad(LoadAdError errorCode) {


				}
			});

		}
	}
	private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts the screen width to density-independent pixels; for example, 1080 px at density
		// 3.0 gives 360.
		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
	@Override
	public void onPause() {
		// The banner is paused along with the activity and resumed after super.onResume.
		if (mAdMobAdView != null) {
			mAdMobAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdMobAdView != null) {
			mAdMobAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		// Releases the sound player and destroys the banner when the screen goes away.
		stopAudio();
		if (mAdMobAdView != null) {
			mAdMobAdView.destroy();
		}
		super.onDestroy();
	}

}
