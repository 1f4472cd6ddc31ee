/*
 * Shows incoming Firebase push messages and saves new push tokens. Each message is first offered
 * to Braze, and a message Braze does not consume is shown only if it carries a notification
 * payload. That notification opens MainActivity, with the "dl" data value as the intent's data URI
 * when one is present. A new registration token becomes a SavePushTokenJob on the application's
 * JobManager, but only while a user ID is stored in LocalPreferences.
 */
package com.elrirel.service.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.birbit.android.jobqueue.JobManager;
import com.braze.push.BrazeFirebaseMessagingService;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.service.SavePushTokenJob;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FitPushNotificationService extends FirebaseMessagingService {

    private static final String TAG = "FitPushNotificationService";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Braze returns true when it has consumed the message, and returning here keeps such a
        // message from also being shown through sendNotification.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            Log.d(TAG, "handleBrazeRemoteMessage: " + remoteMessage.getFrom());
            return;
        }
        // Check if message contains a data payload.
        String dl = null;
        // The data map may have no "dl" key, in which case dl stays null and the notification
        // opens MainActivity with no data URI.
        dl = remoteMessage.getData().get("dl");

        // The data map is only logged here, and apart from "dl" its entries never reach the
        // notification, so a message with only a data payload shows nothing.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), dl);
        }
    }

    @Override
    public void onNewToken(final String token) {
        super.onNewToken(token);

        Log.v(TAG, "FirebaseToken New");
        JobManager jobManager = ElriRelApplication.getJobManager();

        // A token that arrives while no userID is stored, for example before login, is not queued
        // by this method.
        if (!TextUtils.isEmpty(LocalPreferences.getString("userID"))) {
            jobManager.addJobInBackground(new SavePushTokenJob(token));
        }
    }

    private void sendNotification(String messageBody, String messageTitle, String dl) {
        // A null or empty title falls back to fixed text, while the body is passed on as given,
        // even when null.
        if(TextUtils.isEmpty(messageTitle)){
            messageTitle = "ElriRel Notification";
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (!TextUtils.isEmpty(dl)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(dl));
        }
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are removed, so a tap does not stack a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "Fit Push Message")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel id matches the id given to the builder above, so the notification is posted
        // to this channel, and the channel is created again before every post.
        NotificationChannel channel = new NotificationChannel("Fit Push Message",
                "Fit Push Message",
                NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channel);

        // The id is fixed, so a new notification replaces one that is still shown instead of
        // appearing next to it.
        int notificationId = 111;
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
    }
}
