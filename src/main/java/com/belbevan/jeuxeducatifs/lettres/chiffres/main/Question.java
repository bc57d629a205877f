package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

/**
 * One calculation question, in words: first operand, sign, second operand, the "egale" word, the
 * three options and the answer. The words name drawables and are shown as digits.
 */
public class Question {

    private String NUMA, SIGN, NUMB, EGALE, OPTA, OPTB, OPTC, ANSWER;

    public Question(String numA, String sign, String numB, String egale,
                    String optA, String optB, String optC, String answer) {
        NUMA = numA;
        SIGN = sign;
        NUMB = numB;
        EGALE = egale;
        OPTA = optA;
        OPTB = optB;
        OPTC = optC;
        ANSWER = answer;
    }

    public String getNUMA() {
        return NUMA;
    }

    public String getSIGN() {
        return SIGN;
    }

    public String getNUMB() {
        return NUMB;
    }

    public String getOPTA() {
        return OPTA;
    }

    public String getOPTB() {
        return OPTB;
    }

    public String getOPTC() {
        return OPTC;
    }

    public String getANSWER() {
        return ANSWER;
    }
}
