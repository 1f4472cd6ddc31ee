/*
 * Connects to MusicService through a MediaBrowserCompat and, once connected, forwards the
 * session's metadata and playback-state changes to a caller-supplied CallBack. The constructor
 * only prepares the browser. connect starts the asynchronous connection, whose onConnected builds
 * a MediaControllerCompat from the token passed in, registers the shared controllerCallback and
 * hands the controller to the caller. disconnect and a suspended connection both unregister that
 * callback.
 */
package com.elrirel.service;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.elrirel.service.music.MusicService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class MediaCallbackController {

  private final CallBack callBack;

  public interface CallBack {

    void onMetadataChanged(MediaMetadataCompat metadata);

    void onPlaybackStateChanged(PlaybackStateCompat state);

    void onConnected(MediaControllerCompat controllerCompat);
  }

  private MediaBrowserCompat mediaBrowser;

  private MediaControllerCompat mediaController;

  public MediaCallbackController(final Context context, final MediaSessionCompat.Token mediaToken, final CallBack callBack) {
    this.callBack = callBack;
    // With no token the constructor returns early and leaves mediaBrowser and mediaController
    // null, so connect and disconnect do nothing and getMediaController returns null.
    if (mediaToken == null) {
      Timber.w("mediaToken is null!! Cannot initiate " + MediaBrowserCompat.class.getName());
      FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("mediaToken is null"));
      return;
    }
    MediaBrowserCompat.ConnectionCallback connectionCallback =
        new MediaBrowserCompat.ConnectionCallback() {

          @Override
          public void onConnected() {
            super.onConnected();
            Timber.v("MediaBrowserCompat.ConnectionCallback onConnected");
            try {
              // The controller is built from the token given to the constructor, not from the
              // browser's own session token.
              mediaController = new MediaControllerCompat(context, mediaToken);

              mediaController.registerCallback(controllerCallback);
              // Replays the current metadata at once, so the caller gets the initial state without
              // waiting for a change.
              controllerCallback.onMetadataChanged(mediaController.getMetadata());

              callBack.onConnected(mediaController);
            } catch (Exception e) {
              Timber.e(e);
            }
          }

          @Override
          public void onConnectionSuspended() {
            super.onConnectionSuspended();
            if (mediaController != null) {
              mediaController.unregisterCallback(controllerCallback);
            }
            Timber.v("MediaBrowserCompat.ConnectionCallback onConnectionSuspended");
          }

          @Override
          public void onConnectionFailed() {
            super.onConnectionFailed();
            Timber.v("MediaBrowserCompat.ConnectionCallback onConnectionFailed");
          }
        };
    mediaBrowser = new MediaBrowserCompat(
        context,
        new ComponentName(context, MusicService.class),
        connectionCallback,
        null); // optional Bundle
  }

  public void connect() {
    Log.v("MediaCallbackController", "connect()");
    if (mediaBrowser != null) {
      mediaBrowser.connect();
    }
  }

  public void disconnect() {

    if (mediaBrowser != null) {
      mediaBrowser.disconnect();
    }

    // mediaController stays set after disconnect, so getMediaController still returns the old
    // controller.
    if (mediaController != null) {
      mediaController.unregisterCallback(controllerCallback);
    }
  }

  /**
   * Instance field initializers run before the constructor body, so this callback exists before
   * any connection callback can use it, even though it is declared later.
   */
  private final MediaControllerCompat.Callback controllerCallback =
      new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
          super.onMetadataChanged(metadata);
          Timber.v("onMetadataChanged %s", String.valueOf(metadata));
          callBack.onMetadataChanged(metadata);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
          super.onPlaybackStateChanged(state);
          callBack.onPlaybackStateChanged(state);
        }
      };

  public MediaControllerCompat getMediaController() {
    return mediaController;
  }
}
