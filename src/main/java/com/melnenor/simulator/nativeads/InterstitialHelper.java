/*
 * Shows a full-screen native ad view that is taken from the activity's layout. Loading starts on
 * start-up. CallInterstitial shows the ad if it has loaded, and otherwise starts another load and
 * returns false. The cached view reference is the state shared by every method. It is cleared when
 * the view reports that the ad closed, so the next load looks the view up again and registers
 * fresh callbacks.
 */
package com.melnenor.simulator.nativeads;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.melnenor.simulator.R;

public class InterstitialHelper {




    public interface InterstitialHelperInterface{
        void ImageUseInterstitialFinished();
        void InterstitialClosed();
        void OnNativeOpened();
    }

    /**
     * Null before the first load and again after the ad's close callback runs.
     */
    AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;

    InterstitialHelperInterface interstitialHelperInterface;
    public void setInterstitialHelperInterface( InterstitialHelperInterface interstitialHelperInterface){
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public Activity activityInstance = null;

    public InterstitialHelper(Activity activity){

        activityInstance = activity;

    }


    public void LoadAllInterstititalsOnStart(){

        loadNativeFullScreenInterstitial();
    }


    /**
     * Neither the activity nor placementName is used. The result is true only when the cached ad
     * had loaded and was shown.
     */
    public boolean CallInterstitial(Activity activity, String placementName){

        return CustomNativeInterstitialReadyAnPlayed();

    }




    /**
     * Does nothing when the helper was built with a null activity.
     */
    private void loadNativeFullScreenInterstitial(){
        if (activityInstance!=null) {

            if (adMobNativeFullScreenInterstitial==null) {
                   // The activity's content view must contain a view with this id.
                   adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial);
                   adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                       @Override
                       public void onInterstitialFailedToLoad() {
                           Log.e("!!!","onInterstitialFailedToLoadNAT");
                       }

                       @Override
                       public void onInterstitialLoaded() {
                           Log.e("!!!","onInterstitialLoaded");
                       }

                       @Override
                       public void onInterstitalShown() {
                           Log.e("!!!","onInterstitalShown");
                       }

                       @Override
                       public void onInterstitialClosed() {
                           Log.e("!!!","i onInterstitialClosed");
                           adMobNativeFullScreenInterstitial.CloseInterstititial();

                           // After a close, the next CallInterstitial returns false and starts a
                           // fresh load.
                           adMobNativeFullScreenInterstitial = null;

                       }

                       @Override
                       public void OnNativeOpened() {
                           Log.e("!!!","i OnNativeOpened");
                           // Forwarded to the helper's listener, so setInterstitialHelperInterface
                           // must be called before the user opens the ad.
                           interstitialHelperInterface.OnNativeOpened();

                       }
                   });
            }


            // Runs even when the view already exists, so each show attempt made before the ad is
            // ready requests another load.
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance,"ca-app-pub-0000000000000000/0000000000");

        }
    }



    /**
     * Example: a call made while loading is still in progress returns false and loads again; once
     * isNativeAdLoaded is true, the ad is shown and true is returned.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed(){

        if (adMobNativeFullScreenInterstitial !=null){
            if (adMobNativeFullScreenInterstitial.isNativeAdLoaded()){

                adMobNativeFullScreenInterstitial.ShowInterstitial();

                return true;

            } else {
                loadNativeFullScreenInterstitial();
                return false;
            }

        }else {

            loadNativeFullScreenInterstitial();
            return false;

        }

    }


    /**
     * True means the back press was used to close a visible ad; false leaves normal back handling
     * to the caller.
     */
    public boolean onBackPressed() {
        if (adMobNativeFullScreenInterstitial !=null){
            if (adMobNativeFullScreenInterstitial.isVisible()){
                // The helper interface must be set before an ad is shown and closed.
                interstitialHelperInterface.InterstitialClosed();
                // This path keeps the reference, so the same view is reused by the next load.
                adMobNativeFullScreenInterstitial.CloseInterstititial();
                return true;

            }else {
                return false;
            }

        }else {
            return false;
        }
    }


    public boolean isShown() {
        if (adMobNativeFullScreenInterstitial !=null){
            if (adMobNativeFullScreenInterstitial.isVisible()){
                return true;

            }else {
                return false;
            }
        }else {
            return false;
        }    }

    /**
     * Null while no view is cached, such as before loading or after a close callback.
     */
    public LiveData<Boolean> closeAdListener() {
        if(adMobNativeFullScreenInterstitial !=null) {
            return adMobNativeFullScreenInterstitial.closeAdListener();
        }

        return null;
    }

}
