// Stand-in for Audience Network's ad options view; a small empty view.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        Log.i(AudienceNetworkAds.TAG, "AdOptionsView " + nativeAd.placementId);
    }
}
