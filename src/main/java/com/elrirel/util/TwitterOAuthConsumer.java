package com.elrirel.util;

/**
 * OAuth 1.0a consumer for Twitter sign-in: the app's consumer key and secret, and the token and
 * secret of the current step (the request token while the user authorizes, then the access token).
 */
public class TwitterOAuthConsumer {

    private final String consumerKey;
    private final String consumerSecret;
    private String token;
    private String tokenSecret;

    public TwitterOAuthConsumer(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    String getConsumerKey() {
        return consumerKey;
    }

    String getConsumerSecret() {
        return consumerSecret;
    }

    void setTokenWithSecret(String token, String tokenSecret) {
        this.token = token;
        this.tokenSecret = tokenSecret;
    }

    public String getToken() {
        return token;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }
}
