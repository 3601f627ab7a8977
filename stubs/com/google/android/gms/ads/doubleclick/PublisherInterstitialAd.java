// Stand-in for the Google Mobile Ads publisher interstitial; no ad server behind it.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.StandInInterstitialBase;

public class PublisherInterstitialAd extends StandInInterstitialBase {

    public PublisherInterstitialAd(Context context) {
        super(context, "publisher interstitial");
    }

    public void loadAd(PublisherAdRequest request) {
        requestAd();
    }
}
