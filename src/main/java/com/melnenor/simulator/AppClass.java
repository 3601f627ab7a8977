/*
 * Application subclass that runs once at process start. It keeps the application context in a
 * static field, starts Flurry analytics with the key from BuildConfig and initializes the Mobile
 * Ads SDK. It then creates two app-open ad managers and tells each to fetch an ad straight away.
 */
package com.melnenor.simulator;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AppClass extends Application {
    public static Context appCon;
    public static boolean isHomeClicked = false;
    public static AppOpenManager appOpenManager;
    public static AppOpenManagerResume appOpenManagerResume;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored statically so other classes can reach a context without an Activity; it lives as
        // long as the process.
        appCon = this.getApplicationContext();

        // Analytics Flurry
        new FlurryAgent.Builder()
                .withDataSaleOptOut(false)                      // CCPA - Do Not Sell My Data
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.ERROR)
                .withPerformanceMetrics(FlurryPerformance.ALL)  // Performance Monitoring
                .build(this, BuildConfig.Analytics);

        // The completion result is ignored, and the fetches below are started without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Passing the Application rather than an Activity lets both managers outlive any single
        // screen, and fetching here starts loading before any screen asks to show.
        appOpenManager = new AppOpenManager(AppClass.this);
        appOpenManager.fetchAd();

        appOpenManagerResume = new AppOpenManagerResume(AppClass.this);
        appOpenManagerResume.fetchAd();
    }
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // MultiDex.install must run right after super.attachBaseContext and before onCreate, so
        // classes in secondary dex files can be loaded on older Android versions.
        MultiDex.install(this);
    }
}
