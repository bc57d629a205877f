package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

public class MemorychiifresActivity extends MemorylettresActivity {
}
