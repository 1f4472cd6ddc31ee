/*
 * Connects the stored Twitter id through the data helper and turns the response into a
 * TwitterConnectedEvent that reports success and the server message. A failed response clears the
 * stored id. A null response produces a failure event with a fixed message.
 */
package com.elrirel.ui.user.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.response.ConnectResponse;
import com.elrirel.ui.user.event.TwitterConnectedEvent;
import com.elrirel.util.preferences.LocalPreferences;

public class ConnectTwitterJob extends BaseConnectionJob<TwitterConnectedEvent> {

    public ConnectTwitterJob() {
        super(R.string.msgConnectingTwitter);
    }

    @Override
    protected TwitterConnectedEvent getConnectedEvent()  throws Throwable{

        String userName = LocalPreferences.getString("twitter_id");

        final ConnectResponse response = ElriRelApplication.Instance().getDataHelper().connectTwitterAccount(userName);
        if (response != null) {
            if (!response.isSuccess()) {
                LocalPreferences.set("twitter_id", "");
            }
            return new TwitterConnectedEvent(response.isSuccess(), response.getMessage());

        }
        return new TwitterConnectedEvent(false, "Could not connect to Twitter");
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
