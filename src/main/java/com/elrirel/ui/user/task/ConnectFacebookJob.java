/*
 * Connection job that links the Facebook account whose id is stored under the "facebookId"
 * preference. It turns the data helper's ConnectResponse into a FacebookConnectedEvent, which
 * BaseConnectionJob posts between its progress events.
 */
package com.elrirel.ui.user.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.response.ConnectResponse;
import com.elrirel.ui.user.event.FacebookConnectedEvent;
import com.elrirel.util.preferences.LocalPreferences;

public class ConnectFacebookJob extends BaseConnectionJob<FacebookConnectedEvent> {

    public ConnectFacebookJob() {
        super(R.string.msgConnectingFacebook);
    }

    @Override
    protected FacebookConnectedEvent getConnectedEvent() throws Throwable {

        ConnectResponse connectResponse = ElriRelApplication.Instance().getDataHelper().connectFacebookAccount(LocalPreferences.getString("facebookId"));
        if (connectResponse != null) {
            return new FacebookConnectedEvent(connectResponse.isSuccess(), connectResponse.getMessage());
        }
        // A null response yields a failed event with a fixed message instead of no event.
        return new FacebookConnectedEvent(false, "Could not connect to Facebook");
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
