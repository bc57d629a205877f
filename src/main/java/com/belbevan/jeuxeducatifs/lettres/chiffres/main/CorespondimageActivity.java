/*
 * Runs a picture-to-symbol quiz. nouvelleImage picks a random index n, shows images[n], and puts
 * symboles.charAt(n) and two other symbols, shuffled, on the three buttons. One shared listener
 * compares the tapped button's text with reponse, then marks it right or wrong with a background
 * and a sound; a right answer also reveals the next arrow. Tapping that arrow resets the buttons
 * and starts another round. images and symboles must line up index by index, symboles must be at
 * least as long as images, and there must be at least three entries.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.helper.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/** Picture to letter: one picture, three letters; tap the letter of the picture. */
public class CorespondimageActivity extends AppCompatActivity {
	// images[i] shows symboles.charAt(i); the digit screen swaps both.
	int[] images = Constants.ALPHABET_IMAGES;
	String symboles = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * The symbol of the picture on screen; set by every nouvelleImage and read by the button
	 * listener.
	 */
	String reponse;
	private ImageView image, lettreviewnext;
	private Button choi1, choi2, choi3;
	Animation shake;
	SoundClass sound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pro);
		sound = new SoundClass(this);
		shake = AnimationUtils.loadAnimation(this, R.anim.shake);
		image = (ImageView) findViewById(R.id.image);
		lettreviewnext = (ImageView) findViewById(R.id.lettreviewnext);
		choi1 = (Button) findViewById(R.id.choix1);
		choi2 = (Button) findViewById(R.id.choix2);
		choi3 = (Button) findViewById(R.id.choix3);

		View.OnClickListener choixListener = new View.OnClickListener() {
			public void onClick(View v) {
				Button btn = (Button) v;
				// A wrong tap leaves the round open so other buttons can still be tried; only the
				// right one reveals the next arrow.
				if (btn.getText().toString().equals(reponse)) {
					btn.setBackgroundResource(R.drawable.oeuf_juste);
					btn.startAnimation(shake);
					sound.playSound(R.raw.sound_correct);
					lettreviewnext.setVisibility(View.VISIBLE);
				} else {
					btn.setBackgroundResource(R.drawable.oeuf_fail);
					sound.playSound(R.raw.sound_incorect);
				}
			}
		};
		choi1.setOnClickListener(choixListener);
		choi2.setOnClickListener(choixListener);
		choi3.setOnClickListener(choixListener);

		lettreviewnext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clears the shake and the right/wrong backgrounds so the next round starts on
				// plain buttons.
				for (Button c : new Button[] { choi1, choi2, choi3 }) {
					c.clearAnimation();
					c.setBackgroundResource(R.drawable.oeuf);
				}
				lettreviewnext.setVisibility(View.GONE);
				nouvelleImage();
			}
		});

		findViewById(R.id.array).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		nouvelleImage();
	}

	/** One round: a random picture, then its symbol and two others shuffled on the buttons. */
	void nouvelleImage() {
		List<String> autres = new ArrayList<String>();
		for (int i = 0; i < images.length; i++) {
			autres.add(String.valueOf(symboles.charAt(i)));
		}
		// At this point autres still holds every symbol, so n indexes both the picture and its
		// symbol.
		int n = new Random().nextInt(images.length);
		image.setImageResource(images[n]);
		// Removing the answer by index leaves only other symbols, so neither decoy taken below can
		// equal it. With the ten digits, nine remain and the first two after the shuffle are used.
		reponse = autres.remove(n);
		Collections.shuffle(autres);
		List<String> choix = new ArrayList<String>(autres.subList(0, 2));
		choix.add(reponse);
		Collections.shuffle(choix);
		choi1.setText(choix.get(0));
		choi2.setText(choix.get(1));
		choi3.setText(choix.get(2));
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}
}
