// Stand-in for the Google Mobile Ads app-open ad; no ad server behind it.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private final String adUnitId;
    private boolean used;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        final String id = adUnitId == null ? "" : adUnitId;
        Log.i("AdMob", "app open load " + id);
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id.isEmpty()) {
                callback.onAppOpenAdFailedToLoad(3);
            } else {
                callback.onAppOpenAdLoaded(new AppOpenAd(id));
            }
        });
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        Log.i("AdMob", "app open show " + adUnitId);
        if (used) {
            return;
        }
        used = true;
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onAdShowedFullScreenContent);
        // In this stub, dismissal is posted right after the show callback. The real ad is
        // dismissed only when the user closes it.
        main.post(callback::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(int errorCode) {
        }
    }
}
