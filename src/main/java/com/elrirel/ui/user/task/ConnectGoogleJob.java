/*
 * Connection job that links a Google account using the user id and access token held in local
 * preferences, and converts the response into a GoogleConnectedEvent. A null or unsuccessful
 * response is recorded to Crashlytics as an IOException naming the user id, and an unsuccessful
 * one also blanks both stored values.
 */
package com.elrirel.ui.user.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.response.ConnectResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.user.event.GoogleConnectedEvent;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

public class ConnectGoogleJob extends BaseConnectionJob<GoogleConnectedEvent> {

    public ConnectGoogleJob() {
        super(R.string.msgConnectingGoogle);
    }

    @Override
    protected GoogleConnectedEvent getConnectedEvent() throws Throwable {

        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        String googleplusUserId = LocalPreferences.getString("google_plus_user_id");
        String accessToken = LocalPreferences.getString("google_plus_acces_token");
        ConnectResponse connectResponse = dataHelper.connectGoogleAccount(googleplusUserId, accessToken);

        if (connectResponse == null || !connectResponse.isSuccess()) {
            final Throwable throwable = new IOException(String.format("connectGoogleAccount error userId: %s", googleplusUserId));
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }

        if (connectResponse != null) {
            boolean success = connectResponse.isSuccess();
            if (!success) {
                // These are set to empty strings rather than removed. Only a response that came
                // back unsuccessful clears them; a null response leaves them in place.
                LocalPreferences.set("google_plus_user_id", "");
                LocalPreferences.set("google_plus_acces_token", "");
            }
            return new GoogleConnectedEvent(success, connectResponse.getMessage());
        }
        // Reached only when the call returned null.
        return new GoogleConnectedEvent(false, "Could not connect to Google");
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
