/*
 * Starts and stops the once-a-minute broadcast that sends votes. Both calls build the same
 * PendingIntent, and cancel matches it that way, so no handle needs to be stored.
 */
package com.bellerex.sagarale.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The repeating alarm that starts AlarmReceiver, which sends one vote each time.
 */
public class AlarmScheduler {
    /**
     * 60 * 1000 ms is one minute between votes.
     */
    private static final long INTERVAL = 60 * 1000;

    public static void scheduleAlarm(Context context) {
        // The first fire comes one interval after now, and RTC_WAKEUP wakes a sleeping device to
        // deliver it.
        alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + INTERVAL, INTERVAL, alarmIntent(context));
    }

    public static void cancelAlarm(Context context) {
        alarmManager(context).cancel(alarmIntent(context));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent alarmIntent(Context context) {
        // Request code 0 and an identical intent make every call return the matching
        // PendingIntent, which lets cancelAlarm find the scheduled one.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
