/*
 * Asks the server to resend a forgotten password for one email and reports progress and outcome
 * over the default EventBus. A progress event with a please-wait message is shown first, and a
 * null/null progress event hides it on both the normal and the IOException path; the IOException
 * is then rethrown to the job framework. The outcome goes out as a PasswordResentEvent.
 */
package com.elrirel.ui.login.task;

import android.content.Context;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.ForgotPasswordResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.login.event.PasswordResentEvent;
import com.elrirel.ui.login.event.ProgressEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ForgotPasswordJob extends BaseJob {

    private final Context context;
    private final String email;

    public ForgotPasswordJob(Context context, String email) {
        this.context = context;
        this.email = email;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        EventBus.getDefault().post(new ProgressEvent(null, R.string.please_wait));
        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        ForgotPasswordResponse response;
        try {
            response = dataHelper.resendForgottenPassword(email);
        } catch (IOException e) {
            Timber.e(e.getMessage());
            EventBus.getDefault().post(new ProgressEvent(null, null));
            throw e;
        }
        EventBus.getDefault().post(new ProgressEvent(null, null));
        if (response != null && response.isSuccess()) {
            EventBus.getDefault().post(new PasswordResentEvent(response.isSuccess(), context.getString(R.string.msgPasswordResetSent)));
        } else {
            // A null response falls back to the unknown-error string; a refusal passes the
            // server's reason through.
            EventBus.getDefault().post(new PasswordResentEvent(false, response != null ? response.getReason() : context.getString(R.string.msgUnknownError)));
        }
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
