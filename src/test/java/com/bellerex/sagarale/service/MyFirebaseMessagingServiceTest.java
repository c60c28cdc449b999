/*
 * Checks how the push service turns incoming messages into a notification. The service is created
 * under Robolectric, fed messages directly, and the shadow NotificationManager shows what was
 * posted. Two bodies must leave a single notification, titled with the app name, showing the
 * latest text and opening MainActivity; a message without a body must post nothing.
 */
package com.bellerex.sagarale.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bellerex.sagarale.ui.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * create() runs onCreate, so the service has a context for system services.
     */
    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    /**
     * Taken from the same service, so the shadow sees the notifications that the service posts.
     */
    private final NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void aMessageBodyPostsOneNotificationThatOpensTheAppAndTheNextReplacesIt() {
        // Two messages in a row show whether the second replaces the first or adds another
        // notification.
        service.onMessageReceived(new RemoteMessage("First news"));
        service.onMessageReceived(new RemoteMessage("Second news"));
        // Exactly one left means both were posted under the same notification id.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("Sagarale", shadowOf(notification).getContentTitle());
        assertEquals("Second news", shadowOf(notification).getContentText());
        // The saved intent behind the content PendingIntent shows which screen a tap opens.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aMessageWithoutANotificationPartPostsNothing() {
        // A null body stands for a message that has no notification part.
        service.onMessageReceived(new RemoteMessage(null));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
