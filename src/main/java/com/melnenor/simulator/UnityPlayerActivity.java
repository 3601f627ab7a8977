package com.melnenor.simulator;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.melnenor.simulator.exitdialog.ExitDialog;
import com.melnenor.simulator.fbnativeads.AudienceNetworkInitializeHelper;
import com.melnenor.simulator.nativeads.InterstitialHelper;
import com.melnenor.simulator.nativeads.view.LoaderView;
import com.unity3d.player.UnityPlayer;

import io.fabric.sdk.android.Fabric;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * Implements LifecycleOwner itself, driving its own LifecycleRegistry by hand from onCreate,
 * onStart, onStop and onDestroy, so LiveData from the interstitial helper can be observed even
 * though the class extends plain Activity.
 */
public class UnityPlayerActivity extends Activity  implements LifecycleOwner {
    private LoaderView loaderView;
    protected UnityPlayer mUnityPlayer;
    /**
     * Legacy camera handle, used only below API 23 to drive the torch through its parameters;
     * opened in onStart, released and nulled in onStop or onDestroy.
     */
    public static Camera cam;
    public static Camera.Parameters params;
    /**
     * Becomes true when the device reports a camera flash, either in onStart or after the camera
     * permission is granted; flashLightOn does nothing while it is false.
     */
    boolean camSupp = false;
    /**
     * True while the Facebook native overlay is on screen; the tap-to-continue label and onKeyDown
     * clear it, remove the overlay, load a fresh ad and resume Unity.
     */
    public static boolean fb_native_show_f=false;
    private NativeAdLayout nativeAdLayout;
    private RelativeLayout FBN_adView;
    private LifecycleRegistry lifecycleRegistry;
    public static InterstitialAd FB_interstitialAd;
    public static NativeAd FB_nativeAd;
    public static AdView AdviewExitBanner;
    /**
     * Ad unit id passed to every AdMob rewarded video load in ADM_rew_video_LOADAD.
     */
    String ADM_REW_VIDEO="";
    private RewardedVideoAd ADM_rew_video;
    /**
     * f_ShowBanners records whether an outside caller wants the banner visible; each ShowBanner
     * tick with "loc" reads it to decide between showing and hiding.
     */
    boolean f_AdmobBan = false, f_A4G_Ban = false, f_FacebookBan = false, f_ShowBanners = false;

    IronSourceBannerLayout IS_banner;
    /**
     * Static, so the count survives activity recreation for as long as the process lives;
     * Eclipse_Reklame increments it once per call.
     */
    private static int brojReklama=0;
    private TextView continueTXT;
    private AdRequest adRequest;
    Context mContext;
    RelativeLayout layout;
    SharedPreferences packagePrefs;
    AudienceNetworkInitializeHelper audienceNetworkInitializeHelper;

    ExitDialog exitDialog;

    InnerRecevier innerReceiver;

    InterstitialHelper interstitialHelper;

    /**
     * Logs each Chartboost interstitial event to logcat and Flurry, plus a location-specific
     * Flurry event for "start", "resume" and "backtomain"; display, click and close at "start"
     * also write "1" into the INT_ON_START file.
     */
    private ChartboostDelegate delegate = new ChartboostDelegate(){
        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            Log.e("CB", "CB -> Failed to Load " + location);
            FlurryAgent.logEvent("CB -> FailedLoaded");
            // The checks are separate ifs, but since the location strings differ at most one of
            // them matches per callback.
            if(location.equals("start")) {
                FlurryAgent.logEvent("CB_start -> FailedLoaded");
            }
            if(location.equals("resume")) {
                FlurryAgent.logEvent("CB_resume -> FailedLoaded");
            }

            if(location.equals("backtomain")) {
                FlurryAgent.logEvent("CB_backtomain -> FailedLoaded");
            }

        }
        @Override
        public void didDisplayInterstitial(String location) {
            super.didDisplayInterstitial(location);
            Log.e("CB", "CB -> DisplayInterstitial " + location);
            FlurryAgent.logEvent("CB -> DisplayInterstitial");
            if(location.equals("start")) {
                // Same marker onCreate writes at launch; onDestroy resets it to "0".
                write("1","INT_ON_START");
                FlurryAgent.logEvent("CB_start -> Displayed");
            }
            if(location.equals("resume")) {
                FlurryAgent.logEvent("CB_resume -> Displayed");

            }

            if(location.equals("backtomain")) {
                FlurryAgent.logEvent("CB_backtomain -> Displayed");
            }
        }
        @Override
        public void didClickInterstitial(String location) {
            super.didClickInterstitial(location);
            Log.e("CB", "CB -> ClickInterstitial");
            FlurryAgent.logEvent("CB -> ClickInterstitial");
            if(location.equals("start")) {
                write("1","INT_ON_START");
                FlurryAgent.logEvent("CB_start -> Clicked");
            }
            if(location.equals("resume")) {
                FlurryAgent.logEvent("CB_resume -> Clicked");

            }

            if(location.equals("backtomain")) {
                FlurryAgent.logEvent("CB_backtomain -> Clicked");
            }
        }
        @Override
        public void didCloseInterstitial(String location) {
            super.didCloseInterstitial(location);
            Log.e("CB", "CB -> CloseInterstitial");
            FlurryAgent.logEvent("CB -> CloseInterstitial");
            if(location.equals("start")) {
                write("1","INT_ON_START");
                FlurryAgent.logEvent("CB_start -> Closed");
            }
            if(location.equals("resume")) {
                FlurryAgent.logEvent("CB_resume -> Closed");

            }

            if(location.equals("backtomain")) {
                FlurryAgent.logEvent("CB_backtomain -> Closed");
            }
        }
    };

    /**
     * Returns the registry created in onCreate, so it is null if queried before onCreate runs.
     */
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }


    /**
     * Creates an IronSource SMART banner, adds it to the R.id.ads container, starts loading it and
     * hides it; ShowBanner and HideBanner control its visibility afterwards. It also bumps the
     * counter stored in the w_ad file.
     */
    private void addAdmobBanner() {

        // The "0" prefix makes a missing or empty file parse as 0; a file holding "4" reads as
        // "04", giving 4, and "5" is written back. Non-numeric content would throw
        // NumberFormatException.
        int brojAdmpbRec = Integer.parseInt("0"+read("w_ad"));
        brojAdmpbRec++;
        write(brojAdmpbRec+"","w_ad");

        IS_banner = IronSource.createBanner(this, ISBannerSize.SMART);
        RelativeLayout.LayoutParams banner_params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout = findViewById(R.id.ads);
        // Index 0 makes the banner the first child of the RelativeLayout, so later children draw
        // over it.
        layout.addView(IS_banner, 0, banner_params);

        IronSource.loadBanner(IS_banner);

        // Starts hidden even while loading; it only appears once ShowBanner runs with the flag
        // set.
        IS_banner.setVisibility(View.GONE);

    }

    /**
     * An argument other than "loc" sets the wanted flag and shows the banner once. "loc" is the
     * timer path: it only reads the flag, shows or hides to match it, then reschedules itself
     * every 9 seconds.
     */
    public void ShowBanner(String sta)
    {
        Log.e("ShowBanner","odakle:"+sta+f_ShowBanners);
        // Only outside callers change the flag, so a tick cannot turn the banner back on after
        // HideBanner was called from outside.
        if (!(sta.equals("loc")))   //ako nije poziv iz handlera
        {
            f_ShowBanners=true;

            Log.e("ShowBanner","odakle11:"+sta+f_ShowBanners);
        }

        Log.e("ShowBanner","odakle2:"+sta+f_ShowBanners);
        // HideBanner("loc") hides the view without touching the flag.
        if(!f_ShowBanners)
        {
            HideBanner("loc");
            Log.e("ShowBanner","odakle22:"+sta+f_ShowBanners);

        }

        else
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.e("ShowBanner","Zove showBanner");
                        IS_banner.setVisibility(View.VISIBLE);
                    }
                });


        if (sta.equals("loc"))
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Log.e("Handler BAN", "TIMER");
                    ShowBanner("loc");
                }
            }, 9000);   //svakih 9 sec samo ako je pozvano od delaya
    }


    /**
     * With "loc" only the view is hidden and the timer may show it again on its next tick; any
     * other argument also clears f_ShowBanners so the timer keeps it hidden.
     */
    public void HideBanner(String sta)
    {
        Log.e("HideBanner","HideBanner");
        if (!sta.equals("loc"))
            f_ShowBanners  = false; //ako je samo pozvano van

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any exception from the visibility change is printed and swallowed, so a failure
                // here does not reach the caller.
                try {
                    IS_banner.setVisibility(View.GONE);
                    Log.e("HideBanner","View.GONE");

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }



    /**
     * Replaces the static FB_nativeAd with a new instance and starts loading it. The listener
     * callbacks are empty, so readiness is only discovered by polling isAdLoaded in
     * Eclipse_Reklame.
     */
    private void loadNativeAd() {
        FB_nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
        NativeAdListener nativeAdListener1 = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };


        FB_nativeAd.loadAd(FB_nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener1).build());
    }

    /**
     * Builds the full-screen Facebook native overlay from native_ad_layout_1 inside
     * native_ad_container, fills its text views and registers the clickable views. Eclipse_Reklame
     * calls it on the UI thread only after isAdLoaded is true.
     */
    private void inflateAd(NativeAd nativeAd) {
        Log.e("!!!","inflateAd");
        // Drops any earlier view registration of this ad before registerViewForInteraction binds
        // the new views.
        nativeAd.unregisterView();

        nativeAdLayout =  findViewById(R.id.native_ad_container);
        FBN_adView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout_1, nativeAdLayout, false);
        // Each call adds another child; the overlay is only cleared by removeAllViews in the
        // continue handler or in onKeyDown.
        nativeAdLayout.addView(FBN_adView);
         continueTXT = FBN_adView.findViewById(R.id.fb_tap_to_continue_label);
         // Mirrors the key path in onKeyDown: clear the flag, remove the overlay, start loading a
         // new ad and resume the paused player.
         continueTXT.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 fb_native_show_f = false;
                 nativeAdLayout.removeAllViews();
                 loadNativeAd(); //to reload
                 mUnityPlayer.resume();
             }
         });

        MediaView nativeAdIcon = FBN_adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle =  FBN_adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia =  FBN_adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = FBN_adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody =  FBN_adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel =  FBN_adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction =  FBN_adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE instead of GONE keeps the button's space in the layout when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clears the container first so repeated inflations leave exactly one AdOptionsView.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                FBN_adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this comes before
        // setContentView below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Created before anything observes LiveData with this activity as owner, since observe
        // reads getLifecycle.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.markState(Lifecycle.State.CREATED);

        Fabric.with(this, new Crashlytics());

        Intent notif1Intent = new Intent(this, NotifReceiver.class);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this tests whether
        // request code 100111 was already scheduled without creating one; SetNotification later
        // creates it with the same intent and code.
        PendingIntent notif1pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100111, notif1Intent, PendingIntent.FLAG_NO_CREATE);
        boolean alarmUp1 = (notif1pendingIntent != null);
        if(alarmUp1)
        {
            Log.e("alarm","App already have alarm");

        }

        else
            {
            Log.e("alarm","App does not have have alarm");
                // After 3 s code 100111 gets ActionDate(false), a Wednesday slot, and after 6 s
                // code 100112 gets ActionDate(true), a Saturday slot. Only 100111 is checked, so
                // both are rescheduled whenever 100111 is missing.
                new Handler().postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                  SetNotification(ActionDate(false), 100111);
                              }
                          }, 3000);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SetNotification(ActionDate(true), 100112);
                    }
                }, 6000);
        }

        // Both files are reset on every launch; onDestroy writes "0" back into INT_ON_START.
        write("1","INT_ON_START");
        write("1","ad_count");

        ad_018_sep.appActivity = this;
        ad_018_sep.Init_ADS(getApplicationContext());
        mContext = getApplicationContext();


        AudienceNetworkAds.initialize(this);

        Chartboost.startWithAppId(AppClass.appCon, this.mContext.getResources().getString(R.string.appId), this.mContext.getResources().getString(R.string.appSignature));
        Chartboost.setDelegate(delegate);


        mContext.getSharedPreferences(mContext.getPackageName(), MODE_PRIVATE);


        super.setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        // Opaque 32-bit pixel format for the window that hosts the Unity surface.
        getWindow().setFormat(PixelFormat.RGBX_8888);

        mUnityPlayer = new UnityPlayer(this);

        // Goes full-screen unless the Unity settings store hide_status_bar as false; a missing key
        // defaults to true.
        if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
                                        getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                                               WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Must come before the findViewById calls below, which look up views inside this layout.
        setContentView(R.layout.act_main_1);

        RelativeLayout view = this.findViewById(R.id.for_unity);
        // The Unity view fills the for_unity container.
        view.addView(mUnityPlayer.getView(), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);


        // Focus lets key events reach the player view.
        mUnityPlayer.requestFocus();

        interstitialHelper = new InterstitialHelper(this);

        // Interface za upravljanje
        // pozvati za otvaranje: (moze povratak podesiti)           interstitialHelper.CallInterstitial(UnityPlayerActivity.this,"Tekst");
        // pozvati za zatvaranje: (pozvace se i resume unity)            interstitialHelper.onBackPressed();
        interstitialHelper.setInterstitialHelperInterface(new InterstitialHelper.InterstitialHelperInterface() {
            // Both ImageUseInterstitialFinished and InterstitialClosed are callbacks from the
            // helper; only the closed callback resumes the game.
            @Override
            public void ImageUseInterstitialFinished() {
                Log.e("!!!", "ImageUseInterstitialFinished");

            }

            @Override
            public void InterstitialClosed() {
                Log.e("!!!", "NativeClosed");

                hlp_nativeResumeUnity();
            }

            // Resumes Unity and sends nastaviContinueIzAS 5 seconds after the native ad opens,
            // even if the ad is still on screen; InterstitialClosed does the same immediately when
            // it closes.
            @Override
            public void OnNativeOpened() {
                Log.e("!!!","OnNativeOpened");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hlp_nativeResumeUnity();
                    }
                }, 5000);
            }
        });

        // Starts loading the helper's interstitials so CallInterstitial can find one ready later.
        interstitialHelper.LoadAllInterstititalsOnStart();

        // listen when admob native close

        LiveData<Boolean> adCloseEvent = interstitialHelper.closeAdListener();
        // closeAdListener may return null, in which case no close observer is attached.
        if (adCloseEvent != null) {
            // The observer is active only while the registry is at least STARTED, between onStart
            // and onStop, and LiveData delivers the latest value when it becomes active again.
            // Only true resumes Unity; false is ignored.
            adCloseEvent.observe(this, adClosed -> {
                if (adClosed) {
                    Log.e("closeNative", "onChanged: admob native close");
                    mUnityPlayer.resume();
                    Log.e("resume","resume 8");

                }
            });
        }



        AudienceNetworkInitializeHelper.initialize(this);

        loadNativeAd();

        // Initialised before addAdmobBanner creates and loads the IronSource banner on the next
        // call.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");

         addAdmobBanner();

        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            @Override
            public void onRewardedVideoAdEnded() {
            }

            // Tells the GameModeSelection object IzAS_OdgledaoVideo; the AdMob reward path sends
            // the same message, so the game receives the same signal whichever network delivered
            // the reward.
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.e("Result:video","odgledao" );
                // Only Resources.NotFoundException is caught; any other exception from the send
                // propagates into the SDK callback.
                try {
                    UnityPlayer.UnitySendMessage("GameModeSelection", "IzAS_OdgledaoVideo", "test");
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        });

        IronSource.setInterstitialListener(new InterstitialListener() {


            @Override
            public void onInterstitialAdReady() {
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
            }

            // Unity is resumed both when the interstitial opens and when it closes.
            @Override
            public void onInterstitialAdOpened() {
                mUnityPlayer.resume();
            }

            @Override
            public void onInterstitialAdClosed() {
                // Loads the next interstitial right after closing so a later Eclipse_Reklame finds
                // one ready.
                IronSource.loadInterstitial();
                mUnityPlayer.resume();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });

        // Single AdMob rewarded video instance for this activity, paused, resumed and destroyed
        // together with it.
        this.ADM_rew_video = MobileAds.getRewardedVideoAdInstance(this);
        ADM_rew_video.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e("ImaLiVideoReward","onRewardedVideoAdLoaded!!");

            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.e("ImaLiVideoReward","onRewardedVideoAdOpened!!");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.e("ImaLiVideoReward","onRewardedVideoStarted!!");
            }

            // Reloads after every close and also after every reward, so one viewing can trigger
            // two load requests.
            @Override
            public void onRewardedVideoAdClosed() {
                Log.e("ImaLiVideoReward","onRewardedVideoAdClosed!!");
                ADM_rew_video_LOADAD();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

                Log.e("ImaLiVideoReward","onRewarded!!  IzAS_OdgledaoVideo");
                Log.e("Result:video","odgledao test");
                try {
                    UnityPlayer.UnitySendMessage("GameModeSelection", "IzAS_OdgledaoVideo", "test");
                   // Logged inside the same try, so it is skipped if the Unity send throws the
                   // caught exception.
                   Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Odgledan Video").putContentType("Ads").putContentId("Reward Video - AdMobtest"));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                ADM_rew_video_LOADAD();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.e("ImaLiVideoReward","onRewardedVideoAdLeftApplication!!");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e("ImaLiVideoReward","onRewardedVideoAdFailedToLoad!!"+i);
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.e("ImaLiVideoReward","onRewardedVideoCompleted!!");
            }
        });

        // Initial load so ImaLiVideoReward and ShowRewardVide0 can find a video ready later.
        ADM_rew_video_LOADAD();

         exitDialog = new ExitDialog(UnityPlayerActivity.this);

         // Listens for ACTION_CLOSE_SYSTEM_DIALOGS broadcasts and is unregistered in onDestroy.
         innerReceiver = new InnerRecevier();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(innerReceiver, intentFilter);

    }

    /**
     * Builds a new AdRequest per load; the adRequest field only holds the most recent one.
     */
    private void ADM_rew_video_LOADAD()
    {
        adRequest = new AdRequest.Builder().build();
        ADM_rew_video.loadAd(ADM_REW_VIDEO, adRequest);
    }


    /**
     * Schedules a repeating RTC_WAKEUP alarm that wakes the device at dayy and then every 7 days.
     * FLAG_UPDATE_CURRENT reuses the PendingIntent for the same id, so calling again with that id
     * replaces the earlier alarm instead of adding a second one.
     */
    public void SetNotification(Calendar dayy, int id) {
        Intent alarmIntent = new Intent(UnityPlayerActivity.this, NotifReceiver.class);
        PendingIntent pintent = PendingIntent.getBroadcast(getApplicationContext(), id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, dayy.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY * 7, pintent);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    //Unity Fuctions
    public void Eclipse_Reklame(String emp)
    {
        // Shows one interstitial through a fallback chain on the UI thread: IronSource if ready;
        // otherwise the native helper, pausing Unity; otherwise the loaded Facebook native
        // overlay, pausing Unity; otherwise the preloaded AdMob interstitial; otherwise it simply
        // resumes Unity. Each shown branch logs an Answers event naming its source.
        Log.e("!!!", "Eclipse_Reklame pozvane!!");


            // Incremented on the calling thread, before the Runnable below runs.
            brojReklama++;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // The Random instance is only logged and does not affect which ad is chosen.
                Random r=new Random();
                Log.e("Random r1: ",r.toString());

                if(IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    Log.e("show_IS_Ad 2", "show_IronSource 2");
                    Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Interstitial Prikazan").putContentType("Ads").putContentId("IronSource"));

                }


                else
                {
                    // When IronSource is not ready a load is requested for next time before
                    // falling through to the other networks.
                    IronSource.loadInterstitial(); // priprema ironsouce
                    // nema IronSource, proveri AdMob NATIVE
                    if (interstitialHelper.CallInterstitial(UnityPlayerActivity.this,"not used"))
                    {   //AdMob NATIVE
                        mUnityPlayer.pause();
                        Log.e("AdMob NATIVE 2", "AdMob NATIVE 2 OK!!!");
                        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Interstitial Prikazan").putContentType("Ads").putContentId("AdMob NATIVE full Interstitial"));
                    }
                    else
                    {
                        //nema admob native, nastavi dalje ... otkaci FB NATIVE
                        fb_native_show_f=false;
                        // The flag is cleared first and only set again when a loaded ad is
                        // actually inflated, so a failed check leaves no stale overlay state.
                        if (FB_nativeAd.isAdLoaded()) {

                            fb_native_show_f = true;


                            Log.e("show_FB_nativeAd 2", "FB_nativeAd 2");
                            // Already on the UI thread here, so this nested runOnUiThread runs
                            // immediately.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    inflateAd(FB_nativeAd);
                                    mUnityPlayer.pause();
                                }
                            });
                            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Interstitial Prikazan").putContentType("Ads").putContentId("FB Native"));

                        }
                        else {

                            // dalje ako nema native, admob int start
                            if (ad_018_sep.ad_int_START.isLoaded()) {

                                ad_018_sep.show_AdMob_Int(1);
                                Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Interstitial Prikazan").putContentType("Ads").putContentId("AdMob Interstitial"));
                                Log.e("show_AdMob_Int 2", "show_AdMob_Int 2");
                            }
                            else
                            {
                                mUnityPlayer.resume();
                                Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Interstitial Prikazan").putContentType("Ads").putContentId("Nema Interstitial"));
                            }

                        }
                    }

                }

            }
        });



        // Runs on the calling thread right after posting the Runnable, caching the "AfterAdMob"
        // location that reklama_Home_NoAdmob can fall back to.
        if (!Chartboost.hasInterstitial("AfterAdMob")) {

            Log.e("AfterAdMob", "AfterAdMob");
            Chartboost.cacheInterstitial("AfterAdMob");
        }


        // Requests an IronSource load whenever none is ready, so one is available for the next
        // call.
        if (!IronSource.isInterstitialReady())
            IronSource.loadInterstitial();    //load new for later

    }




    /**
     * Interstitial chain without the AdMob sources: IronSource if ready, otherwise Chartboost
     * "start" cached in onStart, otherwise Chartboost "AfterAdMob". If none is available nothing
     * is shown and Unity is neither paused nor resumed here.
     */
    public void reklama_Home_NoAdmob(String tekst)
    {

        Log.e("!!!", "reklama_Home_NoAdmob");


        runOnUiThread(new Runnable() {

            @Override
            public void run() {


                    if(IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial();
                        Log.e("!!!", "IronSource Showed");
                }
                else
                {
                    //Iron source nije spreman
                    IronSource.loadInterstitial();
                    Log.e("!!!", "fetch_IronSource");    //novi load and/or Chartboost open

                    // "start" is preferred over "AfterAdMob" when both are cached.
                    if (Chartboost.hasInterstitial("start"))
                        {
                            Chartboost.showInterstitial("start");
                            Log.e("!!!", "Chartboost  Showed");

                        }
                        else if (Chartboost.hasInterstitial("AfterAdMob"))
                        {
                            Chartboost.showInterstitial("AfterAdMob");
                            Log.e("!!!", "AfterAdMob Showed");

                        }
                     }

                }




        });

        // Caches "AfterAdMob" for a later call whenever it is not already available.
        if (!Chartboost.hasInterstitial("AfterAdMob")) {

            Log.e("AfterAdMob", "AfterAdMob");
            Chartboost.cacheInterstitial("AfterAdMob");
        }


    }


    /**
     * Blinks the flash only when permission is already granted; it never asks for it, which
     * RequestCameraPremission does separately.
     */
    public void Flash(String tekst)
    {
        Log.e("Flash","Flash");

        if(HasCameraaPremission())
        {
            flashLightOn("");
        }


    }


    /**
     * The permission is only queried when SDK_INT is above 23; at 23 and below the method returns
     * true without checking.
     */
    public boolean HasCameraaPremission()
    {
        if(Build.VERSION.SDK_INT>23)
        {
            if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)
            {
                Log.e("!!!PREMISSIoN","hasPremission TRUE");
                return true;
        }

            Log.e("!!!PREMISSIoN","hasPremission FALSE");
        return  false;
        }
        Log.e("!!!LOW SDK","hasPremission");
        return true;
    }

    public void RequestCameraPremission()
    {
        // Request code 1 is the only case handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.CAMERA} , 1);
    }


    /**
     * Reports the result to the Game object through GivePremissionToCameraFromAS as "true" or
     * "false"; an empty grantResults array, as when the request is interrupted, is reported as
     * "false".
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode){
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    UnityPlayer.UnitySendMessage("Game","GivePremissionToCameraFromAS","true");
                    try {
                        PackageManager pm = getPackageManager();
                        // Sets camSupp the same way onStart does, so the flash works right after
                        // the grant.
                        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                            camSupp = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                else {
                    UnityPlayer.UnitySendMessage("Game","GivePremissionToCameraFromAS","false");
                }
                return;
            }
        }
    }

    /**
     * Vibrates for 30 ms, 100 ms after the call, on the main looper.
     */
    public void Vibrate (String input) {
        Log.e("Vibrate", "Vibrate");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(30);
            }
        }, 100);



        // The "0" prefix makes an empty input parse as 0; non-numeric input throws
        // NumberFormatException after the vibration has already been scheduled.
        int intensity = Integer.parseInt("0" + input);
    }

    /**
     * Produces one short blink: torch on after 50 ms and off after 100 ms, both on the main
     * looper. API 23 and above use CameraManager torch mode, older devices the legacy camera
     * opened in onStart. Nothing happens while camSupp is false.
     */
    public void flashLightOn(String tekst) {
        Log.e("flashLightOn", "flashLightOn");
        // This catch only covers scheduling; exceptions thrown later inside the Runnables are not
        // caught here.
        try {
            if(camSupp) {

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                        if (VERSION.SDK_INT >= 23) {
                        try {
                            final CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                            final String[] cameraId = cameraManager.getCameraIdList();
                            // Turns the torch on for the first id the system lists, which need not
                            // be a camera with a flash.
                            cameraManager.setTorchMode(cameraId[0], true);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }

                    }
                        else {

                            try {
                                // The legacy path only switches to torch mode when the camera
                                // reports support for it; if cam or params is null the exception
                                // is caught and printed.
                                if (params.getSupportedFlashModes().contains(Parameters.FLASH_MODE_TORCH)) {

                                    params.setFlashMode(Parameters.FLASH_MODE_TORCH);
                                    cam.setParameters(params);
                                    Log.e("flashLightOnFLASH_MOD", "flashLightOnFLASH_MOD");
                                }
                            }

                            catch (Exception e)
                            {
                                e.printStackTrace();
                                Log.e("Exception e","Exception e");
                            }

                    }
                }
            }, 50);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (VERSION.SDK_INT >= 23) {
                            try {
                                final CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                                final String[] cameraId = cameraManager.getCameraIdList();
                                cameraManager.setTorchMode(cameraId[0], false);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }

                        }
                        else {


                            try {
                                // Turning off applies FLASH_MODE_OFF without checking supported
                                // modes; any failure is caught and logged.
                                params.setFlashMode(Parameters.FLASH_MODE_OFF);
                                cam.setParameters(params);
                                Log.e("flashLightOnFLASH_OFF","flashLightOnFLASH_OFF");
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                Log.e("printStackTrace e","printStackTrace e");
                            }

                        }

                    }
                }, 100);

            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getBaseContext(), "Exception flashLightOn()", Toast.LENGTH_SHORT).show();
            Log.e("LENGTH_SHORT","LENGTH_SHORT");
        }

    }

    public void flashLightOff(String emp)
    {
    }






    /**
     * Opens a chooser to share a plain-text link, with a subject built from the app_name string.
     */
    public void Share(String emp)
    {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Play with "+getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, "https://share.example/app");
        startActivity(Intent.createChooser(i, "Share"));
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------------------------


    public void Rate(String emp)
    {
        // Tries the market: scheme first; if no activity handles it, ActivityNotFoundException
        // switches to the web store URL for the same package.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }



    public void More(String emp)
    {
        // Opens the developer's store page in whatever handles the web URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
    }


    /**
     * Resumes Unity, then on the UI thread finds loader_view, attaches the continue handler and
     * shows the loader; 500 ms later the loader is hidden and shown again.
     */
    public void prikaziContinue(String emp)
    {
        Log.e("!!!","prikaziContinue");

        mUnityPlayer.resume();                      //pauzirali UNITY zbog reklame - vratiti

        // Uses the loaderView field that the runOnUiThread block below assigns; that block runs or
        // is queued before the 500 ms delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("!!!","prikaziContinue 2500");
                loaderView.setVisibility(View.GONE);
                loaderView.setVisibility(View.VISIBLE);
            }
        },500);

                runOnUiThread(new Runnable() {

            @Override
            public void run() {

                loaderView = findViewById(R.id.loader_view);
                loaderView.setOnContinueClickListener(new LoaderView.OnContinueClickListener() {
                    @Override
                    public void ContinueButtonClicked() {
                        // When AppOpenManager.startAdShowed is 0, a continue click tries the
                        // native interstitial, falling back to the Eclipse_Reklame chain; any
                        // other value just resumes the game.
                        if(AppOpenManager.startAdShowed==0) {
                            Log.e("!!!", "continue clicked");
                            if (interstitialHelper.CallInterstitial(UnityPlayerActivity.this, "not used")) {
                                // While the native interstitial is shown, its
                                // tap_to_continue_label resumes Unity, notifies the game and
                                // closes the helper.
                                View tap_to_continue_label = findViewById(R.id.tap_to_continue_label);
                                tap_to_continue_label.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        hlp_nativeResumeUnity();
                                        interstitialHelper.onBackPressed();
                                    }

                                });


                                Log.e("AdMob NATIVE Continue", "AdMob NATIVE Continue OK!!!");
                                Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Interstitial Prikazan").putContentType("Ads").putContentId("AdMob NATIVE 'continue' full Interstitial"));
                            } else {

                                hlp_nativeResumeUnity();
                                // Runs the full interstitial chain after resuming, so Unity may be
                                // paused again if a native ad is shown.
                                Eclipse_Reklame("nesto 2");
                            }
                        }
                        else
                            hlp_nativeResumeUnity();

                    }

                });
                loaderView.ShowLoader();

            }
        });
    }



    /**
     * Resumes the player and sends nastaviContinueIzAS with "ok" to the Main Camera object; every
     * native-ad close path in this class ends here.
     */
    void hlp_nativeResumeUnity()
        {
            mUnityPlayer.resume();
            UnityPlayer.UnitySendMessage("Main Camera", "nastaviContinueIzAS", "ok");
        }
//-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override protected void onStart ()
    {
        // super.onStart must run before the registry is marked, so the activity is started first.
        super.onStart ();
        // STARTED makes LiveData observers registered with this owner active.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
        // Caches Chartboost's "start" location on each start for reklama_Home_NoAdmob.
        Chartboost.cacheInterstitial("start");
        try {
            PackageManager pm = getPackageManager();

            if(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)){
                camSupp=true;

                // Below API 23 the camera stays open with preview running while the activity is
                // started, so flashLightOn can switch modes; failures such as a busy camera are
                // printed and may leave cam null.
                if(VERSION.SDK_INT<23) {
                    cam = Camera.open();
                    params = cam.getParameters();
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    cam.setParameters(params);
                    cam.startPreview();
                }

            }

        }

        catch (Exception e)
        {
            e.printStackTrace();

        }
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override protected void onStop ()
    {
        super.onStop ();
        // Returning to CREATED deactivates LiveData observers until the next onStart.
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
        FlurryAgent.onEndSession(this);

        // Releases the legacy camera so it is available elsewhere; onStart reopens it.
        if(VERSION.SDK_INT<23) {

            if (cam != null) {
                cam.stopPreview();
                cam.release();
                cam = null;
            }
        }
    }




    @Override
    public void onBackPressed() {
        // Resumes and notifies the game when the native interstitial is showing, then still lets
        // Chartboost and the default back handling run.
        if (interstitialHelper.isShown()) {
            // If it is shown -> close it
            Log.e("!!!","onBackPressed 2");
            hlp_nativeResumeUnity();
        }

        // If Charboost is closed when pressed BACK, dont close Application  ... works like before
        if (Chartboost.onBackPressed()) {

            return;
        }
        else {
            // If it was not shown -> handle BACK
            super.onBackPressed();
        }



    }

    @Override protected void onDestroy ()
    {
        // The receiver is only unregistered if onCreate got far enough to register it.
        if(innerReceiver!=null)
            unregisterReceiver(innerReceiver);

        if (ADM_rew_video != null) {
            ADM_rew_video.destroy(this);
        }

        // Resets the marker that onCreate and the Chartboost delegate set to "1".
        write("0","INT_ON_START");

        // The player is shut down before the registry reaches DESTROYED.
        mUnityPlayer.quit();
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
        PackageManager pm = getPackageManager();
        if(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ) {
            // onStop may already have released the camera
            if(VERSION.SDK_INT<23 && cam != null) {
                cam.stopPreview();
                cam.release();
                cam = null;
            }
        }

        super.onDestroy ();
    }


    @Override protected void onPause ()
    {
        // The AdMob rewarded video is paused before super.onPause, and Unity and IronSource after
        // it.
        if (ADM_rew_video != null) {
            ADM_rew_video.pause(this);
        }
        super.onPause ();
        mUnityPlayer.pause();
        IronSource.onPause(this);
    }

    @Override protected void onResume ()
    {
        // The AdMob rewarded video resumes before super.onResume, and Unity and IronSource after
        // it.
        if (ADM_rew_video != null) {
            ADM_rew_video.resume(this);
        }
        super.onResume ();
        mUnityPlayer.resume();
        IronSource.onResume(this);

        // After 150 ms, if AppClass.isHomeClicked is set, shows the app-open ad if one is
        // available and closes the exit dialog; onResume runs on the main thread, so both the
        // Handler and runOnUiThread act there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AppClass.isHomeClicked){

                            AppClass.appOpenManagerResume.showAdIfAvailable();
                            exitDialog.closeExitDialog();
                        }

                    }
                });


            }
        }, 150);




    }


    @Override public void onConfigurationChanged (Configuration newConfig)
    {
        super.onConfigurationChanged (newConfig);
        // Forwards configuration changes so the player can adapt its surface.
        mUnityPlayer.configurationChanged (newConfig);
    }

    @Override public void onWindowFocusChanged (boolean hasFocus)
    {
        super.onWindowFocusChanged (hasFocus);
        // Forwards focus so the player can pause or resume on focus changes.
        mUnityPlayer.windowFocusChanged (hasFocus);
    }

    @Override public boolean dispatchKeyEvent (KeyEvent event)
    {
        // Only ACTION_MULTIPLE events are injected here; others follow normal dispatch into
        // onKeyDown and onKeyUp.
        if (event.getAction () == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent (event);
        return super.dispatchKeyEvent (event);
    }

    @Override public boolean onKeyUp (int keyCode, KeyEvent event) {


        // Every key-up goes straight to Unity.
        return mUnityPlayer.injectEvent (event);
    }

    @Override public boolean onKeyDown (int keyCode, KeyEvent event)
    {
        // If an interstitial is shown, close it instead of passing the key to Unity
        if (interstitialHelper.isShown()){
            interstitialHelper.onBackPressed();

            mUnityPlayer.resume();
            return true;
        }

        // Any key, not only back, closes the Facebook native overlay and is consumed instead of
        // reaching Unity.
        if (fb_native_show_f){

            fb_native_show_f=false;

            nativeAdLayout.removeAllViews();
            loadNativeAd();
            mUnityPlayer.resume();

            return true;
        }




        // With no overlay open the key goes to Unity.
        return mUnityPlayer.injectEvent (event);
    }

    @Override public boolean onTouchEvent (MotionEvent event)
    {
        // Touches and generic motion events are passed to the player unchanged.
        return mUnityPlayer.injectEvent (event);
    }

    /*API12*/ public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Replaces the whole content of the private file with c in the platform default charset;
     * errors are printed and ignored.
     */
    public void write(String c,String FILENAME) {
        try {

            FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(c.getBytes());
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the file's content as a String, or "" when the file does not exist or any read error
     * occurs, since value is only appended after a successful close.
     */
    public String read(String FILENAME) {

        String value = "";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] dataArray = new byte[fis.available()];
            while (fis.read(dataArray) > 0) {
            }
            fis.close();
            value += new String(dataArray);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return value;
    }


    /**
     * Returns the next Tuesday-based slot (first false) or Friday-based slot (first true) at
     * 19:00, moved one day later and kept at least 24 hours ahead. Example: on Monday 10:00,
     * Tuesday 19:00 becomes Wednesday 19:00, 57 hours ahead, and is kept.
     */
    public Calendar ActionDate(boolean first)
    {
        Calendar today = Calendar.getInstance();
        Calendar selectedTime = Calendar.getInstance();
        // Setting DAY_OF_WEEK picks that day within the current week as defined by the default
        // locale's first day, so the result may be before or after today.
        if (first)
            selectedTime.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        else
            selectedTime.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        selectedTime.set(Calendar.HOUR_OF_DAY, 19);
        selectedTime.set(Calendar.MINUTE, 0);
        // MILLISECOND is not cleared and keeps the value from the current time.
        selectedTime.set(Calendar.SECOND, 0);


        // The alarm fires the day after the named weekday: Wednesday for Tuesday, Saturday for
        // Friday.
        selectedTime.add(Calendar.DAY_OF_MONTH, 1);

        // Both branches add 7 days, so any slot in the past or less than 24 hours ahead moves a
        // week later; on Wednesday 20:00, Wednesday 19:00 is 1 hour past and becomes next
        // Wednesday.
        if (selectedTime.getTimeInMillis() - today.getTimeInMillis() <= 0)
             selectedTime.add(Calendar.DAY_OF_MONTH, 7);
        else if (selectedTime.getTimeInMillis() - today.getTimeInMillis() < (24 * 60 * 60 * 1000))
             selectedTime.add(Calendar.DAY_OF_MONTH, 7);

        // The formatted date is only written to the log.
        DateFormat df = new SimpleDateFormat("EEE yyyy/MM/dd HH:mm:ss");
        Log.e("ALARM",df.format(selectedTime.getTime()));



        return selectedTime;
    }


    /**
     * StringTokenizer treats each '*' as a separate delimiter, not the three-character string.
     * "Menu***Play" gives tokens Menu and Play and logs event Menu with click=Play; "a*b" splits
     * the same way, and tokens after the second are ignored.
     */
    public void callFlurry(String value) {

        Log.e("filter","flurry"+value+"!!!!");

        try {
            StringTokenizer st1 = new StringTokenizer(value , "***");
            String part1 = st1.nextToken();
            String part2 = st1.nextToken();
            Log.e("part1",part1);
            Log.e("part2",part2);


            Map<String, String> tekst_param = new HashMap<String, String>();
            tekst_param.put("click",part2);

            FlurryAgent.logEvent(part1,tekst_param);


        } catch (NoSuchElementException e) {
            callFlurry_single(value);

            Log.e("NoSuchElementException","callFlurry_single"+value+"!!!!");
        }

    }



    public void callFlurry_single(String value) {

        Log.e("filter","callFlurry_single"+value+"!!!!");

        FlurryAgent.logEvent(value);


    }

    /**
     * Sends "ima" to GameModeSelection through IzAS_statusRewardVideo when IronSource or AdMob has
     * a rewarded video ready. Otherwise no message is sent and a new AdMob load is requested.
     */
    public void ImaLiVideoReward(String myString)
    {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

        if(IronSource.isRewardedVideoAvailable())
        {
            Log.e("ImaLiVideoReward","IronSource!!");
            try {
                Log.e("ImaLiVideoReward","pokusaj slanja ima!! IronSource");
                UnityPlayer.UnitySendMessage("GameModeSelection", "IzAS_statusRewardVideo", "ima");
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                Log.e("ImaLiVideoReward","greska slanja ima!!"+"IronSource"+e.toString());
            }

        }
        else if (ADM_rew_video.isLoaded())
        {
            Log.e("ImaLiVideoReward","ADM_rew_video!!");
            try {
                Log.e("ImaLiVideoReward","pokusaj slanja ima!! ADM_rew_video");
                UnityPlayer.UnitySendMessage("GameModeSelection", "IzAS_statusRewardVideo", "ima");
                Log.e("ImaLiVideoReward","posle slanja ima!!");
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                Log.e("ImaLiVideoReward","greska slanja ima!!"+"AdMob"+e.toString());
            }
        }
        else
            {
                ADM_rew_video_LOADAD();       // pripremanje novog videa za klik na igracku-bonus
        }

            }});
    }


    /**
     * Shows IronSource's rewarded video if available, else AdMob's if loaded, else nothing; the
     * reward reaches the game through the listeners set in onCreate.
     */
    public void ShowRewardVide0(String myString)
    {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if(IronSource.isRewardedVideoAvailable()) {
                    Log.e("ShowRewardVide0","ShowRewardVide0_IronSource");
                    IronSource.showRewardedVideo();

                }
                else if (ADM_rew_video.isLoaded())
                {
                    ADM_rew_video.show();
                    Log.e("ShowRewardVide0","ShowRewardVide0_ADM_rew_video");
                }
            }


        });


    }

    /**
     * Schedules a one-shot RTC_WAKEUP alarm 24 hours from now, pulled back to 18:xx when that hour
     * is 20 to 23. Example: called at 21:30, the alarm lands tomorrow at 18:30 because minutes are
     * kept. Hour 19 stays unchanged.
     */
    void DailyRewardNotif(Context context) {


        Calendar calendar = Calendar.getInstance();
        long AlarmWaitTime = 24*60*60*1000;

        calendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis() + AlarmWaitTime);

         int hour = calendar.get(Calendar.HOUR_OF_DAY);
         if(hour>19)
             calendar.set(Calendar.HOUR_OF_DAY,18);
        DateFormat df = new SimpleDateFormat("EEE yyyy/MM/dd HH:mm:ss");
        Log.e("ALARMTIMEDNOTIFICATION",df.format(calendar.getTime()));

        int PENDINGINTENT_CODE = 100001;
        Intent NotifIntent1 = new Intent(this, NotifReceiver.class);
        // PendingIntent matching ignores extras, so this check finds the alarm created below with
        // the notifID extra; an existing one leaves its time unchanged.
        PendingIntent notif1pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), PENDINGINTENT_CODE, NotifIntent1, PendingIntent.FLAG_NO_CREATE);
        boolean alarmUpDNR = (notif1pendingIntent != null);

        if(!alarmUpDNR)
        {
            Intent intent = new Intent(this, NotifReceiver.class);

            // Carries the request code to NotifReceiver in the notifID extra.
            intent.putExtra("notifID" , PENDINGINTENT_CODE);
            PendingIntent alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), PENDINGINTENT_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManagerAlarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // set rather than setRepeating, so it fires once.
            alarmManagerAlarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        }

    }


    public void SetDailyRewardNotif(String myString)
    {
        // Entry point for the game; the argument is ignored.
        DailyRewardNotif(mContext);
    }
    //---------------------------------------------------------------------------------------------------------------

    public  void show_custom_exit(String s)
    {
        // Shows ExitDialog on the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {


                 exitDialog.showExitDialog();
            }});
    }



    /**
     * Builds an exit dialog with the static AdviewExitBanner embedded in top_lin and hides the
     * IronSource banner while it is open. button1 finishes the activity, button2 opens the
     * developer page, and button3 closes the dialog and shows the banner again.
     */
    public void custom_exit(View view) {

        Log.e("!!!","custom_exit    2");

        HideBanner("str");

        final Dialog dialog = new Dialog(UnityPlayerActivity.this);
        dialog.setContentView(R.layout.custom_exit_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back or an outside touch cannot close it; only the three buttons can.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        final LinearLayout LinearLayoutbn = dialog.findViewById(R.id.top_lin);
            dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Detaching the banner view on every exit path lets it be added to the next
                // dialog, since a view can only have one parent.
                LinearLayoutbn.removeAllViews();
                finish();
            }
        });
        dialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                More("");
                // This path closes the dialog without calling ShowBanner, so the banner stays
                // hidden with its flag cleared.
                dialog.dismiss();
                LinearLayoutbn.removeAllViews();
            }
        });
        dialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                LinearLayoutbn.removeAllViews();
                ShowBanner("str");

            }
        });

/////////////////////


        LinearLayout.LayoutParams adViewlp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        adViewlp.setMargins(0, 0, 0, 5);

        // Clears top_lin and then adds the banner; any failure, such as a null banner or one still
        // attached elsewhere, is printed and the dialog opens without it.
        try {
            LinearLayoutbn.removeAllViews();
            LinearLayoutbn.addView(AdviewExitBanner,adViewlp);


        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();

    }

}
