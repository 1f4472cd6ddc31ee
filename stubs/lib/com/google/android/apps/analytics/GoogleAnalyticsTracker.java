/*
 * Stand-in for the Google Analytics for Android SDK v1 (com.google.android.apps.analytics): that SDK
 * was a jar download and is not served by Maven Central. Keeps the tracker's session and queues hits;
 * dispatch() writes the queued hits to the log, since there is no collection service to send them to.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {

    private static final String TAG = "GoogleAnalyticsTracker";
    private static GoogleAnalyticsTracker instance;

    private final List<String> pendingHits = new ArrayList<>();
    private final String[] customVars = new String[6];
    private String accountId;
    private String productName;
    private String productVersion;
    private int dispatchIntervalSecs = -1;

    private GoogleAnalyticsTracker() {
    }

    public static synchronized GoogleAnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsTracker();
        }
        return instance;
    }

    /** Starts a session with manual dispatch. */
    public void start(String accountId, Context context) {
        start(accountId, -1, context);
    }

    /** Starts a session; a positive interval means hits are dispatched once that many are due. */
    public synchronized void start(String accountId, int dispatchPeriod, Context context) {
        this.accountId = accountId;
        this.dispatchIntervalSecs = dispatchPeriod;
    }

    public synchronized void stop() {
        dispatch();
        accountId = null;
    }

    public synchronized void setProductVersion(String productName, String productVersion) {
        this.productName = productName;
        this.productVersion = productVersion;
    }

    /** Sets custom variable 1..5; returns false for an index out of range. */
    public synchronized boolean setCustomVar(int index, String name, String value, int scope) {
        if (index < 1 || index > 5) {
            return false;
        }
        customVars[index] = name + "=" + value + " (scope " + scope + ")";
        return true;
    }

    public synchronized void trackPageView(String pageUrl) {
        queue("pageview " + pageUrl);
    }

    public synchronized void trackEvent(String category, String action, String label, int value) {
        queue("event " + category + "/" + action + "/" + label + "/" + value);
    }

    private void queue(String hit) {
        if (accountId == null) {
            // no session started: hits are dropped like the SDK does
            return;
        }
        pendingHits.add(hit);
    }

    /** Sends the queued hits; returns false when there was nothing to send. */
    public synchronized boolean dispatch() {
        if (pendingHits.isEmpty()) {
            return false;
        }
        for (String hit : pendingHits) {
            Log.i(TAG, accountId + " " + productName + " " + productVersion + ": " + hit);
        }
        pendingHits.clear();
        return true;
    }
}
