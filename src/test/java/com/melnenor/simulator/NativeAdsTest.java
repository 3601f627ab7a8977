/*
 * Drives the interstitial waterfall and the continue screen through the activity's Unity-facing
 * methods. Outcomes are read from view visibility and from log lines under tags such as "Unity",
 * "FAN" and "IronSource". call clears the log before each action, so every assertion sees only
 * that action's messages. The waterfall test relies on each shown ad being used up: once the AdMob
 * and FB natives are consumed, the next call reaches IronSource, and their reloads bring them back
 * in the same order.
 */
package com.melnenor.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

public class NativeAdsTest extends AppTestBase {
    /**
     * The log line written when the FB native is loaded again for this placement.
     */
    static final String FB_LOAD = "loadAd YOUR_FB_NATIVE_PLACEMENT_ID";
    /**
     * The message the activity sends to Unity when play continues.
     */
    static final String CONTINUE = "Main Camera.nastaviContinueIzAS(ok)";

    View v(int id) {
        return activity.findViewById(id);
    }

    void call(Runnable r) {
        clearLogs();
        r.run();
    }

    void key() {
        // The back key must be consumed, and closing the ad that is up resumes Unity.
        call(() -> assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
        assertTrue(logs("Unity").contains("resume"));
    }

    void reklame() {
        call(() -> activity.Eclipse_Reklame(""));
    }

    /** Shows the FB native, which the waterfall reaches while IronSource and the AdMob native are unready. */
    void fbShownThenClosed(View nat, ViewGroup fb, Runnable close) {
        reklame();
        // Showing an ad pauses Unity and sends nothing else.
        assertEquals(List.of("pause"), logs("Unity"));
        assertEquals(View.GONE, nat.getVisibility());
        assertEquals(1, fb.getChildCount());
        assertEquals("YOUR_FB_NATIVE_PLACEMENT_ID", ((TextView) v(R.id.native_ad_title)).getText());
        close.run();
        assertEquals(0, fb.getChildCount());
        assertTrue(logs("FAN").contains(FB_LOAD));
    }

    /** AdMob native first, the FB native while both it and IronSource are unready, then IronSource. */
    @Test
    public void interstitialWaterfallAndClosing() {
        View nat = v(R.id.native_fullscreen_interstitial);
        ViewGroup fb = (ViewGroup) v(R.id.native_ad_container);
        reklame();
        assertEquals(View.VISIBLE, nat.getVisibility());
        assertEquals(List.of("pause"), logs("Unity"));
        // Back closes the AdMob native.
        key();
        assertEquals(View.GONE, nat.getVisibility());

        fbShownThenClosed(nat, fb, () -> {
            call(() -> v(R.id.fb_tap_to_continue_label).performClick());
            assertTrue(logs("Unity").contains("resume"));
        });

        // Idling lets the reloads started by the closes finish before the next call.
        idle(100);
        reklame();
        // With both natives used up, this call reaches IronSource and no native view appears.
        assertTrue(logs("IronSource").contains("showInterstitial"));
        assertEquals(View.GONE, nat.getVisibility());
        // By now the AdMob native has reloaded, so the waterfall starts from it again.
        reklame();
        assertEquals(View.VISIBLE, nat.getVisibility());
        key();
        fbShownThenClosed(nat, fb, this::key);
    }

    void tapContinue() {
        activity.prikaziContinue("");
        // Waits out LoaderView's two-second delay so the continue button is on screen.
        idle(2000);
        View b = v(R.id.continue_button);
        assertTrue(b.isShown());
        call(b::performClick);
    }

    /** Continue shows the native only when the start app-open ad was not shown. */
    @Test
    public void continueScreen() {
        View nat = v(R.id.native_fullscreen_interstitial);
        tapContinue();
        // The launch left startAdShowed at 1, so continue goes straight to Unity without the
        // native.
        assertEquals(View.GONE, nat.getVisibility());
        assertTrue(logs("Unity").contains(CONTINUE));

        AppOpenManager.startAdShowed = 0;
        tapContinue();
        assertEquals(View.VISIBLE, nat.getVisibility());
        // With the native up, the continue message is held back until it closes.
        assertFalse(logs("Unity").contains(CONTINUE));
        call(() -> v(R.id.tap_to_continue_label).performClick());
        assertEquals(View.GONE, nat.getVisibility());
        assertTrue(logs("Unity").contains(CONTINUE));
    }
}
