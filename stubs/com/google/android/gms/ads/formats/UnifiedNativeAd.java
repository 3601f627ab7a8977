// Stand-in for the Google Mobile Ads native ad; a filled ad's texts name the ad unit id it was loaded for.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

public class UnifiedNativeAd {
    private final String adUnitId;
    private final AdListener adListener;

    // Made by AdLoader when a load is filled.
    public UnifiedNativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return adUnitId;
    }

    public String getBody() {
        return "Blank ad for " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    String adUnitId() {
        return adUnitId;
    }

    AdListener adListener() {
        return adListener;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
