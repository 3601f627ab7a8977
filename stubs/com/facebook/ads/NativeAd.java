// Stand-in for Audience Network's native ad; no ad server behind it, a filled ad is blank.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    final String placementId;
    private boolean loaded;
    private NativeAdListener listener;
    private final List<View> registered = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        private final NativeAdListener listener;

        private LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public void loadAd(LoadConfig config) {
        Log.i(AudienceNetworkAds.TAG, "loadAd " + placementId);
        listener = config.listener;
        loaded = false;
        final NativeAdListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (l != null) {
                    l.onError(this, new AdError());
                }
                return;
            }
            // This stub never calls onMediaDownloaded. The real SDK calls it once the ad's media
            // has been fetched.
            loaded = true;
            if (l != null) {
                l.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        Log.i(AudienceNetworkAds.TAG, "isAdLoaded -> " + loaded);
        return loaded;
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        Log.i(AudienceNetworkAds.TAG, "registerViewForInteraction " + placementId);
        final Handler main = new Handler(Looper.getMainLooper());
        for (View v : clickableViews) {
            registered.add(v);
            v.setOnClickListener(view -> {
                Log.i(AudienceNetworkAds.TAG, "click " + placementId);
                main.post(() -> {
                    if (listener != null) {
                        listener.onAdClicked(this);
                    }
                });
            });
        }
        // This stub reports an impression as soon as views are registered. The real SDK logs it
        // only once the ad view is shown on screen.
        main.post(() -> {
            if (listener != null) {
                listener.onLoggingImpression(this);
            }
        });
    }

    public void unregisterView() {
        Log.i(AudienceNetworkAds.TAG, "unregisterView " + placementId);
        for (View v : registered) {
            v.setOnClickListener(null);
        }
        registered.clear();
    }

    public String getAdvertiserName() {
        return loaded ? placementId : null;
    }

    public String getAdBodyText() {
        return loaded ? "Blank ad for " + placementId : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Placement " + placementId : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public String getSponsoredTranslation() {
        // This stub returns fixed English text. The real SDK gives the word translated for the
        // device's language.
        return "Sponsored";
    }
}
