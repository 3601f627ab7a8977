// Stand-in for the Google Mobile Ads native ad view; a click on its call to action or headline is reported to the ad's AdListener.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
        registerClicks();
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
        registerClicks();
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
        registerClicks();
    }

    private void registerClicks() {
        // Only the headline and call-to-action views get click handlers in this stub. The real
        // view also treats the body and other registered asset views as clickable.
        View.OnClickListener click = nativeAd == null ? null : v -> reportClick();
        if (headlineView != null) {
            headlineView.setOnClickListener(click);
        }
        if (callToActionView != null) {
            callToActionView.setOnClickListener(click);
        }
    }

    private void reportClick() {
        final UnifiedNativeAd ad = nativeAd;
        if (ad == null) {
            return;
        }
        Log.i("AdMob", "native click " + ad.adUnitId());
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = ad.adListener();
            if (listener == null) {
                return;
            }
            listener.onAdClicked();
            listener.onAdOpened();
            listener.onAdLeftApplication();
        });
    }
}
