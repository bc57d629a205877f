package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.app.Activity;

public class DrawMaxActivity extends Activity {
}
