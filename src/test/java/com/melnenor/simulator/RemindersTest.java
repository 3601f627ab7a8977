/*
 * Checks the alarms the activity schedules and the notification each one posts. The weekly test
 * waits past launch for two repeating alarms, matches their trigger times to ActionDate, fires
 * one, and confirms that a second launch adds none. The daily test sets the daily-reward alarm,
 * compares its time to the expected rule, fires it, and confirms that a repeat call adds none.
 * Alarms are cancelled before each repeat, so an empty list shows the repeat scheduled nothing.
 */
package com.melnenor.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RemindersTest extends AppTestBase {

    private List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private void cancelAlarms() {
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm alarm : alarms()) {
            alarmManager.cancel(alarm.operation);
        }
    }

    /** Fires the alarm's broadcast and returns the notification it posted under id. */
    private Notification fire(ScheduledAlarm alarm, int id) throws Exception {
        // Sending the PendingIntent delivers the broadcast to NotifReceiver; the short idle lets
        // the main looper run it.
        alarm.operation.send();
        idle(100);
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static void assertOpensGame(Notification notification) {
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void launchSetsTheTwoWeeklyRemindersOnceAndTheyPostTheNotification() throws Exception {
        assertEquals(0, alarms().size());
        // No alarms exist right after launch; the weekly ones appear only after the 6-second idle.
        idle(6000);
        List<ScheduledAlarm> weekly = alarms();
        Set<Long> slots = new HashSet<>();
        for (ScheduledAlarm alarm : weekly) {
            assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            // Dividing by 1000 compares whole seconds, which absorbs the milliseconds between the
            // app's computation and this one.
            slots.add(alarm.getTriggerAtMs() / 1000);
        }
        // A set also ignores the order in which the alarms are listed.
        assertEquals(Set.of(activity.ActionDate(false).getTimeInMillis() / 1000,
                activity.ActionDate(true).getTimeInMillis() / 1000), slots);
        assertEquals(2, weekly.size());

        // The weekly intent carries no notifID, so the notification lands under WEEKLY_NOTIF_ID.
        assertOpensGame(fire(weekly.get(0), NotifReceiver.WEEKLY_NOTIF_ID));

        cancelAlarms();
        // A fresh activity in the same app; the idle covers its delayed scheduling.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        idle(7000);
        assertEquals(0, alarms().size());
    }

    @Test
    public void dailyRewardReminderIsSetOnceForTomorrowBefore20h() throws Exception {
        activity.SetDailyRewardNotif("");
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 1);
        // Expected rule: the same time tomorrow, but from 20:00 on the hour drops to 18. Launched
        // at 21:10, expect 18:10 the next day; at 15:30, expect 15:30 the next day.
        if (expected.get(Calendar.HOUR_OF_DAY) > 19) {
            expected.set(Calendar.HOUR_OF_DAY, 18);
        }
        List<ScheduledAlarm> daily = alarms();
        assertEquals(1, daily.size());
        // A 5-second tolerance covers the time between the app's Calendar and this one.
        assertTrue(Math.abs(expected.getTimeInMillis() - daily.get(0).getTriggerAtMs()) < 5000);

        // The daily reminder posts under id 100001.
        assertOpensGame(fire(daily.get(0), 100001));

        cancelAlarms();
        activity.SetDailyRewardNotif("");
        assertEquals(0, alarms().size());
    }
}
