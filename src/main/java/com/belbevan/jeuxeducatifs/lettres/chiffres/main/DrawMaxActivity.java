package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;

/** Tracing game: one big pale capital letter under a surface the finger draws on. */
public class DrawMaxActivity extends AppCompatActivity {
	TextView lettre;
	DessinView dessin;
	private Button precedent, suivant, effacer;
	private int position;

	/** The letters to trace, in order; DrawMinActivity swaps in the small ones. */
	String lettres() {
		return "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_draw);

		lettre = (TextView) findViewById(R.id.lettre);
		dessin = (DessinView) findViewById(R.id.dessin);
		precedent = (Button) findViewById(R.id.precedent);
		suivant = (Button) findViewById(R.id.suivant);
		effacer = (Button) findViewById(R.id.effacer);
		afficher(0);

		// Both buttons wrap around the ends, as LettresActivity's do.
		precedent.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				afficher(position > 0 ? position - 1 : lettres().length() - 1);
			}
		});
		suivant.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				afficher(position < lettres().length() - 1 ? position + 1 : 0);
			}
		});
		effacer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dessin.effacer();
			}
		});
	}

	/** Shows the letter at this index on a clean surface. */
	private void afficher(int position) {
		this.position = position;
		lettre.setText(String.valueOf(lettres().charAt(position)));
		dessin.effacer();
	}

	public void onBackPressed() {
		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}
}
