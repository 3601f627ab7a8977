// Stand-in for IronSource's SDK entry point; no ad server behind it.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";

    private static String appKey;
    private static int session;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedListener;
    private static boolean interstitialReady;
    private static boolean videoAvailable;

    private IronSource() {
    }

    // Starts fresh; with an app key a rewarded video becomes available by itself.
    public static void init(Activity activity, String key) {
        Log.i(TAG, "init " + key);
        appKey = key;
        session++;
        interstitialListener = null;
        rewardedListener = null;
        interstitialReady = false;
        videoAvailable = false;
        if (hasKey()) {
            post(IronSource::makeVideoAvailable);
        }
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        Log.i(TAG, "setRewardedVideoListener");
        rewardedListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        Log.i(TAG, "setInterstitialListener");
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        // Nothing is fetched: on a later main-looper turn the load succeeds whenever init got a
        // non-empty key and fails otherwise, unlike the real SDK, which reports the outcome of a
        // network fetch.
        post(() -> {
            if (!hasKey()) {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdLoadFailed(new IronSourceError());
                }
                return;
            }
            interstitialReady = true;
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdReady();
            }
        });
    }

    public static boolean isInterstitialReady() {
        Log.i(TAG, "isInterstitialReady -> " + interstitialReady);
        return interstitialReady;
    }

    public static void showInterstitial() {
        Log.i(TAG, "showInterstitial");
        final boolean ready = interstitialReady;
        interstitialReady = false;
        // No ad appears: opened, show-succeeded and closed fire together on one later turn, while
        // the real SDK sends closed only after the user dismisses the ad.
        post(() -> {
            InterstitialListener l = interstitialListener;
            if (l == null) {
                return;
            }
            if (!ready) {
                l.onInterstitialAdShowFailed(new IronSourceError());
                return;
            }
            l.onInterstitialAdOpened();
            l.onInterstitialAdShowSucceeded();
            l.onInterstitialAdClosed();
        });
    }

    public static boolean isRewardedVideoAvailable() {
        Log.i(TAG, "isRewardedVideoAvailable -> " + videoAvailable);
        return videoAvailable;
    }

    public static void showRewardedVideo() {
        Log.i(TAG, "showRewardedVideo");
        final boolean available = videoAvailable;
        videoAvailable = false;
        // Nothing plays: the full run through rewarded and closed fires on one turn, and
        // availability returns a turn later without any fetch.
        post(() -> {
            RewardedVideoListener l = rewardedListener;
            if (!available) {
                if (l != null) {
                    l.onRewardedVideoAdShowFailed(new IronSourceError());
                }
                return;
            }
            if (l != null) {
                l.onRewardedVideoAdOpened();
                l.onRewardedVideoAdStarted();
                l.onRewardedVideoAdEnded();
                l.onRewardedVideoAdRewarded(new Placement());
                l.onRewardedVideoAdClosed();
                l.onRewardedVideoAvailabilityChanged(false);
            }
            post(IronSource::makeVideoAvailable);
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        Log.i(TAG, "createBanner " + size.name);
        return new IronSourceBannerLayout(activity, size);
    }

    // The banner stays blank: there is no ad server.
    public static void loadBanner(IronSourceBannerLayout banner) {
        Log.i(TAG, "loadBanner " + banner.size.name);
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    private static boolean hasKey() {
        return appKey != null && !appKey.isEmpty();
    }

    private static void makeVideoAvailable() {
        videoAvailable = true;
        if (rewardedListener != null) {
            rewardedListener.onRewardedVideoAvailabilityChanged(true);
        }
    }

    // Runs r on the main looper later, unless the SDK was started afresh in between.
    private static void post(Runnable r) {
        final int started = session;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started == session) {
                r.run();
            }
        });
    }
}
