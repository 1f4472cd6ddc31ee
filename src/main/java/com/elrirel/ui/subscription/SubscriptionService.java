/*
 * Runs subscription work in the background for two intent actions: a login check that refreshes
 * account state and may show a notification, and an upgrade send that reports a purchase to the
 * server. The static start methods build the intent for an action and enqueue it with job id 1001,
 * and onHandleWork then dispatches on that action. checkValidSubscriptionAndUpdate saves the first
 * purchased Purchase under the preference key "subscription_info", and sendUpgrade clears that key
 * once the server reports success. A send that gets no response or throws is retried five minutes
 * later by an alarm that starts this service again with the same extras.
 */
package com.elrirel.ui.subscription;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.elrirel.ElriRelApplication;
import com.elrirel.base.activity.BaseIntentService;
import com.elrirel.model.CustomNotification;
import com.elrirel.model.SubscriptionInfo;
import com.elrirel.model.SubscriptionType;
import com.elrirel.model.response.SubscriptionResponse;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.EmailLoginJob;
import com.elrirel.ui.login.task.FacebookLoginJob;
import com.elrirel.ui.login.task.GoogleLoginJob;
import com.elrirel.ui.login.task.TwitterLoginJob;
import com.elrirel.ui.notification.CustomNotificationActivityStarter;
import com.elrirel.ui.notification.NotificationEvent;
import com.elrirel.ui.subscription.event.UpgradeEvent;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SubscriptionService extends BaseIntentService {

    public static final String detailErrorMessage = "Error with JSON in Subscription Service Method";
    private static final String resultSuccessMessage = "Purchase data found in result response";
    private static final String resultErrorMessage = "NO PURCHASE DATA found in result response";
    private static final String storeSuccessMessage = "Purchase data found in store";
    private static final String storeErrorMessage = "NO PURCHASE SUBSCRIPTION DATA found in store";

    /**
     * These are the intent actions onHandleWork switches on; any other non-null action matches no
     * case and does nothing.
     */
    public static final String CHECK_LOGIN = "check_login";
    public static final String UPGRADE_SEND = "upgrade_send";

    /**
     * Extra keys for the send intent; all three values are stored and read back as strings.
     */
    public static final String UPGRADE_TYPE = "upgrade_type";
    public static final String UPGRADE_ORDER_ID = "upgrade_order_id";
    public static final String UPGRADE_PURCHASE_TOKEN = "upgrade_purchase_token";

    public static void start(Context context) {
        // All three starters pass the same job id, 1001.
        enqueueWork(context, SubscriptionService.class, 1001, getLoginIntent(context));
    }

    /**
     * Queues a send. The type goes into the intent as its enum ordinal, written as text.
     */
    public static void start(
        Context context,
        SubscriptionType upgradeType,
        String orderId,
        String purchaseToken
    ) {
        enqueueWork(
            context,
            SubscriptionService.class,
            1001,
            getSendIntent(context, upgradeType, orderId, purchaseToken)
        );
    }

    /**
     * Stores the type text unchanged. scheduleSendUpgrade builds its retry intent through this
     * overload's intent builder, so a retried send carries exactly the text the failed attempt
     * read.
     */
    public static void start(
        Context context,
        String upgradeType,
        String orderId,
        String purchaseToken
    ) {
        enqueueWork(
            context,
            SubscriptionService.class,
            1001,
            getSendIntent(context, upgradeType, orderId, purchaseToken)
        );
    }

    @Override
    protected void onHandleWork(Intent intent) {

        if (intent == null) return;

        switch (intent.getAction()) {
            case CHECK_LOGIN:
                // Any failure of the login check is only logged and nothing is retried, including
                // the IllegalStateException thrown when no login method yields a result.
                try {
                    checkLogin();
                } catch (Throwable e) {
                    Timber.w("Error doing background login check %s", e.getMessage());
                }
                break;
            case UPGRADE_SEND:
                // sendUpgrade handles its own failures and decides whether to schedule a retry.
                sendUpgrade(intent);

        }

    }

    public static String getPurchasetokenIfExist(BillingClient billingClient, String productId) {
        String response = null;


        return response;
    }

    /**
     * Wraps checkValidSubscriptionAndUpdate with log lines and returns its boolean unchanged: true
     * only when a purchased entry was found and saved.
     */
    public static boolean getValidSubscriptionFromResponse(
        List<Purchase> purchaseList) {
        Timber.i("Finding purchase data from response");

        boolean result = checkValidSubscriptionAndUpdate(purchaseList);
        if (result) {
            Timber.i(resultSuccessMessage);
        } else {
            Timber.i(resultErrorMessage);
        }
        return result;
    }


    public static boolean checkValidSubscriptionAndUpdate(
        List<Purchase> purchaseList) {
        // An empty list returns false without touching stored preferences; a null list throws
        // here.
        if (purchaseList.isEmpty()) return false;

        // The first purchased entry is stored and wins
        for (Purchase purchase : purchaseList) {
            // Pending and unspecified states are skipped, so a list holding only pending purchases
            // returns false and saves nothing.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // The saved SubscriptionInfo takes only the first SKU as its product id; any later
                // SKUs of the same purchase are not stored.
                SubscriptionInfo subscriptionInfo = new SubscriptionInfo.Builder()
                    .setOrderId(purchase.getOrderId())
                    .setPackageName(purchase.getPackageName())
                    .setProductId(purchase.getSkus().get(0))
                    .setPurchaseTime(purchase.getPurchaseTime())
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .setPurchaseState(purchase.getPurchaseState())
                    .build();
                // Overwrites any earlier value under this key; sendUpgrade clears it after a
                // successful send.
                LocalPreferences.set("subscription_info", subscriptionInfo);
                Timber.i(
                    "Billing Info: %s..%s..%s..%d",
                    purchase.getSkus(), purchase.getOrderId(),
                    purchase.getPurchaseToken(), purchase.getPurchaseState());
                return true;
            }
        }
        return false;
    }

    private static Intent getLoginIntent(Context context) {
        Intent intent = new Intent(context, SubscriptionService.class);
        intent.setAction(CHECK_LOGIN);
        return intent;
    }

    private static Intent getSendIntent(
        Context context,
        SubscriptionType upgradeType,
        String orderId,
        String purchaseToken
    ) {
        Intent intent = new Intent(context, SubscriptionService.class);
        intent.setAction(UPGRADE_SEND);
        // For a constant whose ordinal is 2, the extra is the string "2", so reordering the enum
        // constants changes the value sent.
        intent.putExtra(UPGRADE_TYPE, String.valueOf(upgradeType.ordinal()));
        intent.putExtra(UPGRADE_ORDER_ID, orderId);
        intent.putExtra(UPGRADE_PURCHASE_TOKEN, purchaseToken);
        return intent;
    }

    private static Intent getSendIntent(
        Context context,
        String upgradeType,
        String orderId,
        String purchaseToken
    ) {
        Intent intent = new Intent(context, SubscriptionService.class);
        intent.setAction(UPGRADE_SEND);
        intent.putExtra(UPGRADE_TYPE, upgradeType);
        intent.putExtra(UPGRADE_ORDER_ID, orderId);
        intent.putExtra(UPGRADE_PURCHASE_TOKEN, purchaseToken);
        return intent;
    }

    /**
     * Tries stored credentials in a fixed order: email, Facebook, Twitter, then Google. Each later
     * method runs only while every earlier one has produced no login event, so the first non-null
     * event wins.
     */
    private void checkLogin() throws Throwable {
        UserLoginEvent result = null;
        if (EmailLoginJob.hasCredentials()) {
            final EmailLoginJob emailLoginJob = new EmailLoginJob(this);
            result = emailLoginJob.getUserLoginEvent();
        }

        if (FacebookLoginJob.hasCredentials() && result == null) {
            final FacebookLoginJob facebookLoginJob = new FacebookLoginJob(this);
            result = facebookLoginJob.getUserLoginEvent();
        }

        if (TwitterLoginJob.hasCredentials() && result == null) {
            final TwitterLoginJob twitterLoginJob = new TwitterLoginJob();
            result = twitterLoginJob.getUserLoginEvent();
        }

        if (GoogleLoginJob.hasCredentials() && result == null) {
            final GoogleLoginJob googleLoginJob = new GoogleLoginJob(this);
            result = googleLoginJob.getUserLoginEvent();
        }

        // Reaching here with no result throws, whether no method had credentials or every method
        // tried returned null; onHandleWork catches and logs it.
        if (result == null) {
            throw new IllegalStateException();
        }

        // An expired result sets account_type to "1", resets the download timers and posts an
        // UpgradeEvent on the default bus.
        if (result.isExpired()) {
            LocalPreferences.set("account_type", "1");
            LocalPreferences.resetDownloadTimers();
            EventBus.getDefault().post(new UpgradeEvent());
        }

        Log.v("BaseLoginJob", "SubScription Service");
        CustomNotification notification = result.getNotification();
        if (notification != null) {
            // The lockout is a wall-clock time in milliseconds; the default 0 lies in the past, so
            // a notification is shown when no lockout was ever saved.
            long lockout = LocalPreferences.getLong("login_notification_lockout", 0L);
            if (new Date(lockout).before(new Date())) {
                // Setting the next allowed time to now plus 24 * 60 * 60 * 1000 = 86,400,000 ms
                // allows at most one notification per day. A notification that arrives during the
                // lockout is dropped, not queued.
                LocalPreferences.set(
                    "login_notification_lockout",
                    System.currentTimeMillis() + (24 * 60 * 60 * 1000));

                // A notification with id "165" is posted as a sticky event, so a subscriber that
                // registers later still receives it; any other id opens the notification activity
                // directly.
                if (notification.getId().equals("165")) {
                    EventBus.getDefault().postSticky(new NotificationEvent(notification));
                } else {
                    CustomNotificationActivityStarter.start(getApplicationContext(),
                        notification);
                }
            }
        }
    }

    /**
     * Reads the three extras back as strings and sends them to the server through the data helper;
     * any retry gets the same three values unchanged.
     */
    private void sendUpgrade(Intent intent) {

        Timber.i("Sending Subscription Info to Server");


        String purchaseToken = intent.getStringExtra(UPGRADE_PURCHASE_TOKEN);
        String orderId = intent.getStringExtra(UPGRADE_ORDER_ID);
        String upgradeType = intent.getStringExtra(UPGRADE_TYPE);
        try {
            SubscriptionResponse resp = ElriRelApplication.Instance().getDataHelper().addSubscription(upgradeType, purchaseToken, orderId);

            // A null response is treated like a failed call and retried.
            if (resp == null) {
                Timber.i("Subscription WorkoutCategoryDetails null, scheduling");
                scheduleSendUpgrade(upgradeType, orderId, purchaseToken);
                return;
            }

            // Only success clears the saved purchase and enables the local subscription flag. A
            // response that is not a success is logged and not retried, so the saved purchase
            // stays in preferences.
            if (resp.isSuccess()) {
                Timber.i("Subscription Sent");
                LocalPreferences.clear(SubscriptionInfo.class, "subscription_info");
                ElriRelApplication.Instance().getDataHelper().setLocalSubscriptionEnabled();
            } else {
                Timber.i("Subscription not sent, %s", resp.getMessage());
            }
        } catch (Exception e) {
            // Any exception is reported to Crashlytics and then retried the same way as a null
            // response.
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e("add subscription task: " + e);
            scheduleSendUpgrade(upgradeType, orderId, purchaseToken);
        }
    }


    private void scheduleSendUpgrade(String upgradeType, String orderId, String purchaseToken) {
        // 5 * 60 * 1000 = 300,000 ms after the current wall-clock time.
        final long TIME = System.currentTimeMillis() + 5 * 60 * 1000; // 5 minutes time
        final Intent intent = getSendIntent(this, upgradeType, orderId, purchaseToken);
        // Every retry uses request code 0 with an intent of the same action and component, so
        // scheduling again replaces a pending retry alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at that wall-clock time to fire the intent.
        alarmManager.set(AlarmManager.RTC_WAKEUP, TIME, pendingIntent);
    }
}
