/* Stand-in for the Google Mobile Ads SDK, which is not served: it serves no ad. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String toString() {
        return message;
    }
}
