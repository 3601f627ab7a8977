// Stand-in for Chartboost's SDK entry point; no ad server behind it.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static final String TAG = "Chartboost";

    private static int session;
    private static ChartboostDelegate delegate;
    private static final Set<String> cached = new HashSet<>();

    private Chartboost() {
    }

    // Starts fresh: nothing cached, no delegate.
    public static void startWithAppId(Context context, String appId, String appSignature) {
        Log.i(TAG, "startWithAppId " + appId);
        session++;
        delegate = null;
        cached.clear();
    }

    public static void setDelegate(ChartboostDelegate d) {
        Log.i(TAG, "setDelegate");
        delegate = d;
    }

    public static void cacheInterstitial(final String location) {
        Log.i(TAG, "cacheInterstitial " + location);
        post(() -> {
            if (location == null || location.isEmpty()) {
                if (delegate != null) {
                    delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INVALID_LOCATION);
                }
                return;
            }
            // In this stub, any non-empty location is cached at once with no request made. The
            // real SDK fetches an ad first and can fail for other reasons, such as no ad being
            // found.
            cached.add(location);
            if (delegate != null) {
                delegate.didCacheInterstitial(location);
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        boolean has = cached.contains(location);
        Log.i(TAG, "hasInterstitial " + location + " -> " + has);
        return has;
    }

    public static void showInterstitial(final String location) {
        Log.i(TAG, "showInterstitial " + location);
        final boolean had = cached.remove(location);
        post(() -> {
            if (delegate == null) {
                return;
            }
            if (!had) {
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
                return;
            }
            delegate.didDisplayInterstitial(location);
            delegate.didCloseInterstitial(location);
        });
    }

    // No ad stays on screen, so back is never taken.
    public static boolean onBackPressed() {
        Log.i(TAG, "onBackPressed");
        // This stub always returns false. The real SDK returns true when the back press closes an
        // impression that is on screen.
        return false;
    }

    // Runs r on the main looper later, unless the SDK was started afresh in between.
    private static void post(Runnable r) {
        final int started = session;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started == session) {
                r.run();
            }
        });
    }
}
