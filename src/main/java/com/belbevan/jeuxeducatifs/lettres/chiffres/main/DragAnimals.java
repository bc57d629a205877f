package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;

/** The same drag game with animals and their French names. */
public class DragAnimals extends DragLettresActivity {
	{
		images = new int[] { R.drawable.animal_chat, R.drawable.animal_chien, R.drawable.animal_vache,
				R.drawable.animal_cheval, R.drawable.animal_lapin, R.drawable.animal_poule };
		mots = new String[] { "chat", "chien", "vache", "cheval", "lapin", "poule" };
	}
}
