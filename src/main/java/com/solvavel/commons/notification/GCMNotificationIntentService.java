/*
 * Turns each intent this IntentService receives into a status-bar notification whose text is the
 * intent's message extra. onHandleIntent runs on the worker thread and passes the extra to
 * createNotification, which posts the notification under NOTIFICATION_ID with a tap action that
 * opens NotificationResultActivity.
 */
package com.solvavel.commons.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.solvavel.crop.R;
import com.solvavel.e2e.activity.NotificationResultActivity;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.notifications.Config;

public class GCMNotificationIntentService extends IntentService {
    /**
     * Every message is posted under this one id, so a new notification replaces the previous one
     * instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;

    public GCMNotificationIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // If the extra is absent, getStringExtra returns null and the notification is built with
        // null text.
        createNotification(intent.getStringExtra(Config.MESSAGE_KEY));
    }

    private void createNotification(String message) {

        E2EHelper.printDebugLog("Preparing to send notification...: " + message, Thread.currentThread().getStackTrace()[2]);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the intent that'll fire when the user taps the notification.
        Intent notificationIntent = new Intent(this, NotificationResultActivity.class);
        notificationIntent.putExtra("notificationMessage", message);
        // With request code 0 and FLAG_UPDATE_CURRENT, a matching PendingIntent is reused and its
        // extras replaced, so a tap delivers the latest message.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
        .setSmallIcon(R.drawable.bank)
        .setContentTitle("GCM Notification")
        .setContentText(message);
        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

        E2EHelper.printDebugLog("Notification sent successfully.", Thread.currentThread().getStackTrace()[2]);
    }

}
