/*
 * Logs player, analytics and bandwidth events through the library's EventLogger and passes a few
 * of them on to a FitExoPlayer.Listener: playback state changes, is-playing changes, and HTTP load
 * errors reported as socket errors. The listener is held weakly, so each forward first checks that
 * it still exists and drops the event if it does not. FitExoPlayer registers one instance on the
 * local ExoPlayer as both a player listener and an analytics listener, and also as the bandwidth
 * meter's event listener.
 */
package com.elrirel.service.music.exo;

import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.lang.ref.WeakReference;

import timber.log.Timber;

public class CustomEventLogger extends EventLogger implements ExtendedAnalyticsListener, BandwidthMeter.EventListener, Player.Listener {

    /**
     * Weak, so the player and bandwidth meter that hold this logger do not keep the listener alive
     * through it. get() may return null in any callback.
     */
    private final WeakReference<FitExoPlayer.Listener> listenerReference;

    /**
     * The track selector and tag go to EventLogger, which uses them for its own log output.
     */
    CustomEventLogger(MappingTrackSelector trackSelector, String convertToExo2PlayerTag, FitExoPlayer.Listener listener) {
        super(trackSelector, convertToExo2PlayerTag);
        this.listenerReference = new WeakReference<>(listener);
    }

    // BandwidthMeter.EventListener Methods
    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        // Uses EventLogger's logd, so bandwidth samples appear under the same tag as the player
        // events.
        logd(String.format("onBandwidthSample: Elapsed: %s | Bytes: %s | Bitrate: %s", elapsedMs, bytes, bitrate));
    }

    // AnalyticsListener Methods
    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        // EventLogger logs the change first. The listener then gets the analytics EventTime
        // together with the raw state value.
        super.onPlaybackStateChanged(eventTime, state);
        Timber.i("State Changed playbackState EventLogger :" + state);
        FitExoPlayer.Listener listener = listenerReference.get();
        if (listener != null) {
            listener.onPlaybackStateChanged(eventTime, state);
        }
    }

    /**
     * This override and the others up to onVideoSizeChanged only call super, so they log exactly
     * as EventLogger does and forward nothing.
     */
    @Override
    public void onPlaybackSuppressionReasonChanged(EventTime eventTime, int state) {
        super.onPlaybackSuppressionReasonChanged(eventTime, state);
    }

    @Override
    public void onRepeatModeChanged(EventTime eventTime, int state) {
        super.onRepeatModeChanged(eventTime, state);
    }

    @Override
    public void onShuffleModeChanged(EventTime eventTime, boolean state) {
        super.onShuffleModeChanged(eventTime, state);
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int reason) {
        super.onPositionDiscontinuity(eventTime, reason);
    }

    @Override
    public void onSeekStarted(EventTime eventTime) {
        super.onSeekStarted(eventTime);
    }

    @Override
    public void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        super.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int reason) {
        super.onTimelineChanged(eventTime, reason);
    }

    @Override
    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException exception, boolean wasCanceled) {
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, exception, wasCanceled);

        // Only HTTP data source failures reach the listener, and they arrive as socket errors.
        // Other IOExceptions are logged by super and go no further, and the check does not look at
        // wasCanceled.
        if (exception instanceof HttpDataSource.HttpDataSourceException) {
            exception.printStackTrace();
            FitExoPlayer.Listener lis = listenerReference.get();
            if (lis != null) {
                lis.onSocketError(exception);
            }
        }
    }

    @Override
    public void onMetadata(EventTime eventTime, Metadata metadata) {
        super.onMetadata(eventTime, metadata);
    }

    @Override
    public void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
        super.onAudioAttributesChanged(eventTime, audioAttributes);
    }

    @Override
    public void onVolumeChanged(EventTime eventTime, float volume) {
        super.onVolumeChanged(eventTime, volume);
    }

    @Override
    public void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, int width, int height, int rect, float unappliedRotationDegrees) {
        super.onVideoSizeChanged(eventTime, width, height, rect, unappliedRotationDegrees);
    }

    // Player.Listener Methods

    @Override
    public void onPlayerError(PlaybackException error) {
        // Player.Listener callback, separate from the analytics onPlayerError that EventLogger
        // handles. It writes a verbose log only and does not call the listener's onError.
        Log.v("onPlayerError", "Exo Player Error " + error.errorCode + error.getErrorCodeName());
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Each change is recorded as a Crashlytics breadcrumb before the listener, if still
        // reachable, is told about it.
        FirebaseCrashlytics.getInstance().log(String.format("onIsPlayingChanged: %b", isPlaying));
        FitExoPlayer.Listener lis = listenerReference.get();
        if (lis != null) {
            lis.onIsPlayingChanged(isPlaying);
        }
    }

}
