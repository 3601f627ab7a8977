// Stand-in for the Google Mobile Ads banner view; no ad server behind it, a filled banner is a blank grey box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize == null ? AdSize.BANNER : adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "banner load " + adUnitId);
        // With no ad unit id, this stub silently shows nothing. The real AdView throws when loadAd
        // runs before the ad unit id and size are set.
        if (!adUnitId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(this::showBlankBanner);
        }
    }

    private void showBlankBanner() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        View blank = new View(getContext());
        blank.setBackgroundColor(Color.LTGRAY);
        addView(blank, new FrameLayout.LayoutParams(
                (int) (adSize.width * density), (int) (adSize.height * density)));
    }
}
