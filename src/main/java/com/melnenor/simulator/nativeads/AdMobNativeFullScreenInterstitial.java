/*
 * Holds one AdMob native ad at a time and renders it into an inflated UnifiedNativeAdView that
 * fills this frame. LoadNativeAd records the host activity and starts an AdLoader. The ad object
 * arrives in the unified-native listener, while load success, failure and opens go to the
 * interface. ShowInterstitial copies the ad's texts into the views, binds the ad and clears the
 * stored reference; a click on the close view only notifies the interface. Subclasses pass their
 * own layout and close view id through the protected constructor.
 */
package com.melnenor.simulator.nativeads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melnenor.simulator.R;

/**
 * A full-screen view that shows one loaded AdMob native ad over the game. It stays hidden until
 * ShowInterstitial; a shown ad is used up, so the next show needs a new LoadNativeAd.
 */
public class AdMobNativeFullScreenInterstitial extends FrameLayout {

    /**
     * Every callback is invoked without a null check, so the interface must be set before
     * LoadNativeAd or ShowInterstitial.
     */
    public interface AdMobNativeFullScreenInterface {
        void onInterstitialFailedToLoad();
        void onInterstitialLoaded();
        void onInterstitalShown();
        void onInterstitialClosed();
        void OnNativeOpened();
    }

    /**
     * Protected so subclasses can act on the host, as the exit dialog does by finishing it; null
     * until LoadNativeAd.
     */
    protected Activity activity;
    private AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    /**
     * Non-null from the moment the ad object arrives until ShowInterstitial consumes it;
     * isNativeAdLoaded reports exactly this.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * Only ever posted true; each change an observer sees is one close.
     */
    private final MutableLiveData<Boolean> closeAd = new MutableLiveData<>();
    private final UnifiedNativeAdView adView;
    private final TextView headline;
    private final TextView body;
    private final Button callToAction;
    private final int closeViewId;

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.native_fullscreen_interstitial, R.id.tap_to_continue_label);
    }

    /**
     * Inflates the given layout, which holds the ad's views and the view whose click closes it.
     */
    protected AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs, int layoutId, int closeViewId) {
        super(context, attrs);
        // attachToRoot is false so the inflated root itself is returned and can be cast, which
        // requires the layout's root to be a UnifiedNativeAdView; it is then added by hand.
        adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(adView);
        headline = adView.findViewById(R.id.ad_headline);
        body = adView.findViewById(R.id.ad_body);
        callToAction = adView.findViewById(R.id.ad_call_to_action);
        // Registering the views lets the SDK track impressions and clicks on them, and lets a tap
        // on callToAction open the ad.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        this.closeViewId = closeViewId;
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    public void LoadNativeAd(Activity activity, String adUnitId) {
        // Kept for subclasses; a new load replaces the activity from the previous one.
        this.activity = activity;
        new AdLoader.Builder(activity, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // This listener only stores the ad; the interface hears of success from
                        // onAdLoaded below.
                        nativeAd = ad;
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adMobNativeFullScreenInterface.onInterstitialLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }

                    @Override
                    public void onAdOpened() {
                        adMobNativeFullScreenInterface.OnNativeOpened();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    public void ShowInterstitial() {
        // Requires isNativeAdLoaded() to be true; with no ad, nativeAd.getHeadline() throws
        // NullPointerException.
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
        // The view stays bound to the ad after the field is cleared, so the shown ad remains on
        // screen.
        nativeAd = null;
        // The listener is set again on every show, replacing the previous one; findViewById
        // searches this whole frame, so the id may be anywhere in the inflated layout.
        findViewById(closeViewId).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                adMobNativeFullScreenInterface.onInterstitialClosed();
            }
        });
        // Made visible before the interface is told, so onInterstitalShown already sees
        // isVisible() as true.
        setVisibility(VISIBLE);
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    /**
     * Hides the ad and tells closeAdListener's observers; the interface hears nothing, since its
     * onInterstitialClosed is what calls this.
     */
    public void CloseInterstititial() {
        setVisibility(GONE);
        // postValue hands the value to the main thread, so this can also be called off the main
        // thread.
        closeAd.postValue(true);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public LiveData<Boolean> closeAdListener() {
        // Handed out as read-only LiveData, so outside code can observe closes but not post them.
        return closeAd;
    }
}
