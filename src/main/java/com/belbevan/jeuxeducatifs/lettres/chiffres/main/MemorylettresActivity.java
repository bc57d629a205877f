/*
 * Runs a memory game on the first twelve buttons of a grid. onCreate shuffles the symbols, takes
 * six, doubles them into twelve shuffled tags, and gives each button one tag and the same
 * listener. A card counts as face up while it shows text. The first card of a try is kept in
 * premiere; the second either stays up with it as a pair, or both are hidden after one second
 * while attente blocks taps. The sixth pair opens ActivityWin and finishes this screen. symboles
 * must have at least six characters.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;
import com.belbevan.jeuxeducatifs.lettres.chiffres.main.win.ActivityWin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Memory game: twelve face-down cards hide six pairs of letters; every pair found opens the win screen. */
public class MemorylettresActivity extends AppCompatActivity {

	Button[] cartes = new Button[12];
	/**
	 * The first card turned in the current try, or null; read both by the listener and by the
	 * delayed hide.
	 */
	Button premiere;
	/**
	 * True for the second while a wrong pair stays up; every tap is ignored then.
	 */
	boolean attente;
	int paires;
	SoundClass sound;
	Handler handler = new Handler(Looper.getMainLooper());

	/** The symbols the six pairs are drawn from. */
	String symboles() {
		return "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_memory);
		sound = new SoundClass(this);

		List<String> tous = new ArrayList<String>();
		for (char c : symboles().toCharArray()) {
			tous.add(String.valueOf(c));
		}
		Collections.shuffle(tous);
		// Each character of the shown symbol strings appears once, so these six differ. Adding
		// them twice puts each on exactly two cards.
		List<String> jeu = new ArrayList<String>(tous.subList(0, 6));
		jeu.addAll(tous.subList(0, 6));
		Collections.shuffle(jeu);

		View.OnClickListener retourner = new View.OnClickListener() {
			public void onClick(View v) {
				final Button carte = (Button) v;
				// Taps wait while a wrong pair is up; a card already up ignores them.
				if (attente || carte.getText().length() > 0) {
					return;
				}
				carte.setText((String) carte.getTag());
				if (premiere == null) {
					premiere = carte;
				} else if (premiere.getTag().equals(carte.getTag())) {
					premiere.setBackgroundResource(R.drawable.oeuf_juste);
					carte.setBackgroundResource(R.drawable.oeuf_juste);
					sound.playSound(R.raw.sound_correct);
					premiere = null;
					paires++;
					if (paires == 6) {
						startActivity(new Intent(MemorylettresActivity.this, ActivityWin.class));
						finish();
					}
				} else {
					sound.playSound(R.raw.sound_incorect);
					attente = true;
					// premiere is cleared only inside the runnable, so the hide still reaches the
					// first card when it runs a second later.
					handler.postDelayed(new Runnable() {
						public void run() {
							premiere.setText("");
							carte.setText("");
							premiere = null;
							attente = false;
						}
					}, 1000);
				}
			}
		};

		GridLayout grille = (GridLayout) findViewById(R.id.grille);
		for (int i = 0; i < 12; i++) {
			cartes[i] = (Button) grille.getChildAt(i);
			cartes[i].setTag(jeu.get(i));
			cartes[i].setOnClickListener(retourner);
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}
}
