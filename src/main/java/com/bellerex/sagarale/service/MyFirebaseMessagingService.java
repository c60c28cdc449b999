/*
 * Turns Firebase Cloud Messaging messages into a system notification that opens MainActivity when
 * tapped. onMessageReceived passes on only the notification body. showNotification builds the tap
 * intent, configures the notification and posts it under one fixed id.
 */
package com.bellerex.sagarale.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.bellerex.sagarale.R;
import com.bellerex.sagarale.ui.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Turns incoming messages into a system notification. A message for which remoteMessage.getNotification()
 * returns null posts nothing.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getBody());

        }
    }

    private void showNotification(String msg) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared and that
        // instance comes to the front, rather than another copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        // The LED blinks red, 3000 ms on and 3000 ms off. In the vibrate pattern the first value
        // is a wait and the values then alternate between vibrate and pause, so it runs wait 1 s,
        // buzz 1 s, pause 1 s, buzz 1 s, pause 1 s.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(msg)
                .setColor(Color.WHITE)
                .setLights(Color.RED, 3000, 3000)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Id 0 is fixed, so a new message replaces the notification already shown instead of
        // adding a second one.
        notificationManager.notify(0, builder.build());
    }
}
