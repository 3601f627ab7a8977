// Stand-in for the Google Mobile Ads interstitial; no ad server behind it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends StandInInterstitialBase {

    public InterstitialAd(Context context) {
        super(context, "interstitial");
    }

    public void loadAd(AdRequest request) {
        requestAd();
    }
}
