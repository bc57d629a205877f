/* Stand-in for the Google Mobile Ads SDK, which is not served: it serves no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: a load fails and tells the listener set at that moment, if any. */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError("no ad: stand-in"));
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
