package com.melnenor.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app's start: Robolectric starts AppClass and UnityPlayerActivity from the manifest, and this
 * class plays Unity's part. Each call in -Dcalls="Method:arg;Method:arg" is made on the activity
 * by name with its String argument, the main looper running a few seconds after each; then the
 * app's log is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchesAndPlaysUnitysCalls() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

        assertSame(activity.getApplication(), AppClass.appCon);
        assertTrue(AppClass.appOpenManager != null && AppClass.appOpenManagerResume != null);
        ViewGroup forUnity = activity.findViewById(R.id.for_unity);
        assertSame(forUnity, activity.mUnityPlayer.getParent());
        assertSame(forUnity.getParent(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        ViewGroup ads = activity.findViewById(R.id.ads);
        assertEquals(View.GONE, ads.getChildAt(0).getVisibility());

        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isEmpty()) {
                continue;
            }
            String[] nameAndArg = (call + ":").split(":", 2);
            String arg = nameAndArg[1].substring(0, nameAndArg[1].length() - 1);
            UnityPlayerActivity.class.getMethod(nameAndArg[0], String.class).invoke(activity, arg);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
