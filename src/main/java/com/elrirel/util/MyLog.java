package com.elrirel.util;

import timber.log.Timber;

/**
 * Static log calls of the older screens, written through Timber.
 */
public class MyLog {

    private MyLog() {
    }

    public static void d(String message) {
        Timber.d(message);
    }

    public static void e(String message) {
        Timber.e(message);
    }

    public static void e(String message, Throwable throwable) {
        Timber.e(throwable, message);
    }

    public static void w(String message, Throwable throwable) {
        Timber.w(throwable, message);
    }
}
