/*
 * Registers a new email account in a background job and reports the outcome as a
 * CreateAccountEvent on the default EventBus. The blocking register call runs inside onRunRun; on
 * success it records registration analytics and Mixpanel sign-up data, and on refusal it wraps the
 * server's reason in an ApiException. If the job is cancelled, onCancel posts a failure event
 * carrying the cancel cause, so subscribers get an outcome either way.
 */
package com.elrirel.ui.login.task;

import android.text.TextUtils;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.ApiException;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.login.event.CreateAccountEvent;
import com.elrirel.util.Analytics;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class CreateAccountJob extends BaseJob {

    private final String firstName;
    private final String lastName;
    private final String email;
    private final String password;

    /**
     * No constructor or setter changes these, so every registration sends these placeholder
     * values.
     */
    private String sex = "null";
    private String dob = "00-00-00";
    private String zip = "00000";

    public CreateAccountJob(String firstName, String lastName, String email, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        LoginResponse response = dataHelper.register(firstName, lastName, email, password, sex, dob, zip);
        CreateAccountEvent event;
        if (response.isSuccess()) {
            event = new CreateAccountEvent();
            Analytics.instance().emailRegister(firstName + " " + lastName, email);

            try {
                MixPanelApi.trackSignUp(ElriRelApplication.Instance().getApplicationContext(), "Email", "Android App", new Date());
                String userId = "";
                // A missing user or an empty id leaves userId as "", which is still sent to
                // Mixpanel.
                if (response.getUser() != null && !TextUtils.isEmpty(response.getUser().getId())) {
                    userId = response.getUser().getId();
                }
                MixPanelApi.updateUserInformation(ElriRelApplication.Instance().getApplicationContext(), userId, firstName, lastName, email);
            } catch (JSONException e) {
                // A Mixpanel JSON failure is only printed; the success event is still posted.
                e.printStackTrace();
            }

        } else {
            event = new CreateAccountEvent(new ApiException(response.getReason()));
        }
        EventBus.getDefault().post(event);
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new CreateAccountEvent(throwable));
    }
}
