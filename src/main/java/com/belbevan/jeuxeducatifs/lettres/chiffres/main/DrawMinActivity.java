package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

/** The same tracing game with the small letters. */
public class DrawMinActivity extends DrawMaxActivity {

	@Override
	String lettres() {
		return "abcdefghijklmnopqrstuvwxyz";
	}
}
