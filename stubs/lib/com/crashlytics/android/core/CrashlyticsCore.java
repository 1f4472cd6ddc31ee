/*
 * Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics-core): not served by Maven
 * Central. Forwards to Firebase Crashlytics, which replaced it.
 */
package com.crashlytics.android.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsCore {

    public void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
