/*
 * Loads an app-open ad and shows it over the resumed activity at the first moment both exist.
 * fetchAd starts a load and the callback stores the ad in appOpenAd. onAdReady runs both from that
 * callback and from every onActivityResumed, so whichever of the two comes last triggers showAd.
 * This class sets the static startAdShowed to 1 in onAdShowed, once the ad is actually on screen,
 * and onAdReady checks that flag, so later resumes do not show it again. Subclasses change when a
 * ready ad is shown by overriding onAdReady and onAdShowed.
 */
package com.melnenor.simulator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The start app-open ad: it shows once, on the activity in front, as soon as both the ad and an
 * activity are there, and then startAdShowed is 1.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so one flag is shared by every instance in the process; 0 means the start ad has not
     * reached the screen yet.
     */
    public static int startAdShowed = 0;

    private final Application application;
    private final String adUnitId;
    private AppOpenAd appOpenAd;
    /**
     * The last resumed activity; null means there is nowhere to show an ad.
     */
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this(application, BuildConfig.AppOpen_Start);
    }

    AppOpenManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        // Registering in the constructor means an activity that resumes before the ad loads is
        // still recorded in currentActivity.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        // Each call starts a new asynchronous load. On failure nothing is retried and appOpenAd
        // keeps whatever it held.
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        onAdReady();
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(int errorCode) {
                        Log.e("AppOpenManager", adUnitId + " failed to load: " + errorCode);
                    }
                });
    }

    void onAdReady() {
        if (startAdShowed == 0) {
            showAd();
        }
    }

    /**
     * Returns false when no ad is loaded or no activity is in front.
     */
    boolean showAd() {
        if (appOpenAd == null || currentActivity == null) {
            return false;
        }
        appOpenAd.show(currentActivity, new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                onAdShowed();
            }
        });
        // Dropping the ad right after show makes it single-use, so a later resume cannot show it
        // twice and showAd returns false until fetchAd loads another.
        appOpenAd = null;
        return true;
    }

    void onAdShowed() {
        startAdShowed = 1;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume records the target and retries the show, which covers an ad that loaded while
        // no activity was in front.
        currentActivity = activity;
        onAdReady();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so destroying an older activity after a newer one resumed does not
        // clear the newer reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
