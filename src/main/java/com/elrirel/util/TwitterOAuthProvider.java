package com.elrirel.util;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * The Twitter OAuth 1.0a flow, done with twitter4j: first a request token and the URL where the user
 * authorizes the app, then, with the verifier from the callback, the access token. Each step stores
 * its token on the consumer.
 */
public class TwitterOAuthProvider {

    private RequestToken requestToken;

    private static Twitter twitter(TwitterOAuthConsumer consumer) {
        ConfigurationBuilder configuration = new ConfigurationBuilder()
                .setOAuthConsumerKey(consumer.getConsumerKey())
                .setOAuthConsumerSecret(consumer.getConsumerSecret());
        return new TwitterFactory(configuration.build()).getInstance();
    }

    /**
     * Gets a request token bound to the callback URL and returns the URL where the user authorizes
     * it.
     */
    public synchronized String retrieveRequestToken(TwitterOAuthConsumer consumer, String callbackUrl)
            throws TwitterException {
        requestToken = twitter(consumer).getOAuthRequestToken(callbackUrl);
        consumer.setTokenWithSecret(requestToken.getToken(), requestToken.getTokenSecret());
        return requestToken.getAuthorizationURL();
    }

    /**
     * Trades the authorized request token and the verifier for the access token.
     */
    public synchronized void retrieveAccessToken(TwitterOAuthConsumer consumer, String verifier)
            throws TwitterException {
        if (requestToken == null) {
            throw new IllegalStateException("No request token: retrieveRequestToken was not called");
        }
        AccessToken accessToken = twitter(consumer).getOAuthAccessToken(requestToken, verifier);
        consumer.setTokenWithSecret(accessToken.getToken(), accessToken.getTokenSecret());
        requestToken = null;
    }
}
