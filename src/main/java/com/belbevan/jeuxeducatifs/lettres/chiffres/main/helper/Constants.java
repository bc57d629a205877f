package com.belbevan.jeuxeducatifs.lettres.chiffres.main.helper;

import com.belbevan.jeuxeducatifs.lettres.chiffres.R;

/** Pictures and sounds of the letters A to Z and of the digits 0 to 9, each in order. */
public class Constants {

    /** One picture per letter, A to Z. */
    public static final int[] ALPHABET_IMAGES = {
            R.drawable.lettre_a, R.drawable.lettre_b, R.drawable.lettre_c, R.drawable.lettre_d,
            R.drawable.lettre_e, R.drawable.lettre_f, R.drawable.lettre_g, R.drawable.lettre_h,
            R.drawable.lettre_i, R.drawable.lettre_j, R.drawable.lettre_k, R.drawable.lettre_l,
            R.drawable.lettre_m, R.drawable.lettre_n, R.drawable.lettre_o, R.drawable.lettre_p,
            R.drawable.lettre_q, R.drawable.lettre_r, R.drawable.lettre_s, R.drawable.lettre_t,
            R.drawable.lettre_u, R.drawable.lettre_v, R.drawable.lettre_w, R.drawable.lettre_x,
            R.drawable.lettre_y, R.drawable.lettre_z
    };

    /** One sound per letter, A to Z. */
    public static final int[] APHABET_SOUND = {
            R.raw.son_a, R.raw.son_b, R.raw.son_c, R.raw.son_d, R.raw.son_e, R.raw.son_f,
            R.raw.son_g, R.raw.son_h, R.raw.son_i, R.raw.son_j, R.raw.son_k, R.raw.son_l,
            R.raw.son_m, R.raw.son_n, R.raw.son_o, R.raw.son_p, R.raw.son_q, R.raw.son_r,
            R.raw.son_s, R.raw.son_t, R.raw.son_u, R.raw.son_v, R.raw.son_w, R.raw.son_x,
            R.raw.son_y, R.raw.son_z
    };

    /** One picture per digit, 0 to 9. */
    public static final int[] ALPHABET_IMAGES_Picture = {
            R.drawable.zero, R.drawable.un, R.drawable.deux, R.drawable.trois, R.drawable.quatre,
            R.drawable.cinq, R.drawable.six, R.drawable.sept, R.drawable.huit, R.drawable.neuf
    };

    /** One sound per digit, 0 to 9. */
    public static final int[] APHABET_SOUND_Picture = {
            R.raw.son_zero, R.raw.son_un, R.raw.son_deux, R.raw.son_trois, R.raw.son_quatre,
            R.raw.son_cinq, R.raw.son_six, R.raw.son_sept, R.raw.son_huit, R.raw.son_neuf
    };
}
