/*
 * Manages an AdMobNativeExitDialog view from the host Activity's layout: loads a native ad into
 * it, shows it and closes it. isLoading is set when a load starts and cleared by the load
 * callbacks. LoadAllInterstititalsOnStart starts the first load. CallInterstitial shows the dialog
 * if its ad is loaded and otherwise starts another load. When the dialog reports it closed, the
 * helper drops its reference, so the next load looks the view up again and attaches a fresh
 * listener.
 */
package com.melnenor.simulator.exitdialog;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melnenor.simulator.BuildConfig;
import com.melnenor.simulator.R;

public class AdMobNativeExitDialogHelper {
    public Activity activityInstance = null;
    MutableLiveData<Boolean> isClosed;

    public boolean isLoading = false;
    AdMobNativeExitDialog adMobNativeExitDialog;

    public boolean isLoading() {
        return isLoading;
    }

    public AdMobNativeExitDialogHelper(Activity activityInstance) {
        this.activityInstance = activityInstance;
    }



    InterstitialHelperInterface interstitialHelperInterface;

    public interface InterstitialHelperInterface {
        void InterstitialClosed();
        void ImageUseInterstitialFinished();
        void OnNativeOpened();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface)  {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial(); //initialize Native FullScreen
    }


    /**
     * True means the dialog was shown by this call; false means nothing was shown and a new load
     * was started.
     */
    public boolean CallInterstitial(Activity activityPointer, String StringAdResourse)
    {
        if (CustomNativeInterstitialReadyAnPlayed()) //attempt to show the native exit dialog
        {
            return true; //ads is playing
        }
        return false; //native ad not loaded yet
    }

    public void closeAd(){

    }
    public void closeAdmobNative(){
        if(adMobNativeExitDialog!=null)
            adMobNativeExitDialog.CloseInterstititial();
    }

    private void loadNativeFullScreenInterstitial()
    {

        if (activityInstance != null) {
            // The listener is attached only when a new reference is taken, so repeated loads on
            // the same view do not attach another one.
            if (adMobNativeExitDialog == null)
            {
                // The dialog is a view in the Activity's layout, so setContentView must have run
                // before the first load.
                adMobNativeExitDialog = activityInstance.findViewById(R.id.native_exit_dialog);
                adMobNativeExitDialog.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() { //listen for native exit dialog events
                    @Override
                    public void onInterstitialLoaded() {
                        isLoading = false; //interstitial has been loaded
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        isLoading = false; //somethings went wrong
                        Log.e("!!!!!", "onInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitalShown() {
                    }

                    @Override
                    public void OnNativeOpened() {
                        // Called without a null check, so setInterstitialHelperInterface must be
                        // called before the dialog can open.
                        interstitialHelperInterface.OnNativeOpened();
                    }

                    @Override
                    public void onInterstitialClosed() {

                        adMobNativeExitDialog.CloseInterstititial();
                        // Clearing the reference makes isShowed return false and makes the next
                        // load fetch the view and its listener again.
                        adMobNativeExitDialog = null;
                        Log.e("interstitialTest123", "onInterstitialClosed: "  );

                    }
                });
            }
            // Set before the request starts. Either load callback resets it to false.
            isLoading = true;
            adMobNativeExitDialog.LoadNativeAd(activityInstance, BuildConfig.ADMOB_EXIT_NATIVE);

        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed()
    {
        if (adMobNativeExitDialog != null  && adMobNativeExitDialog.isNativeAdLoaded())
        {
            adMobNativeExitDialog.ShowInterstitial();
            return true;
        }
        // Example: on the first call the reference is null, so a load starts and false is
        // returned. A later call made after onInterstitialLoaded shows the dialog.
        loadNativeFullScreenInterstitial(); //not loaded yet or called the first time, try to load again
        return false;
    }

    /**
     * Returns true only when an open dialog was closed here, which tells the Activity to skip its
     * own back handling.
     */
    public boolean onBackPressed() {
        if (adMobNativeExitDialog!=null && adMobNativeExitDialog.isVisible()) {
            adMobNativeExitDialog.CloseInterstititial();
            return true;
        }
        return false;
    }

    /**
     * Needs a live dialog reference, meaning a load has started and no close has cleared it. Each
     * call hands the dialog a new LiveData that starts at false, so observers of an earlier one
     * get no further updates.
     */
    public LiveData<Boolean> setCloseListener(){
        isClosed = new MutableLiveData<>();
        isClosed.setValue(false);
        this.adMobNativeExitDialog.isClosed = isClosed;
        return isClosed;
    }

    /**
     * Returns false when no dialog reference exists, for example before the first load or after a
     * close.
     */
    public boolean isShowed() {
        if(adMobNativeExitDialog!=null)
            return adMobNativeExitDialog.showed;
        return false;
    }
}
