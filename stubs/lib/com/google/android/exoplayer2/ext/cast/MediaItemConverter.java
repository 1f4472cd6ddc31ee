/*
 * Stand-in for the ExoPlayer Cast extension (com.google.android.exoplayer:extension-cast): not served
 * by Maven Central. A plain player for a Cast session: it reports whether a Cast session is up, hands
 * the current item to the session's RemoteMediaClient and keeps its own playback state. Only the
 * members the app uses, plus what the Player interface requires.
 */
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.MediaQueueItem;

/** Turns a player MediaItem into the item a Cast receiver loads. */
public interface MediaItemConverter {

    MediaQueueItem toMediaQueueItem(MediaItem mediaItem);
}
