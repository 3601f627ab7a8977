/*
 * Static helper for interstitial ads from three sources: an AdMob interstitial, IronSource and a
 * Google Ad Manager (Publisher) interstitial, plus small private files used as flags. Init_ADS
 * must run first, because it sets appCon and creates both ad objects that show_AdMob_Int, read and
 * write use. The AdMob start interstitial shows itself on load only while the "INT_ON_START" file
 * holds "0", and it sets the file to "1" before showing. show_AdMob_Int tries AdMob, then
 * IronSource, then the Publisher ad, and requests a reload from each source it passes over.
 */
package com.melnenor.simulator;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ad_018_sep {
    public static String A4G_DFP_IDINTERSTITIAL   =  "YOUR_A4G_DFP_INTERSTITIAL_ID";
    public static PublisherInterstitialAd A4G_DFP_interstitialAd;

    public static String IDINTERSTITIAL_START = "YOUR_ADMOB_INTERSTITIAL_START_ID";
    public static InterstitialAd ad_int_START;


    public static Activity appActivity;
    public static Context appCon;


    public static void show_AdMob_Int ( int num_start_ad){
        // ad_int_START is dereferenced here without a check, so Init_ADS must have run before this
        // call.
        if (ad_int_START.isLoaded()) {
            Log.e("admob", "ad_018_mar -> Show");
            ad_int_START.show();
        } else {
            Log.e("admob", "default -> Request");
            // On a miss, a new AdMob request is started so that a later call may find an ad ready,
            // and this call falls through to IronSource.
            ad_int_START.loadAd(new AdRequest.Builder().build());
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
            } else {
                // This load only prepares IronSource for a later call; the Publisher ad is still
                // tried in this same call.
                IronSource.loadInterstitial();
    // fall back to the A4G/DFP interstitial
                if (A4G_DFP_interstitialAd.isLoaded()) {
                    Log.e("A4G_DFP_interstitialAd", "dfp -> Show");
                    A4G_DFP_interstitialAd.show();

                } else {
                    if (A4G_DFP_interstitialAd != null) {
                        A4G_DFP_interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
                        Log.e("NEMA_A4G_DFP_int", "a4g_dfp -> Wont_Show");
                    }
                }
            }
        }
    }
    /**
     * Uses only the IronSource step. If no ad is ready, it just requests one, so nothing is shown
     * on this call.
     */
    public static void show_AdMob_Int_NoAdmob ( int num_start_ad){
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
            IronSource.loadInterstitial();

        }
    }

    /**
     * Keeps the application context rather than the passed Activity, so the ads and the flag files
     * are not tied to one screen's lifetime. Calling this again replaces both ad objects and
     * starts new loads.
     */
    public static void Init_ADS(Context context) {

/// admob int
        appCon = context.getApplicationContext();
        ad_int_START = new InterstitialAd(appCon);
        ad_int_START.setAdUnitId(IDINTERSTITIAL_START);
        ad_int_START.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("admob", "AdMobInt_START -> Loaded");
                FlurryAgent.logEvent("AdMobInt_START -> Loaded");
                // A missing file reads as "", so the ad is shown on load only when the file holds
                // exactly "0". Any other content leaves the ad loaded for show_AdMob_Int to use.
                if (ad_018_sep.read("INT_ON_START").equals("0")) {
                    // The flag is written before show(). That way the reload in onAdClosed reads
                    // "1" and leaves the next ad waiting instead of showing it again.
                    ad_018_sep.write("1", "INT_ON_START");
                    FlurryAgent.logEvent("AdMobInt_START -> Show");
                    Log.e("admob", "AdMobInt_START -> Show");
                    ad_int_START.show();
                } else {
                    Log.e("admob", "AdMobInt_START -> Shown before");
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("admob", "AdMobInt_START -> FailedToLoad");
                FlurryAgent.logEvent("AdMobInt_START -> FailToLoad");

            }

            @Override
            public void onAdClosed() {
                Log.e("admob", "AdMobInt_START -> Closed");
                FlurryAgent.logEvent("AdMobInt_START -> Closed");
                // Reloading after close keeps an ad ready for the next show_AdMob_Int call.
                ad_int_START.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("admob", "AdMobInt_START -> Clicked");
                FlurryAgent.logEvent("AdMobInt_START -> Clicked");
            }
        });
        ad_int_START.loadAd(new AdRequest.Builder().build());


// A4G_DFP back / a4g_dfp
            A4G_DFP_interstitialAd = new PublisherInterstitialAd(appCon);
            A4G_DFP_interstitialAd.setAdUnitId(A4G_DFP_IDINTERSTITIAL);
            A4G_DFP_interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdClosed() {
                    // Same reload-on-close for the Publisher ad, so its isLoaded check in
                    // show_AdMob_Int can pass next time.
                    A4G_DFP_interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
                }

                @Override
                public void onAdLeftApplication() {

                }
            });
            if (A4G_DFP_interstitialAd != null) {
                try {
                        A4G_DFP_interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }


        }
    }

    /**
     * Replaces the whole private file with the text's bytes in the platform default charset.
     * Errors are printed and swallowed, so the caller cannot tell that a write failed.
     */
    public static void write(String text, final String File_Name) {
        FileOutputStream fos = null;
        try {
            fos = appCon.openFileOutput(File_Name, Context.MODE_PRIVATE);
            fos.write(text.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the file is missing or cannot be read, so callers compare the result against
     * expected text and treat "" as unset.
     */
    public static String read(final String FileName) {
        String temp = "";
        try {
            FileInputStream fis = appCon.openFileInput(FileName);
            int size = fis.available();
            // The buffer is sized by available(), and the read loop below repeats until read
            // returns 0 or -1. For example, a file holding "1" yields a 1-byte buffer and returns
            // "1".
            byte[] buffer = new byte[size];
            while (fis.read(buffer) > 0) ;
            fis.close();
            temp = temp + new String(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return temp;
    }


}
