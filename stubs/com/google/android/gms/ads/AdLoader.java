// Stand-in for the Google Mobile Ads native ad loader; no ad server behind it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "native load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            // In this stub, only an empty ad unit id fails, and any other id is filled at once.
            // The real loader asks the ad server and can fail for other reasons.
            if (adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(3);
                }
                return;
            }
            UnifiedNativeAd ad = new UnifiedNativeAd(adUnitId, adListener);
            if (nativeListener != null) {
                nativeListener.onUnifiedNativeAdLoaded(ad);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId == null ? "" : adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
