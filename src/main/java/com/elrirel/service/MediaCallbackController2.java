/*
 * Binds to MusicService2 through a MediaBrowserCompat and, once connected, builds a
 * MediaControllerCompat from the session token the browser itself received. It installs that
 * controller on the hosting Activity, registers controllerCallback, replays the current metadata
 * and then hands the controller to the CallBack. connect starts the asynchronous connection.
 * disconnect and a suspended connection unregister the callback, and setMediaController lets the
 * caller replace the stored controller.
 */
package com.elrirel.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.elrirel.service.music.MusicService2;

import timber.log.Timber;

public class MediaCallbackController2 {
    private final CallBack callBack;

    public interface CallBack {

        void onMetadataChanged(MediaMetadataCompat metadata);

        void onPlaybackStateChanged(PlaybackStateCompat state);

        void onConnected(MediaControllerCompat controllerCompat);
    }

    private final MediaBrowserCompat mediaBrowser;

    private MediaControllerCompat mediaController;

    public MediaCallbackController2(final Context context, MediaSessionCompat.Token token, final CallBack callBack) {
        this.callBack = callBack;
        MediaBrowserCompat.ConnectionCallback connectionCallback =
                new MediaBrowserCompat.ConnectionCallback() {

                    @Override
                    public void onConnected() {
                        super.onConnected();
                        Timber.v("MediaBrowserCompat.ConnectionCallback onConnected");
                        try {
                            // The browser's session token is only available while it is connected,
                            // which holds inside onConnected.
                            mediaController = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
                            // Requires context to be an Activity; otherwise the cast throws, the
                            // catch below logs it, and callBack.onConnected is never reached.
                            MediaControllerCompat.setMediaController((Activity) context, mediaController);
                            mediaController.registerCallback(controllerCallback);
                            // Replays the current metadata immediately, so the caller sees the
                            // existing state without waiting for a change.
                            controllerCallback.onMetadataChanged(mediaController.getMetadata());

                            callBack.onConnected(mediaController);
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }

                    @Override
                    public void onConnectionSuspended() {
                        super.onConnectionSuspended();
                        // The controller is null until the first successful onConnected, unless
                        // setMediaController supplied one, so this guard skips unregistering
                        // before then.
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
                new ComponentName(context, MusicService2.class),
                connectionCallback,
                null); // optional Bundle
    }

    /**
     * Only stores the controller. It neither registers controllerCallback on it nor unregisters
     * from the previous one, so disconnect later unregisters from whichever controller is stored
     * at that time.
     */
    public void setMediaController(MediaControllerCompat mediaController) {
        this.mediaController = mediaController;
    }

    public void connect() {
        Log.v("MediaCallbackController", "connect()");
        if (mediaBrowser != null) {
            mediaBrowser.connect();
        }
    }

    /**
     * Disconnects the browser in any state, including while still connecting, and unregisters the
     * controller callback.
     */
    public void disconnect() {

        // The stored controller is kept after this, so getMediaController still returns it.
        if (mediaBrowser != null) {
            mediaBrowser.disconnect();
        }

        if (mediaController != null) {
            mediaController.unregisterCallback(controllerCallback);
        }
    }

    /**
     * Field initializers run before the constructor body, so this callback is ready before the
     * connection callback can use it.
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
