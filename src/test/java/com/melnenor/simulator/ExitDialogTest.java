/*
 * Robolectric tests of the back-exit flow on the launched activity. The first show_custom_exit of
 * a test shows the native exit dialog. Once Cancel has used that ad up, the next call falls back
 * to the platform dialog that hosts the exit banner. customExit checks that fallback and returns
 * the dialog so the test can click its buttons.
 */
package com.melnenor.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExitDialogTest extends AppTestBase {
    View v(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void nativeExitDialogExitFinishes() {
        activity.show_custom_exit("");
        assertEquals(View.VISIBLE, v(R.id.native_exit_dialog).getVisibility());
        v(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }

    View banner() {
        // The bottom banner is the first child of the ads container.
        return ((ViewGroup) v(R.id.ads)).getChildAt(0);
    }

    Dialog customExit() {
        activity.show_custom_exit("");
        // The native ad was used up by the earlier show, so this call must take the fallback.
        assertEquals(View.GONE, v(R.id.native_exit_dialog).getVisibility());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertSame(UnityPlayerActivity.AdviewExitBanner, ((ViewGroup) d.findViewById(R.id.top_lin)).getChildAt(0));
        // The activity's bottom banner is hidden while the exit dialog is up.
        assertEquals(View.GONE, banner().getVisibility());
        return d;
    }

    /** After Cancel on the native dialog, the custom dialog with the exit banner stands in. */
    @Test
    public void customExitDialogAfterNativeCancel() {
        activity.show_custom_exit("");
        v(R.id.cancel_button).performClick();
        customExit().findViewById(R.id.button3).performClick();
        // button3 closes the dialog without finishing, and the bottom banner comes back.
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertFalse(activity.isFinishing());
        // A fresh fallback dialog, whose button1 finishes the activity.
        customExit().findViewById(R.id.button1).performClick();
        assertTrue(activity.isFinishing());
    }
}
