/*
 * Runs a drag-and-drop quiz. nouvelleManche picks a random index n, shows images[n], and puts
 * mots[n] and two other words, shuffled, on three tiles at their layout places. One touch listener
 * moves a tile with the finger through its translation. On release it checks whether the finger is
 * inside the picture's screen rectangle: the right word there plays the success sound and shows
 * the next arrow. Anything else sends the tile back, with the fail sound only when it was dropped
 * on the picture. images and mots must line up by index and hold at least three entries.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.helper.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/** Drag game: the child drags the tile that names the picture onto the picture. */
public class DragLettresActivity extends AppCompatActivity {
	/** The pictures, and their words in the same order. DragAnimals swaps them. */
	int[] images = Constants.ALPHABET_IMAGES;
	String[] mots = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
	ImageView image, lettreviewnext;
	TextView[] tuiles;
	String mot;
	SoundClass sound;
	Random picker = new Random();
	/**
	 * Offset between a tile's translation and the finger's raw screen position, taken at touch
	 * down so the tile does not jump under the finger.
	 */
	float dx, dy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drag);
		sound = new SoundClass(this);
		image = (ImageView) findViewById(R.id.image);
		lettreviewnext = (ImageView) findViewById(R.id.lettreviewnext);
		tuiles = new TextView[] { (TextView) findViewById(R.id.tuile1),
				(TextView) findViewById(R.id.tuile2), (TextView) findViewById(R.id.tuile3) };

		View.OnTouchListener glisser = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				switch (e.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Example: a tile at translation 0 touched at raw x 300 gives dx -300; a move
					// to raw x 350 then sets translation 50, so the tile moves the same 50 pixels
					// as the finger.
					dx = v.getTranslationX() - e.getRawX();
					dy = v.getTranslationY() - e.getRawY();
					break;
				case MotionEvent.ACTION_MOVE:
					v.setTranslationX(e.getRawX() + dx);
					v.setTranslationY(e.getRawY() + dy);
					break;
				case MotionEvent.ACTION_UP:
					// Released over the picture: the finger is inside its rectangle on screen.
					int[] p = new int[2];
					image.getLocationOnScreen(p);
					// Raw coordinates are screen-based, the same frame as getLocationOnScreen, so
					// the rectangle test compares like with like.
					boolean dessus = e.getRawX() >= p[0] && e.getRawX() <= p[0] + image.getWidth()
							&& e.getRawY() >= p[1] && e.getRawY() <= p[1] + image.getHeight();
					if (dessus && ((TextView) v).getText().toString().equals(mot)) {
						sound.playSound(R.raw.sound_correct);
						lettreviewnext.setVisibility(View.VISIBLE);
					} else {
						if (dessus) {
							sound.playSound(R.raw.sound_incorect);
						}
						// Sends a missed or wrong tile back to its layout place; a right tile
						// stays on the picture until the next round.
						v.setTranslationX(0);
						v.setTranslationY(0);
					}
				}
				return true;
			}
		};
		for (TextView t : tuiles) {
			t.setOnTouchListener(glisser);
		}
		lettreviewnext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lettreviewnext.setVisibility(View.GONE);
				nouvelleManche();
			}
		});
		nouvelleManche();
	}

	/** One picture, its word and two other words, shuffled on the tiles, all back in place. */
	void nouvelleManche() {
		int n = picker.nextInt(mots.length);
		mot = mots[n];
		image.setImageResource(images[n]);
		List<String> autres = new ArrayList<String>(Arrays.asList(mots));
		// remove(int) drops by index, so only the answer's entry goes and the two decoys come from
		// the rest. A word listed twice could still give a decoy that reads like the answer.
		autres.remove(n);
		Collections.shuffle(autres);
		List<String> choix = new ArrayList<String>(autres.subList(0, 2));
		choix.add(mot);
		Collections.shuffle(choix);
		for (int i = 0; i < 3; i++) {
			tuiles[i].setText(choix.get(i));
			// Clears the translation, so a tile left on the picture in the last round starts back
			// at its place.
			tuiles[i].setTranslationX(0);
			tuiles[i].setTranslationY(0);
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}
}
