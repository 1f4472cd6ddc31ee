/*
 * Stand-in for the ExoPlayer Cast extension (com.google.android.exoplayer:extension-cast): not served
 * by Maven Central. A plain player for a Cast session: it reports whether a Cast session is up, hands
 * the current item to the session's RemoteMediaClient and keeps its own playback state. Only the
 * members the app uses, plus what the Player interface requires.
 */
package com.google.android.exoplayer2.ext.cast;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Size;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Player for the current Cast session. It holds one media item at a time; when a session is up the
 * item is loaded on the receiver and play, pause, seek and stop go to the session's RemoteMediaClient.
 */
public final class CastPlayer extends BasePlayer {

    private static final Commands AVAILABLE_COMMANDS = new Commands.Builder()
            .addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE, COMMAND_STOP, COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                    COMMAND_SET_MEDIA_ITEM, COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_GET_TIMELINE,
                    COMMAND_RELEASE)
            .build();

    private final CastContext castContext;
    private final MediaItemConverter mediaItemConverter;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final SessionListener sessionListener = new SessionListener();

    @Nullable private SessionAvailabilityListener sessionAvailabilityListener;
    @Nullable private MediaItem mediaItem;
    private long positionMs;
    private boolean playWhenReady;
    private @State int playbackState = STATE_IDLE;
    private @RepeatMode int repeatMode = REPEAT_MODE_OFF;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private MediaMetadata playlistMetadata = MediaMetadata.EMPTY;

    public CastPlayer(CastContext castContext, MediaItemConverter mediaItemConverter) {
        this.castContext = castContext;
        this.mediaItemConverter = mediaItemConverter;
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
    }

    public boolean isCastSessionAvailable() {
        return currentSession() != null;
    }

    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        this.sessionAvailabilityListener = listener;
    }

    @Nullable
    private CastSession currentSession() {
        return castContext.getSessionManager().getCurrentCastSession();
    }

    @Nullable
    private RemoteMediaClient remoteMediaClient() {
        CastSession session = currentSession();
        return session == null ? null : session.getRemoteMediaClient();
    }

    private void loadOnReceiver() {
        RemoteMediaClient client = remoteMediaClient();
        if (client == null || mediaItem == null) {
            return;
        }
        client.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaItemConverter.toMediaQueueItem(mediaItem).getMedia())
                .setAutoplay(playWhenReady)
                .setCurrentTime(positionMs == C.TIME_UNSET ? 0 : positionMs)
                .build());
    }

    private void setPlaybackStateInternal(@State int state) {
        if (state != playbackState) {
            playbackState = state;
            for (Listener l : listeners) {
                l.onPlaybackStateChanged(state);
            }
        }
    }

    @Override
    public Looper getApplicationLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
        setMediaItems(mediaItems, 0, resetPosition ? 0 : positionMs);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        // Only the item at startIndex is kept and the rest of the list is dropped, unlike
        // ExoPlayer's CastPlayer, which loads the whole list as a queue on the receiver.
        mediaItem = mediaItems.isEmpty() ? null : mediaItems.get(Math.max(0, startIndex));
        positionMs = startPositionMs;
        Timeline timeline = getCurrentTimeline();
        for (Listener l : listeners) {
            l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
        }
        if (playbackState != STATE_IDLE) {
            loadOnReceiver();
        }
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        // Ignored unless no item is held yet, and then only the first new item is kept;
        // ExoPlayer's CastPlayer inserts the items into the receiver's queue at index.
        if (mediaItem == null && !mediaItems.isEmpty()) {
            setMediaItems(mediaItems, 0, 0);
        }
    }

    /**
     * ExoPlayer's CastPlayer reorders the receiver's queue here; this stub keeps no queue, so the
     * call has no effect.
     */
    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        // a single item has nowhere to move
    }

    @Override
    public void replaceMediaItems(int fromIndex, int toIndex, List<MediaItem> mediaItems) {
        // Acts only when the range starts at 0, and then replaces the held item with the first new
        // one; any other range is ignored, whereas ExoPlayer's CastPlayer replaces that range of
        // its queue.
        if (fromIndex == 0 && !mediaItems.isEmpty()) {
            setMediaItems(mediaItems, 0, positionMs);
        }
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
        // Any range that starts at 0 with toIndex above 0 clears the held item, and other ranges
        // are ignored; ExoPlayer's CastPlayer removes exactly that range from the receiver's
        // queue.
        if (fromIndex == 0 && toIndex > 0) {
            setMediaItems(new ArrayList<>(), 0, 0);
        }
    }

    @Override
    public Commands getAvailableCommands() {
        return AVAILABLE_COMMANDS;
    }

    @Override
    public void prepare() {
        if (mediaItem == null) {
            return;
        }
        setPlaybackStateInternal(STATE_BUFFERING);
        loadOnReceiver();
        setPlaybackStateInternal(remoteMediaClient() != null ? STATE_READY : STATE_IDLE);
    }

    @Override
    public @State int getPlaybackState() {
        return playbackState;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Nullable
    @Override
    public PlaybackException getPlayerError() {
        return null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        RemoteMediaClient client = remoteMediaClient();
        if (client != null) {
            if (playWhenReady) {
                client.play();
            } else {
                client.pause();
            }
        }
        for (Listener l : listeners) {
            l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            l.onIsPlayingChanged(isPlaying());
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(@RepeatMode int repeatMode) {
        // The value is only stored for getRepeatMode and never reaches the receiver, unlike
        // ExoPlayer's CastPlayer, which sets the queue's repeat mode through the
        // RemoteMediaClient.
        this.repeatMode = repeatMode;
    }

    @Override
    public @RepeatMode int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        // one item: shuffling changes nothing
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs, @Command int seekCommand, boolean isRepeatingCurrentItem) {
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : positionMs;
        RemoteMediaClient client = remoteMediaClient();
        if (client != null) {
            client.seek(new MediaSeekOptions.Builder().setPosition(this.positionMs).build());
        }
    }

    @Override
    public long getSeekBackIncrement() {
        return C.DEFAULT_SEEK_BACK_INCREMENT_MS;
    }

    @Override
    public long getSeekForwardIncrement() {
        return C.DEFAULT_SEEK_FORWARD_INCREMENT_MS;
    }

    @Override
    public long getMaxSeekToPreviousPosition() {
        return C.DEFAULT_MAX_SEEK_TO_PREVIOUS_POSITION_MS;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void stop() {
        RemoteMediaClient client = remoteMediaClient();
        if (client != null) {
            client.stop();
        }
        setPlaybackStateInternal(STATE_IDLE);
    }

    @Override
    public void release() {
        castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        listeners.clear();
    }

    @Override
    public Tracks getCurrentTracks() {
        return Tracks.EMPTY;
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT;
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        // the receiver chooses its own tracks
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return mediaItem == null ? MediaMetadata.EMPTY : mediaItem.mediaMetadata;
    }

    @Override
    public MediaMetadata getPlaylistMetadata() {
        return playlistMetadata;
    }

    @Override
    public void setPlaylistMetadata(MediaMetadata mediaMetadata) {
        this.playlistMetadata = mediaMetadata;
    }

    @Override
    public Timeline getCurrentTimeline() {
        if (mediaItem == null) {
            return Timeline.EMPTY;
        }
        return new SinglePeriodTimeline(C.TIME_UNSET, true, false, false, null, mediaItem);
    }

    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return 0;
    }

    @Override
    public long getDuration() {
        RemoteMediaClient client = remoteMediaClient();
        return client != null && client.getStreamDuration() > 0 ? client.getStreamDuration() : C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        RemoteMediaClient client = remoteMediaClient();
        return client != null ? client.getApproximateStreamPosition() : positionMs;
    }

    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getTotalBufferedDuration() {
        return 0;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return getBufferedPosition();
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return AudioAttributes.DEFAULT;
    }

    @Override
    public void setVolume(float volume) {
        // the receiver's volume is not set from here
    }

    @Override
    public float getVolume() {
        return 1f;
    }

    @Override
    public void clearVideoSurface() {
    }

    @Override
    public void clearVideoSurface(@Nullable Surface surface) {
    }

    @Override
    public void setVideoSurface(@Nullable Surface surface) {
    }

    @Override
    public void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
    }

    @Override
    public void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setVideoSurfaceView(@Nullable SurfaceView surfaceView) {
    }

    @Override
    public void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) {
    }

    @Override
    public void setVideoTextureView(@Nullable TextureView textureView) {
    }

    @Override
    public void clearVideoTextureView(@Nullable TextureView textureView) {
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public Size getSurfaceSize() {
        return Size.UNKNOWN;
    }

    @Override
    public CueGroup getCurrentCues() {
        return CueGroup.EMPTY_TIME_ZERO;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, 0, 0);
    }

    @Override
    public int getDeviceVolume() {
        return 0;
    }

    @Override
    public boolean isDeviceMuted() {
        return false;
    }

    @Override
    public void setDeviceVolume(int volume) {
    }

    @Override
    public void setDeviceVolume(int volume, int flags) {
    }

    @Override
    public void increaseDeviceVolume() {
    }

    @Override
    public void increaseDeviceVolume(int flags) {
    }

    @Override
    public void decreaseDeviceVolume() {
    }

    @Override
    public void decreaseDeviceVolume(int flags) {
    }

    @Override
    public void setDeviceMuted(boolean muted) {
    }

    @Override
    public void setDeviceMuted(boolean muted, int flags) {
    }

    /** Forwards session start and end to the availability listener. */
    private final class SessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionAvailable();
            }
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionAvailable();
            }
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionUnavailable();
            }
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionUnavailable();
            }
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }
    }
}
