/*
 * Asks the app's data helper for the expired notification, saves it as the last custom
 * notification in local preferences, then posts an Event on the default EventBus. Any Exception on
 * that path is turned into a failure Event, so subscribers get exactly one Event per run: success
 * or failure.
 */
package com.elrirel.ui.notification;

import android.content.Context;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseNetworkJob;
import com.elrirel.base.jobs.JobParams;
import com.elrirel.model.CustomNotification;
import com.elrirel.model.response.NotificationResponse;
import com.elrirel.util.preferences.LocalPreferences;

import org.greenrobot.eventbus.EventBus;

public class GetExpiredNotificationJob extends BaseNetworkJob {
    private Context context;

    public GetExpiredNotificationJob(Context con) {
        super(new JobParams(1, true, GetExpiredNotificationJob.class.getName()));
        this.context = con;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        // Saving to preferences comes before posting, so a subscriber that reads LocalPreferences
        // on receiving the Event already finds the new notification.
        try {
            NotificationResponse response = ElriRelApplication.Instance().getDataHelper().getExpiredNotification();
            LocalPreferences.setLastCustomNotification(response.getNotification());
            EventBus.getDefault().post(new Event(response.getNotification()));
        } catch (Exception e) {
            // A null response also ends here, because response.getNotification() throws a
            // NullPointerException, which is an Exception. Errors that are not Exceptions are not
            // caught and leave onRunRun.
            EventBus.getDefault().post(new Event(e));
        }
        // Returns true even after a failure; the failure reaches callers only through the posted
        // Event.
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    /**
     * Each constructor sets one field and leaves the other null, and isSuccess tells which
     * constructor was used.
     */
    public static class Event {

        private Exception exception;
        private CustomNotification notification;

        public Event(CustomNotification notification) {
            this.notification = notification;
        }

        public Event(Exception e) {
            this.exception = e;
        }

        public boolean isSuccess() {
            return exception == null;
        }

        public Exception getException() {
            return exception;
        }

        public CustomNotification getNotification() {
            return notification;
        }
    }
}
