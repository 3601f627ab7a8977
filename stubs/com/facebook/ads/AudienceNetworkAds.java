// Stand-in for Audience Network's SDK entry point; no ad server behind it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AudienceNetworkAds {
    public static final String TAG = "FAN";
    private static boolean initialized;

    public static void initialize(Context context) {
        Log.i(TAG, "initialize");
        // This stub marks the SDK initialized at once. The real SDK initializes asynchronously, so
        // isInitialized can stay false for a while.
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        Log.i(TAG, "isInitialized -> " + initialized);
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        private final String message;

        private InitResult(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        private InitSettingsBuilder() {
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            Log.i(TAG, "initialize with listener");
            initialized = true;
            final InitListener l = listener;
            if (l != null) {
                new Handler(Looper.getMainLooper()).post(() -> l.onInitialized(new InitResult("Initialized")));
            }
        }
    }
}
