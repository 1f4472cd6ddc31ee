/*
 * Polls the server with a ping and turns the reply into account state in LocalPreferences,
 * playback control and EventBus events. onRunRun first throttles on the stored "last_ping" time
 * and then calls preparePing. It then runs at most one of three branches chosen from the
 * stopplayback and accountexpired flags. Afterwards, any notification in the reply is stored and
 * posted as an Event. Screens learn the outcome only through those preference keys and posts. An
 * exception from the ping is recorded and logged, and the method still returns true.
 */
package com.elrirel.ui.subscription.task;

import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseNetworkJob;
import com.elrirel.base.jobs.JobParams;
import com.elrirel.model.CustomNotification;
import com.elrirel.model.response.PingResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.ui.subscription.event.PremiumExpiredEvent;
import com.elrirel.ui.subscription.event.UpgradeEvent;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ReduceTrialTimeJob extends BaseNetworkJob {

    /**
     * Posted on EventBus for each ping that carries a notification; isMusicNeedToStopFully is true
     * only when that same reply also set stopplayback.
     */
    public static class Event {
        public CustomNotification notification;
        public boolean isMusicNeedToStopFully = false;

        public Event(CustomNotification notification) {
            this.notification = notification;
        }

        public Event(CustomNotification notification, boolean isMusicNeedToStopFully) {
            this.isMusicNeedToStopFully = isMusicNeedToStopFully;
            this.notification = notification;
        }
    }

    public ReduceTrialTimeJob() {
        super(new JobParams(1, true, ReduceTrialTimeJob.class.getName()));
    }

    @Override
    protected Integer getErrorMessage() {
        // Returns no message resource id, because errors are already handled inside onRunRun.
        return null;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        // A missing key reads as 0, so the first run always passes the throttle below.
        long lastPing = LocalPreferences.getLong("last_ping", 0L);

        // Skip pings that come less than a second after the previous one
        if (System.currentTimeMillis() - lastPing < 1000L) {
            // Leaves both the server and the stored ping time untouched.
            return false;
        }

        ElriRelData db = ElriRelApplication.Instance().getDataHelper();

        PingResponse pingResponse;
        try {
            pingResponse = db.preparePing();
            // The time is stored only after preparePing returns, so a failed ping keeps the old
            // value and does not throttle the next call.
            LocalPreferences.set("last_ping", System.currentTimeMillis());
            // The flag defaults to 0, the epoch, so showTrialEnd is true until a future time is
            // stored; the third branch stores one.
            boolean showTrialEnd = new Date(LocalPreferences.getLong("trial_end_flag", 0L)).before(new Date());
            Boolean accountExpired = pingResponse.accountexpired;
            // The flags are boxed Booleans and may be absent, so each is null-checked before
            // unboxing, which would throw on null.
            if (pingResponse.stopplayback != null && pingResponse.stopplayback && accountExpired != null && accountExpired) {
                Log.v("ReduceTrialTimeJob", "OkHttp ==> pingResponse.stopplayback && accountExpired");
                // Account type "1" marks the expired state, so later pings repeating both flags
                // skip the events and analytics.
                if (!"1".equals(LocalPreferences.getString("account_type"))) {
                    LocalPreferences.set("account_exp", true);
                    LocalPreferences.set("account_type", "1");
                    LocalPreferences.set("require_premium", true);
                    EventBus.getDefault().post(new PremiumExpiredEvent());
                    LocalPreferences.resetDownloadTimers();
                    EventBus.getDefault().post(new UpgradeEvent());
                    AppEventsLogger fbLogger = AppEventsLogger.newLogger(ElriRelApplication.Instance());
                    fbLogger.logEvent("AccountExpired");
                }
            } else if (pingResponse.stopplayback != null && pingResponse.stopplayback && (accountExpired == null || !accountExpired)) {
                Log.v("ReduceTrialTimeJob", "OkHttp ==> pingResponse.stopplayback && !accountExpired");
                MusicService2.Companion.mediaStop("pingResponse.stopplayback");
            } else if (accountExpired != null && accountExpired && showTrialEnd) {
                Log.v("ReduceTrialTimeJob", "OkHttp ==> accountExpired && showTrialEnd");
                // Show the trial end again in three days
                LocalPreferences.set("trial_end_flag", System.currentTimeMillis() + 259200000L);
                LocalPreferences.set("account_exp", true);
                LocalPreferences.set("account_type", "1");
                LocalPreferences.resetDownloadTimers();
                EventBus.getDefault().post(new UpgradeEvent());
                AppEventsLogger fbLogger = AppEventsLogger.newLogger(ElriRelApplication.Instance());
                fbLogger.logEvent("AccountExpired");
            }
            // Runs after whichever branch ran, or none, independent of them.
            if (pingResponse.pingNotification != null) {
                if (pingResponse.pingNotification.isMultipleAccountsPlayingFound()) {
                    MusicService2.Companion.mediaPause("ping isMultipleAccountsPlayingFound");
                }
                // The notification is stored before the post, so subscribers reading the last
                // notification see this one.
                LocalPreferences.setLastCustomNotification(pingResponse.pingNotification);
                if (pingResponse.stopplayback != null && pingResponse.stopplayback) {
                    EventBus.getDefault().post(new Event(pingResponse.pingNotification, true));
                } else {
                    EventBus.getDefault().post(new Event(pingResponse.pingNotification));
                }
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e("preparePing: " + e);
        }
        return true;
    }
}
