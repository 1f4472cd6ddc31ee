package com.elrirel.service.music;

import android.content.Context;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.elrirel.service.PlaybackCallback2;

/**
 * Starts a media notification from what the session shows: title, subtitle, art and the session's
 * activity. The caller adds the actions, channel, style, colour and small icon.
 */
public class MediaStyleHelper {

    /**
     * The session must have metadata.
     */
    public static NotificationCompat.Builder from(Context context, MediaSessionCompat mediaSession) {
        MediaControllerCompat controller = mediaSession.getController();
        MediaMetadataCompat mediaMetadata = controller.getMetadata();
        MediaDescriptionCompat description = mediaMetadata.getDescription();

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, PlaybackCallback2.NOTIFICATION_CHANNEL_ID);
        builder.setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle())
                .setSubText(description.getDescription())
                .setLargeIcon(description.getIconBitmap())
                .setContentIntent(controller.getSessionActivity())
                // Swiping the notification away stops playback.
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context,
                        PlaybackStateCompat.ACTION_STOP))
                // Controls show on the lock screen.
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        return builder;
    }
}
