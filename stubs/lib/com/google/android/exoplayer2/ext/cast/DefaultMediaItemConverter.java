/*
 * Stand-in for the ExoPlayer Cast extension (com.google.android.exoplayer:extension-cast): not served
 * by Maven Central. A plain player for a Cast session: it reports whether a Cast session is up, hands
 * the current item to the session's RemoteMediaClient and keeps its own playback state. Only the
 * members the app uses, plus what the Player interface requires.
 */
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;

/** Builds a buffered Cast item from the media item's URI, MIME type and title. */
public final class DefaultMediaItemConverter implements MediaItemConverter {

    @Override
    public MediaQueueItem toMediaQueueItem(MediaItem mediaItem) {
        if (mediaItem.localConfiguration == null) {
            throw new IllegalArgumentException("MediaItem has no URI");
        }
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        if (mediaItem.mediaMetadata.title != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, mediaItem.mediaMetadata.title.toString());
        }
        String uri = mediaItem.localConfiguration.uri.toString();
        MediaInfo mediaInfo = new MediaInfo.Builder(uri)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mediaItem.localConfiguration.mimeType)
                .setMetadata(metadata)
                .build();
        return new MediaQueueItem.Builder(mediaInfo).build();
    }
}
