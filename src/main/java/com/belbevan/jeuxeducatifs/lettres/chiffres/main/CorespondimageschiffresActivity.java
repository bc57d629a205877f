package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import com.belbevan.jeuxeducatifs.lettres.chiffres.main.helper.Constants;

/** Picture to digit: the same game with the digits 0 to 9. */
public class CorespondimageschiffresActivity extends CorespondimageActivity {
	{
		images = Constants.ALPHABET_IMAGES_Picture;
		symboles = "0123456789";
	}
}
