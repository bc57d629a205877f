package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

public class CorespondimageschiffresActivity extends CorespondimageActivity {
}
