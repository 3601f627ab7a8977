// Stand-in for Fabric's SDK entry point; no service behind it.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i(TAG, "start " + kit.getClass().getSimpleName());
        }
    }
}
