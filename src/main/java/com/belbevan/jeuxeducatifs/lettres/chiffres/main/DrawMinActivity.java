package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

public class DrawMinActivity extends DrawMaxActivity {
}
