/*
 * Runs background work that opens BaseCustomNotificationActivity with a notification. start puts
 * the notification into the intent under NOTIFICATION_DATA and enqueues it with job id 1002.
 * onHandleWork reads it back and, when it is null, tries the server's expired-notification call if
 * the device is online and caches the result in LocalPreferences. If that still yields nothing, it
 * falls back to createDefaultNotification.
 */
package com.elrirel.ui.notification;

import android.content.Context;
import android.content.Intent;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseIntentService;
import com.elrirel.model.CustomNotification;
import com.elrirel.model.NotificationButton;
import com.elrirel.model.response.NotificationResponse;
import com.elrirel.util.Constants;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;

import timber.log.Timber;

/**
 * Opens the custom notification activity, fetching or building a notification when none is given
 */
public class CustomNotificationActivityStarter extends BaseIntentService {
    /**
     * CustomNotificationDialogActivity reads its notification under the same literal key "data".
     */
    public static final String NOTIFICATION_DATA = "data";


    public static void start(Context context, CustomNotification customNotification) {
        Intent intent = new Intent(context, CustomNotificationActivityStarter.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(NOTIFICATION_DATA, customNotification);
        // A null notification is accepted here, and onHandleWork resolves it.
        enqueueWork(context, CustomNotificationActivityStarter.class, 1002, intent);
    }

    /**
     * Runs only for the "elrirel" client. It passes null, so onHandleWork has to look up or build
     * a notification.
     */
    public static void upgradeNotification(Context context) {
        if (Constants.CLIENT_GOLD.equals("elrirel")) {
            start(context, null);
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        CustomNotification notification = intent.getParcelableExtra(NOTIFICATION_DATA);
        if (notification == null) {
            try {
                // When offline, the network call is skipped and the code goes straight to the
                // fallback.
                if (ElriRelApplication.Instance().isOnline()) {
                    NotificationResponse response = ElriRelApplication.Instance().getDataHelper().getExpiredNotification();
                   if(response!=null) {
                       notification= response.notification;
                       // Caching the fetched notification lets later runs reuse it through
                       // createDefaultNotification.
                       LocalPreferences.setLastCustomNotification(notification);
                   }
                }
            } catch (IOException e) {
                // An IOException is only logged; the fallback below still supplies a notification.
                Timber.e(e);
            }

            if (notification == null) {
                notification = createDefaultNotification();
            }

        }
        BaseCustomNotificationActivity.start(getApplicationContext(), notification);
    }

    /**
     * Prefers the last cached notification. Only when there is none does it build an upgrade
     * prompt from string resources, with a single button whose action is "upgrade".
     */
    private CustomNotification createDefaultNotification() {
        CustomNotification notification = LocalPreferences.getLastCustomNotification();
        if (notification != null) {
            return notification;
        }
        String title = getString(R.string.msgUpgradeGoPremium);
        String message = getString(R.string.msgUpgradeMessage);
        String button = getString(R.string.msgUpgradeMe);
        notification = new CustomNotification();
        notification.setMessage(message);
        notification.setTitle(title);
        notification.setButtons(new NotificationButton[]{new NotificationButton("upgrade", button)});
        return notification;
    }
}
