package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.app.Activity;

public class CorespondimageActivity extends Activity {
}
