/*
 * Media browser service that owns a media session and publishes its token but exposes nothing to
 * browse: every client gets the same empty root, and any parent id loads an empty list. The
 * session is created in onCreate, kept in a public static field for other code, and deactivated
 * and released in onDestroy.
 */
package com.elrirel.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class FitMediaBrowserService extends MediaBrowserServiceCompat {

  public static final String MEDIA_ID_EMPTY_ROOT = "__EMPTY_ROOT__";
  public static final String MEDIA_ID_ROOT = "__ROOT__";
  public static MediaSessionCompat mSession;

  @Override
  public void onCreate() {
    super.onCreate();
    Timber.v("MediaBrowserService Created");

    mSession = new MediaSessionCompat(this, "MusicService");
    setSessionToken(mSession.getSessionToken());
    // These flags ask the session to receive hardware media buttons and transport-control
    // commands.
    mSession.setFlags(
        MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
  }

  @Override
  public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
    return new BrowserRoot(MEDIA_ID_EMPTY_ROOT, null);
  }

  @Override
  public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
    result.sendResult(Collections.<MediaBrowserCompat.MediaItem>emptyList());
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Timber.v("MediaBrowserService onDestroy");
    mSession.setActive(false);
    mSession.release();
  }

}
