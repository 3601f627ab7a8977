package com.melnenor.simulator;

import android.app.Application;

/**
 * The resume app-open ad: it waits for showAdIfAvailable, which the activity calls on its return
 * after the home key.
 */
public class AppOpenManagerResume extends AppOpenManager {

    public AppOpenManagerResume(Application application) {
        super(application, BuildConfig.AppOpen_Resume);
    }

    @Override
    void onAdReady() {
    }

    public void showAdIfAvailable() {
        if (!showAd()) {
            fetchAd();
        }
    }

    @Override
    void onAdShowed() {
        AppClass.isHomeClicked = false;
        fetchAd();
    }
}
