package com.elrirel.service;

import android.widget.Toast;

import com.elrirel.R;
import com.elrirel.service.music.MusicService;

import timber.log.Timber;

public class NotificationController {

  /**
   * Set by remove and cleared by play. While set, pause and the error path leave the service's
   * foreground state alone.
   */
  private boolean hasClosed = false;

  private final MusicService service;

  public NotificationController(MusicService service) {
    this.service = service;
  }

  /**
   * Marks the notification as no longer closed
   */
  public void play() {
    hasClosed = false;
  }

  /**
   * will pause the notification
   */
  public void pause() {
    if (hasClosed) {
      return;
    }
    // Passing false leaves the foreground state but keeps the notification on screen.
    service.stopForeground(false);
  }

  /**
   * will remove the notification
   */
  public void remove() {
    hasClosed = true;
    service.stopForeground(true);
  }

  /**
   * Shows a background data error toast and removes the notification
   */
  public void showBackgroundDataError() {
    Timber.e("Background data error!");
    Toast.makeText(service, service.getString(R.string.background_data_disabled), Toast.LENGTH_LONG).show();
    if (hasClosed) {
      return;
    }
    service.stopForeground(true);
  }
}
