/*
 * Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics): not served by Maven
 * Central. Forwards to Firebase Crashlytics, which replaced it.
 */
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    private static final Crashlytics INSTANCE = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static void logException(Throwable throwable) {
        INSTANCE.core.logException(throwable);
    }
}
