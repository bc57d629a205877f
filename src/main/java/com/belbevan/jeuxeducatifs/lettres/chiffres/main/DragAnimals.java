package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

public class DragAnimals extends DragLettresActivity {
}
