/*
 * Base service that holds an optional partial wake lock while it works, keeping the CPU awake with
 * the screen off. Subclasses call getWakeLock when work starts and releaseWakeLock when it ends.
 * onDestroy releases it again, so a lock still held when the service is destroyed is freed.
 * Removing the app's task stops the service.
 */
package com.elrirel.base.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.facebook.GraphRequest;

import timber.log.Timber;

public abstract class BaseService extends Service {

    private PowerManager.WakeLock wakeLock;

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWakeLock();
    }

    protected void getWakeLock() {
        Timber.v("got wakelock %s", getClass().getSimpleName());
        // The result is stored in the single wakeLock field, which releaseWakeLock and onDestroy
        // both read.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, GraphRequest.TAG);
        wakeLock.acquire();
    }

    protected void releaseWakeLock() {

        // The isHeld check and the nulling below make repeat calls do nothing, such as an explicit
        // release followed by the one in onDestroy.
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
            Timber.v("wakelock released %s", getClass().getSimpleName());
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Stops the service when the user removes the app's task, which runs onDestroy and so
        // frees the wake lock.
        this.stopSelf();
    }

}
