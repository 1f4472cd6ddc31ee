package com.elrirel.util;

/**
 * The app's analytics: every event of {@link BaseAnalytics}, sent to the services it names.
 */
public class Analytics extends BaseAnalytics {

    private Analytics() {
    }

    public static synchronized Analytics instance() {
        if (analytics == null) {
            analytics = new Analytics();
        }
        return (Analytics) analytics;
    }
}
