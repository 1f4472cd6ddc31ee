package com.elrirel.ui.login.event;

/**
 * Posted after a Twitter authorization result, or when the Twitter login needs an email address.
 */
public class TwitterAuthEvent {

    private String oauthToken;
    private String oauthSecret;
    private String twitterId;
    private boolean requestEmail = false;

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setOauthSecret(String oauthSecret) {
        this.oauthSecret = oauthSecret;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    public boolean isRequestEmail() {
        return requestEmail;
    }

    public void setRequestEmail(boolean requestEmail) {
        this.requestEmail = requestEmail;
    }
}
