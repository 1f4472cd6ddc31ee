/*
 * Fetches the tracking email from the server and shows it to the user as a ToastEvent on the
 * default EventBus; an IOException is logged and rethrown.
 */
package com.elrirel.ui.login.task;

import android.content.Context;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.UserEmailResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.login.event.ToastEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetTrackingEmailJob extends BaseJob {

    private Context context;

    public GetTrackingEmailJob(Context context) {
        this.context = context;
    }

    @Override
    public boolean onRunRun() throws Throwable {

        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        UserEmailResponse response;
        try {
            response = dataHelper.getTrackingEmail();
        } catch (IOException e) {
            Timber.e(e.getMessage());
            throw e;
        }

        if (response == null) {
            // A null response uses the resource constructor, so the text is resolved later with
            // the subscriber's Context.
            EventBus.getDefault().post(new ToastEvent(R.string.msgEmailWasNull));
        }
        else {
            // Formats msgTrackingEmail with the email here, using the job's Context.
            EventBus.getDefault().post(new ToastEvent(context.getString(R.string.msgTrackingEmail, response.getEmail())));
        }

        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
