package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

/** The same memory game with pairs of digits. */
public class MemorychiifresActivity extends MemorylettresActivity {

	@Override
	String symboles() {
		return "0123456789";
	}
}
