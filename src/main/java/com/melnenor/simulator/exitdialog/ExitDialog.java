/*
 * Prepares both exit paths on construction and picks one on each showExitDialog call. The
 * constructor builds the banner held in UnityPlayerActivity's static AdviewExitBanner and starts
 * loading it. It then creates the native helper with a listener that only logs, and starts the
 * helper's loads. showExitDialog asks the helper for the "exit" native and falls back to the
 * activity's custom_exit when the helper returns false.
 */
package com.melnenor.simulator.exitdialog;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melnenor.simulator.BuildConfig;
import com.melnenor.simulator.UnityPlayerActivity;

/**
 * The activity's exit dialog: the native exit dialog when its ad is loaded, else the activity's
 * own custom_exit dialog, which shows the AdMob exit banner made here.
 */
public class ExitDialog {
    private final UnityPlayerActivity activity;
    private final AdMobNativeExitDialogHelper adMobNativeExitDialogHelper;

    public ExitDialog(UnityPlayerActivity activity) {
        this.activity = activity;

        // A static field, so constructing a second ExitDialog replaces the banner that any earlier
        // one built.
        UnityPlayerActivity.AdviewExitBanner = new AdView(activity);
        UnityPlayerActivity.AdviewExitBanner.setAdSize(AdSize.BANNER);
        UnityPlayerActivity.AdviewExitBanner.setAdUnitId(BuildConfig.ADMOB_EXIT_BANNER);
        // The load is asynchronous; the banner may still be empty when the custom dialog first
        // shows it.
        UnityPlayerActivity.AdviewExitBanner.loadAd(new AdRequest.Builder().build());

        adMobNativeExitDialogHelper = new AdMobNativeExitDialogHelper(activity);
        adMobNativeExitDialogHelper.setInterstitialHelperInterface(new AdMobNativeExitDialogHelper.InterstitialHelperInterface() {
            @Override
            public void InterstitialClosed() {
                Log.e("ExitDialog", "InterstitialClosed");
            }

            @Override
            public void ImageUseInterstitialFinished() {
                Log.e("ExitDialog", "ImageUseInterstitialFinished");
            }

            @Override
            public void OnNativeOpened() {
                Log.e("ExitDialog", "OnNativeOpened");
            }
        });
        adMobNativeExitDialogHelper.LoadAllInterstititalsOnStart();
    }

    public void showExitDialog() {
        // A false return from CallInterstitial is what sends the flow to the custom dialog.
        if (!adMobNativeExitDialogHelper.CallInterstitial(activity, "exit")) {
            activity.custom_exit(null);
        }
    }

    public void closeExitDialog() {
        // Delegates to the helper; whether the native view is open is not checked here.
        adMobNativeExitDialogHelper.closeAdmobNative();
    }
}
