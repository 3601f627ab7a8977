// Stand-in for the Google Mobile Ads rewarded video; no ad server behind it.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private String adUnitId = "";
    private boolean loaded;

    // Made by MobileAds.getRewardedVideoAdInstance.
    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
        Log.i("AdMob", "rewarded load " + this.adUnitId);
        final boolean filled = !this.adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = filled;
            if (listener == null) {
                return;
            }
            if (filled) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("AdMob", "rewarded show " + adUnitId);
        if (!loaded) {
            return;
        }
        loaded = false;
        final RewardItem reward = new RewardItem() {
        };
        // In this stub, the whole open, play, reward and close sequence runs at once with no
        // video, and the reward item carries no type or amount. The real ad grants the reward only
        // after the video has played.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(reward);
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
