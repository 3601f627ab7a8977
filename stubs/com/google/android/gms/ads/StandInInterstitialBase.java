// Stand-in helper: the shared load/show logic of the two Google Mobile Ads interstitials; no ad server behind it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class StandInInterstitialBase {
    private final String what;
    private String adUnitId = "";
    private AdListener listener;
    private boolean loaded;

    protected StandInInterstitialBase(Context context, String what) {
        this.what = what;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("AdMob", what + " show " + adUnitId);
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }

    protected void requestAd() {
        Log.i("AdMob", what + " load " + adUnitId);
        // In this stub, an empty id fails through the listener and any other id is filled. The
        // real interstitial throws if loadAd runs before the ad unit id is set.
        final boolean filled = !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = filled;
            if (listener == null) {
                return;
            }
            if (filled) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }
}
