/*
 * Builds and posts one notification per broadcast: it makes sure the channel exists, wraps a
 * launch of UnityPlayerActivity in a PendingIntent, and notifies under the intent's id, falling
 * back to WEEKLY_NOTIF_ID.
 */
package com.melnenor.simulator;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the reminder notification that opens the game, under the "notifID" extra's id, or one
 * fixed id for the weekly alarms, which carry none.
 */
public class NotifReceiver extends BroadcastReceiver {
    static final String CHANNEL_ID = "reminders";
    static final int WEEKLY_NOTIF_ID = 100111;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; re-creating an existing channel id does not add a
        // second channel, so this runs on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, updated in place rather than duplicated.
        PendingIntent openGame = PendingIntent.getActivity(context, 0,
                new Intent(context, UnityPlayerActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // Posting under an id that is already on screen replaces that notification, so repeated
        // weekly alarms leave at most one; setAutoCancel removes it when tapped.
        manager.notify(intent.getIntExtra("notifID", WEEKLY_NOTIF_ID),
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.app_icon)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(context.getString(R.string.notif_text))
                        .setContentIntent(openGame)
                        .setAutoCancel(true)
                        .build());
    }
}
