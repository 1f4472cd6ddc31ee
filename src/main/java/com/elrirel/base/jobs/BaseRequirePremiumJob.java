/*
 * Runs the normal progress-wrapped work only when local preferences report trial or premium.
 * Otherwise it shows an upgrade notification and returns without calling onRunRun or posting
 * loading events.
 */
package com.elrirel.base.jobs;

import android.content.Context;

import com.elrirel.ui.notification.CustomNotificationActivityStarter;
import com.elrirel.util.preferences.LocalPreferences;

public abstract class BaseRequirePremiumJob extends BaseJob {

    private Context context;

    public BaseRequirePremiumJob(JobParams jobParams) {
        super(jobParams);
    }

    protected BaseRequirePremiumJob(String groupId) {
        super(groupId);
    }

    protected BaseRequirePremiumJob() {
        this(new JobParams());
    }

    @Override
    public void onRun() throws Throwable {
        if (!LocalPreferences.isTrialOrPremium()) {
            // Returning normally counts as a completed run, so neither a retry nor onCancel
            // follows.
            CustomNotificationActivityStarter.upgradeNotification(getApplicationContext());
        }else{
            super.onRun();
        }
    }
}
