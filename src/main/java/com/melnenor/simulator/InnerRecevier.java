/*
 * Sets AppClass.isHomeClicked when the intent's "reason" extra is "homekey"; calling equals on the
 * literal makes a missing extra compare false, and nothing here clears the flag.
 */
package com.melnenor.simulator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears ACTION_CLOSE_SYSTEM_DIALOGS; the home key's reason marks AppClass.isHomeClicked.
 */
public class InnerRecevier extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            AppClass.isHomeClicked = true;
        }
    }
}
