/*
 * Bound service that runs pace detection while clients are bound and lets them reach it directly
 * through a local Binder. onCreate builds the PaceDetectionServiceController that the other
 * instance methods delegate to. Binding starts detection if it is not already running, unbinding
 * and destruction stop it, and destruction also clears the listener.
 */
package com.elrirel.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.elrirel.base.activity.BaseService;

import timber.log.Timber;

public class PaceDetectionService extends BaseService {

  PaceDetectionServiceController paceDetectionServiceController;

  public PaceDetectionServiceController getPaceDetectionServiceController() {
    return paceDetectionServiceController;
  }

  public static void stop(Context context) {
    context.stopService(new Intent(context, PaceDetectionService.class));
  }

  /**
   * Returns the service instance itself, so only clients in the same process can use it.
   */
  public class Binder extends android.os.Binder {
    public PaceDetectionService getService() {
      return PaceDetectionService.this;
    }
  }

  private final IBinder binder = new Binder();

  @Override
  public IBinder onBind(Intent intent) {
    if (!paceDetectionServiceController.isDetectionRunning()) {
      paceDetectionServiceController.startRunning();
    }
    return binder;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    paceDetectionServiceController.stopRunning();
    return super.onUnbind(intent);
  }

  public void setListener(PaceDetectionServiceController.CallBack callBack) {
    paceDetectionServiceController.setListener(callBack);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Timber.v("onCreate");
    paceDetectionServiceController = new PaceDetectionServiceController(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Timber.v("onDestroy");
    paceDetectionServiceController.stopRunning();
    paceDetectionServiceController.setListener(null);
  }

  /**
   * Pausing also releases the wake lock held through BaseService, and resuming takes it again.
   */
  public void setPaused(boolean paused) {
    paceDetectionServiceController.setPaused(paused);
    if (paused) {
      releaseWakeLock();
    } else {
      getWakeLock();
    }
  }
}
