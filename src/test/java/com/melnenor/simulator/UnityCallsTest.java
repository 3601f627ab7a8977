/*
 * Calls the activity's Unity-facing methods one feature at a time and checks each effect through
 * Robolectric shadows. The features are ad calls, banner visibility, rewarded video, torch
 * flashing, camera permission, vibration, store and share intents, analytics splitting, back
 * handling, the start interstitial and file reads. Messages sent to Unity come from the "Unity"
 * log. unitySent keeps only those with a dot, as in Object.Method(arg), and drops bare words such
 * as "pause".
 */
package com.melnenor.simulator;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class UnityCallsTest extends AppTestBase {
    /**
     * Rate opens the market: link by default; WEB is what it uses when no activity can handle that
     * link.
     */
    static final String MARKET = "market://details?id=com.melnenor.sim.vol3";
    static final String WEB = "https://play.google.com/store/apps/details?id=com.melnenor.sim.vol3";

    @Test
    public void homeAdShowsChartboostStartAndMarksIntOnStart() {
        // 0 in INT_ON_START marks the start interstitial as not yet shown; the home ad must show
        // Chartboost's "start" placement and write 1.
        activity.write("0", "INT_ON_START");
        activity.reklama_Home_NoAdmob("");
        idle(100);
        assertTrue(logs("Chartboost").contains("showInterstitial start"));
        assertEquals("1", activity.read("INT_ON_START"));
    }

    @Test
    public void bannerFollowsOutsideShowAndHide() {
        View banner = ((ViewGroup) activity.findViewById(R.id.ads)).getChildAt(0);
        // "x" shows the banner, while the "loc" argument leaves it hidden.
        activity.ShowBanner("x");
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.HideBanner("x");
        assertEquals(View.GONE, banner.getVisibility());
        activity.ShowBanner("loc");
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void rewardedVideoIsOfferedAndRewarded() {
        activity.ImaLiVideoReward("");
        activity.ShowRewardVide0("");
        idle(100);
        // The first message follows the availability call, the second follows the show.
        assertEquals(Arrays.asList("GameModeSelection.IzAS_statusRewardVideo(ima)",
                "GameModeSelection.IzAS_OdgledaoVideo(test)"), unitySent());
    }

    @Test
    public void flashBlinksTorchOnlyWithFlashFeature() throws Exception {
        CameraManager cm = activity.getSystemService(CameraManager.class);
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The camera reports a flash, but the package manager does not yet report
        // FEATURE_CAMERA_FLASH, so the first Flash must leave the torch off.
        shadowOf(cc).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cm).addCamera("0", cc);
        cm.setTorchMode("0", false);
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        activity.Flash("");
        idle(75);
        assertFalse(shadowOf(cm).getTorchMode("0"));

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // The activity is cycled back to resumed before the second Flash, now with the feature
        // reported.
        controller.pause().stop().start().resume();
        activity.Flash("");
        // The blink: still off at 49 ms, on at 50 ms, off again 50 ms later.
        idle(49);
        assertFalse(shadowOf(cm).getTorchMode("0"));
        idle(1);
        assertTrue(shadowOf(cm).getTorchMode("0"));
        idle(50);
        assertFalse(shadowOf(cm).getTorchMode("0"));
    }

    @Test
    public void cameraPermissionRequestAndResultReachUnity() {
        activity.RequestCameraPremission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 is what onRequestPermissionsResult is called with below.
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(CAMERA), Arrays.asList(request.requestedPermissions));
        String[] p = {CAMERA};
        activity.onRequestPermissionsResult(1, p, new int[] {PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(1, p, new int[] {PackageManager.PERMISSION_DENIED});
        // An empty result array, as Android delivers for an interrupted request, reaches Unity as
        // false, like a denial.
        activity.onRequestPermissionsResult(1, p, new int[0]);
        assertEquals(Arrays.asList("Game.GivePremissionToCameraFromAS(true)",
                "Game.GivePremissionToCameraFromAS(false)", "Game.GivePremissionToCameraFromAS(false)"),
                unitySent());

        // HasCameraaPremission follows the live permission state through each deny and grant.
        shadowOf(activity.getApplication()).denyPermissions(CAMERA);
        assertFalse(activity.HasCameraaPremission());
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertTrue(activity.HasCameraaPremission());
    }

    @Test
    public void vibratesThirtyMillisAfterHundred() {
        activity.Vibrate("");
        // The vibration starts after a 100 ms delay and lasts 30 ms.
        idle(99);
        assertEquals(0, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        idle(1);
        assertEquals(30, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void shareRateAndMoreOpenTheirPages() {
        ShadowActivity sa = shadowOf(activity);
        activity.Share("");
        Intent chooser = sa.getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Play with " + activity.getString(R.string.app_name),
                send.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.Rate("");
        // Without activity checks, Rate uses the market: URI.
        assertEquals(MARKET, sa.getNextStartedActivity().getDataString());
        activity.More("");
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID",
                sa.getNextStartedActivity().getDataString());

        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // market link fails and Rate falls back to the web URL, the only one given a ResolveInfo.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), new ResolveInfo());
        activity.Rate("");
        assertEquals(WEB, sa.getNextStartedActivity().getDataString());
    }

    @Test
    public void callFlurrySplitsPairsAndPassesSingleWords() {
        // A "***" separator splits the text into the parts logged under part1 and part2; a word
        // without it takes the single-word path.
        activity.callFlurry("Shop***Pistol");
        activity.callFlurry("Pistol");
        assertEquals(Arrays.asList("Shop"), logs("part1"));
        assertEquals(Arrays.asList("Pistol"), logs("part2"));
        assertTrue(logs("filter").contains("callFlurry_singlePistol!!!!"));
    }

    @Test
    public void backWithNothingShownFinishes() {
        // With no ad or dialog shown, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startInterstitialShowsThenFallsToIronSourceAndAutoShowsOnlyOnZero() {
        // The launch already showed the start interstitial.
        assertTrue(logs("admob").contains("AdMobInt_START -> Shown before"));
        // Loading IronSource makes it ready as the fallback.
        IronSource.loadInterstitial();
        idle(10);
        clearLogs();
        ad_018_sep.show_AdMob_Int(1);
        // The first call shows the AdMob start ad and starts its reload; the second comes before
        // any idle lets that reload finish, so it falls to IronSource.
        ad_018_sep.show_AdMob_Int(1);
        assertEquals(Arrays.asList("interstitial show YOUR_ADMOB_INTERSTITIAL_START_ID",
                "interstitial load YOUR_ADMOB_INTERSTITIAL_START_ID"), logs("AdMob"));
        assertTrue(logs("IronSource").contains("showInterstitial"));

        // Resetting INT_ON_START to 0 makes the start interstitial show again once the looper
        // idles, and the mark returns to 1.
        ad_018_sep.write("0", "INT_ON_START");
        idle(100);
        assertTrue(logs("admob").contains("AdMobInt_START -> Show"));
        assertEquals("1", ad_018_sep.read("INT_ON_START"));
        // By now the reload started by the earlier show has finished.
        assertTrue(ad_018_sep.ad_int_START.isLoaded());
        // A file that was never written reads as the empty string.
        assertEquals("", ad_018_sep.read("missing"));
    }

    /** A file left empty reads as "", both for the activity and for ad_018_sep. */
    @Test
    public void emptyFilesReadAsEmpty() throws Exception {
        activity.write("", "w_ad");
        ad_018_sep.write("", "INT_ON_START");
        // The reads run on a daemon thread with a 10-second limit, so a read that blocks on an
        // empty file fails the test instead of hanging it.
        FutureTask<String> reads = new FutureTask<>(() -> activity.read("w_ad") + ad_018_sep.read("INT_ON_START"));
        Thread reader = new Thread(reads);
        reader.setDaemon(true);
        reader.start();
        assertEquals("", reads.get(10, TimeUnit.SECONDS));
    }

    static List<String> unitySent() {
        List<String> sent = logs("Unity");
        sent.removeIf(m -> !m.contains("."));
        return sent;
    }
}
