/*
 * Wraps a local ExoPlayer and, when a cast context is given, a CastPlayer, and sends every
 * playback call to whichever of them is currentPlayer. The local player streams HLS through a
 * retrying media source factory, or plays file URLs through a progressive source. The cast player
 * gets one MP3 item carrying the mix metadata. Cast session callbacks swap currentPlayer and carry
 * the position, play-when-ready flag and current mix across, then publish the now-playing metadata
 * again. Callers set a mix with setMediaSourceMix, then call prepare and play.
 */
package com.elrirel.service.music.exo;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.service.music.ArtDecodeAsyncTask;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.util.Util;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.DefaultMediaItemConverter;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The constructor registers this instance as the cast player's session availability listener, and
 * those callbacks drive the switches between the two players.
 */
public class FitExoPlayer implements Player.Listener, SessionAvailabilityListener {

    public static final String TAG = "ElriRelExoPlayer";

    private static final int BUFFER_MINUTES = 35;
    private static final int SECONDS = 60;
    private static final int MILS = 1000;
    /**
     * Size of each allocation in bytes, 5 * 1024 = 5120, used by the DefaultAllocator built in
     * buildExoPlayer.
     */
    private static final int BUFFER_SEGMENT_SIZE = 5 * 1024;
    private static final int AUDIO_BUFFER_SEGMENTS = 210;
    /**
     * 24.5 * 60 * 1000 = 1470000 ms. The double product is cast to int.
     */
    public static final int DEFAULT_LOW_WATERMARK_MS = (int) (24.5 * 60 * MILS);
    public static final int DEFAULT_HIGH_WATERMARK_MS = 1995000;
    public static final float DEFAULT_LOW_BUFFER_LOAD = 0.70f;
    public static final float DEFAULT_HIGH_BUFFER_LOAD = 0.95f;

    /**
     * Stays null when the constructor gets no context. castPlayer is then null too, so the local
     * player remains current.
     */
    private CastContext castContext;
    /**
     * Holds either simpleExoPlayer or castPlayer, and the delegating methods below act on it.
     * Within this class only setCurrentPlayer changes it, although the field is public.
     */
    public Player currentPlayer;
    private final ExoPlayer simpleExoPlayer;
    private final CastPlayer castPlayer;
    /**
     * The last mix passed to setMediaSourceMix, kept so a player switch can load it again. release
     * clears it.
     */
    private MediaSourceMix currentMediasourceMix = null;
    /**
     * One builder is shared by every updateMetadata call and handed to ArtDecodeAsyncTask each
     * time.
     */
    private final MediaMetadataCompat.Builder metadataBuilder;
    private final DefaultTrackSelector trackSelector;

    private DefaultBandwidthMeter bandwidthMeter;
    /**
     * Created in buildExoPlayer on the constructing thread, so bandwidth samples are delivered on
     * that thread's looper.
     */
    private Handler handler;
    private DefaultAllocator defaultAllocator;
    private DefaultLoadControl defaultLoadControl;
    /**
     * Shared by the HLS factory inside the player and by the progressive sources that
     * setMediaSourceMix builds for local files.
     */
    private DataSource.Factory dataSourceFactory;

    /**
     * Local-player events reach this through CustomEventLogger. Cast events come from the
     * anonymous listener in the constructor, which passes null as the EventTime.
     */
    public interface Listener {
        void onPositionDiscontinuity(int reason);
        void onError(Throwable t);
        void onSocketError(Throwable t);
        void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int playbackState);
        void onIsPlayingChanged(boolean isPlaying);
    }


    public FitExoPlayer(Context context, CastContext castContext, Listener listener) {
        if (castContext != null) {
            this.castContext = castContext;
        }
        Timber.v("FitExoPlayer constructor");
        metadataBuilder = new MediaMetadataCompat.Builder();
        trackSelector = new DefaultTrackSelector(context);
        // The logger is built before the player because buildExoPlayer attaches it to the
        // bandwidth meter and to the player.
        final CustomEventLogger eventLogger = new CustomEventLogger(trackSelector, TAG, listener);

        simpleExoPlayer = buildExoPlayer(context, eventLogger);
        // Keeps the CPU and Wi-Fi awake while the local player is playing.
        simpleExoPlayer.setWakeMode(C.WAKE_MODE_NETWORK);

        if (castContext != null) {
            castPlayer = new CastPlayer(castContext, new DefaultMediaItemConverter());
            castPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Timber.i("State Changed onPlaybackStateChanged :" + playbackState);
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                    // Cast events carry no analytics EventTime, so implementers receive null here.
                    listener.onPlaybackStateChanged(null, playbackState);
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    Player.Listener.super.onIsPlayingChanged(isPlaying);

                    listener.onIsPlayingChanged(isPlaying);
                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                    Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                    Timber.i("State Changed: onPositionDiscontinuity, oldPosition: %s", oldPosition.windowIndex);
                    Timber.i("State Changed: onPositionDiscontinuity, newPosition: %s", newPosition.windowIndex);

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    Player.Listener.super.onTimelineChanged(timeline, reason);

                    Timber.i("State Changed: onPositionDiscontinuity, FirstWindowIndex: %d", timeline.getFirstWindowIndex(false));
                    Timber.i("State Changed: onPositionDiscontinuity, LastWindowIndex: %d", timeline.getLastWindowIndex(false));
                }

                // This override and the next one only call the default methods.
                @Override
                public void onPlayerStateChanged(boolean b, int i) {
                    Player.Listener.super.onPlayerStateChanged(b, i);
                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                    Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
                }

            });

            // From here on, cast session changes arrive at onCastSessionAvailable and
            // onCastSessionUnavailable.
            castPlayer.setSessionAvailabilityListener(this);

            boolean castSessionAvailable = castPlayer.isCastSessionAvailable();
            Player p = castSessionAvailable ? castPlayer : simpleExoPlayer;
            // currentPlayer is still null and no mix is set, so this only records the starting
            // player. The cast player is chosen if a session already exists.
            setCurrentPlayer(p);
        } else {
            castPlayer = null;
            setCurrentPlayer(simpleExoPlayer);
        }
    }

    /**
     * Also sets the handler, bandwidthMeter, defaultAllocator, defaultLoadControl and
     * dataSourceFactory fields, so it must run in the constructor before any of them is read.
     */
    private ExoPlayer buildExoPlayer(Context context, CustomEventLogger eventLogger) {
        handler = new Handler();

        bandwidthMeter = new DefaultBandwidthMeter.Builder(context)
                .build();


        bandwidthMeter.addEventListener(handler, eventLogger);

        // true trims memory on reset. Each allocation is BUFFER_SEGMENT_SIZE bytes.
        defaultAllocator = new DefaultAllocator(true, BUFFER_SEGMENT_SIZE);
        defaultAllocator.setTargetBufferSize(AUDIO_BUFFER_SEGMENTS);

        // Buffers between 15 and 30 seconds, and needs 5 seconds buffered before playback starts
        // or resumes after a rebuffer.
        defaultLoadControl = new DefaultLoadControl.Builder()
                .setAllocator(defaultAllocator)
                .setBufferDurationsMs(15 * 1000, 30 * 1000, 5 * 1000, 5 * 1000)
                .build();

        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource
                .Factory();
        // Both the read timeout and the connect timeout are 30 seconds.
        httpFactory.setReadTimeoutMs(30 * 1000);

        httpFactory.setConnectTimeoutMs(30 * 1000);
        // DefaultDataSource reads file, asset and content URIs itself and uses httpFactory for
        // http and https.
        dataSourceFactory = new DefaultDataSource.Factory(context, httpFactory);


        CustomErrorHandling customErrorHandling = new CustomErrorHandling();
        // MediaItems set on the local player become HLS sources that use the retry policy above.
        // Chunkless preparation lets a source prepare from playlist data without first loading a
        // segment.
        HlsMediaSource.Factory mediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(customErrorHandling).setAllowChunklessPreparation(true);

        ExoPlayer exoPlayer = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(bandwidthMeter)
                            .setLoadControl(defaultLoadControl)
                            .setMediaSourceFactory(mediaSourceFactory)
                            .build();

        // Registered in both roles: as a Player.Listener it gets onIsPlayingChanged and
        // onPlayerError, and as an AnalyticsListener it gets the EventTime callbacks.
        exoPlayer.addListener(eventLogger);
        exoPlayer.addAnalyticsListener(eventLogger);
        return exoPlayer;
    }

    /**
     * Pairs the URL the local player loads with the mix whose MP3 URL and metadata the cast path
     * and the now-playing updates use.
     */
    public static class MediaSourceMix {
        String exoPlayerUrl;
        Mix mix;

        public MediaSourceMix(String exoPlayerUrl, Mix mix) {
            this.exoPlayerUrl = exoPlayerUrl;
            this.mix = mix;
        }
    }


    /**
     * Stores the mix before loading it so a later player switch can reload it. position is the
     * start position in ms, and setCurrentPlayer may pass C.TIME_UNSET. Preparing and starting
     * playback are left to the caller.
     */
    public void setMediaSourceMix(MediaSourceMix mediaSources, long position) {
        this.currentMediasourceMix = mediaSources;

        Log.v("FitExoPlayer", "setMediaSourceMix:- " + position);

        // The cast path ignores exoPlayerUrl and sends the mix's MP3 URL together with metadata
        // built from the mix. The same metadata also goes in as the item's tag.
        if (currentPlayer instanceof CastPlayer) {
            com.google.android.exoplayer2.MediaMetadata metadata = new com.google.android.exoplayer2.MediaMetadata.Builder()
                    .setTitle(mediaSources.mix.getTitle())
                    .setDescription(mediaSources.mix.getDescription())
                    .setTotalTrackCount(mediaSources.mix.getTracklists().size())
                    .setAlbumTitle(mediaSources.mix.getTitle())
                    .setComposer(mediaSources.mix.getDj_name())
                    .setArtworkUri(Uri.parse(Util.getImageUrl(mediaSources.mix.getBackgroundImage())))
                    .build();

            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(mediaSources.mix.getMp3Url())
                    .setMediaMetadata(metadata)
                    .setMimeType("audio/mp3")
                    .setTag(metadata)
                    .build();

            castPlayer.setMediaItem(mediaItem, position);
        } else {
            // Local files need a progressive source because the player's own factory builds HLS
            // sources. A file starts at the given position, or at its default position when the
            // position is C.TIME_UNSET.
            if (mediaSources.exoPlayerUrl.startsWith("file")) {
                ProgressiveMediaSource progressiveMediaSource =
                        new ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(mediaSources.exoPlayerUrl));
                simpleExoPlayer.setMediaSource(progressiveMediaSource, position);
            } else {
                // On this branch currentPlayer is the local player, so the item goes through the
                // HLS factory set up in buildExoPlayer.
                this.currentPlayer.setMediaItem(MediaItem.fromUri(mediaSources.exoPlayerUrl), position);
            }
        }
    }


    /**
     * The active player is released, and the local ExoPlayer is always released.
     */
    public void release() {
        if (this.currentPlayer != null) {
            this.currentPlayer.release();
        }
        // When the local player is current it was already released above, so this skips releasing
        // it twice. The cast player is released only when it is current.
        if (this.currentPlayer != simpleExoPlayer) {
            simpleExoPlayer.release();
        }
        if (this.handler != null) {
            handler = null;
        }
        // With the mix cleared, a later player switch loads nothing.
        currentMediasourceMix = null;
    }

    public Long getCurrentPosition() {
        return this.currentPlayer.getCurrentPosition();
    }

    private boolean isCastPlayer() {
        // Tests the type instead of comparing with castPlayer, so any player that is not an
        // ExoPlayer counts as cast.
        return !(this.currentPlayer instanceof ExoPlayer);
    }

    public float getVolume() {
        // The cast player's volume is not read: 0 is returned, and setVolume ignores the call.
        return !isCastPlayer() ? currentPlayer.getVolume() : 0;
    }

    public void setVolume(float volume) {
        if (!isCastPlayer()) {
            currentPlayer.setVolume(volume);
        }
    }

    @Override
    public void onCastSessionAvailable() {
        // Ignored when no cast player was built.
        if (castPlayer != null) {
            setCurrentPlayer(castPlayer);

        }
    }

    @Override
    public void onCastSessionUnavailable() {
        // Switches back to local, loading the mix at the position the cast player had reached.
        setCurrentPlayer(simpleExoPlayer);
    }

    private void setCurrentPlayer(Player currentPlayer) {
        // Saves position, play-when-ready and window index from the old player, stops and clears
        // it, then loads the saved mix into the new player and publishes its metadata. Example:
        // while casting at 90000 ms with playWhenReady true, losing the session loads the mix
        // locally at 90000 ms and resumes playing.
        if (currentPlayer != this.currentPlayer) {
            // Save the state of the player.
            long positionMs = C.TIME_UNSET;
            boolean playWhenReady = false;
            int windowIndex = -1;
            if (this.currentPlayer != null) {
                // An ended player leaves positionMs as C.TIME_UNSET and playWhenReady false, so
                // the mix is loaded again with no saved position and without autoplay.
                if (this.currentPlayer.getPlaybackState() != Player.STATE_ENDED) {
                    positionMs = this.currentPlayer.getCurrentPosition();
                    playWhenReady = this.currentPlayer.getPlayWhenReady();
                }
                // Read even after the old player has ended. It stays -1 when there was no previous
                // player.
                windowIndex = this.currentPlayer.getCurrentWindowIndex();
                // Stopping and clearing the old player's media keeps both players from playing at
                // once.
                this.currentPlayer.stop();
                this.currentPlayer.clearMediaItems();
            }

            // Switch players.
            this.currentPlayer = currentPlayer;

            // Media queue management.
            if (currentMediasourceMix != null) {
                // setMediaSourceMix reads this.currentPlayer, so the switch above must happen
                // first for the mix to load into the new player.
                setMediaSourceMix(currentMediasourceMix, positionMs);
                this.currentPlayer.setPlayWhenReady(playWhenReady);
                // Needed here because setMediaSourceMix does not prepare the player.
                this.currentPlayer.prepare();
            }

            // Now playing management.
            if (this.currentMediasourceMix != null && this.currentMediasourceMix.mix != null)
                updateMetadata(new NowPlayingInfoEvent(this.currentMediasourceMix.mix, windowIndex));
        }
    }

    public void prepare() {
        // This and the following delegates act on whichever player is current at call time, so
        // calls made across a switch reach different players.
        this.currentPlayer.prepare();
    }

    public void next() {
        this.currentPlayer.seekToNextMediaItem();
    }

    public void seekTo(long position) {
        this.currentPlayer.seekTo(position);
    }

    public void stop() {
        this.currentPlayer.stop();
    }

    public void pause() {
        this.currentPlayer.pause();
    }

    public int getPlaybackState() {
        return this.currentPlayer.getPlaybackState();
    }

    public void setPlayWhenReady(boolean setPlayWhenReady) {
        this.currentPlayer.setPlayWhenReady(setPlayWhenReady);
    }

    public boolean isPlaying() {
        return this.currentPlayer.isPlaying();
    }

    public void play() {
        this.currentPlayer.play();
    }

    /**
     * Fills the shared builder from the event and passes it, with the app's media session, to
     * ArtDecodeAsyncTask. When casting, it also schedules a receiver update.
     */
    public void updateMetadata(NowPlayingInfoEvent e) {

        String trackName = e.getTrackName();
        String artist = e.getTrackArtist();
        String mixName = e.getMixTitle();
        long duration = 0;
        try {
            // Tracklist turns the total length into seconds, which is then scaled to ms, so 3600 s
            // becomes 3600000. A NumberFormatException leaves the duration at 0.
            duration = Tracklist.getTimepointInSec(e.getTotalLength()) * 1000L;
        } catch (NumberFormatException exception) {
            Timber.w(exception);
        }

        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, e.getMix().getId());
        metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, e.getMix().getTracklists().size());
        metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, e.getTrackIndex());
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, mixName);
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, trackName);
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist);
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_COMPOSER, e.getDjName());
        metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);

        final MediaSessionCompat mediaSession = ElriRelApplication.getMediaSession();
        String imageUrl = Util.getImageUrl(e.getMix().getBackgroundImage());

        // Decodes the background art and publishes the metadata to the media session
        new ArtDecodeAsyncTask(metadataBuilder, mediaSession).execute(imageUrl);

        if (isCastPlayer()) {
            // The receiver update runs 2000 ms later on this thread's looper. updateCastMetadata
            // checks isCastPlayer again at that point, so a switch back to local in the meantime
            // skips it.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCastMetadata(e);
                }
            }, 2000);

        }

    }

    /**
     * Sends the receiver a new load request for the mix's MP3 with full metadata and artwork, at
     * the active player's current position.
     */
    private void updateCastMetadata(NowPlayingInfoEvent e) {
        CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
        if (castSession != null && isCastPlayer()) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            // Don't update if the receiver already has an item with artwork
            if (remoteMediaClient.getCurrentItem() != null &&
                    remoteMediaClient.getCurrentItem().getMedia().getMetadata().getImages().size() > 0) {
                Timber.v("no changes, same mix");
                return;
            }

            com.google.android.gms.cast.MediaMetadata mData = new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);

            // Build media info object
            mData.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, e.getMixTitle());
            mData.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, e.getMix().getDescription());
            mData.putString(com.google.android.gms.cast.MediaMetadata.KEY_ALBUM_TITLE, e.getMixTitle());
            mData.putString(com.google.android.gms.cast.MediaMetadata.KEY_ARTIST, e.getTrackArtist());
            // The section starts at 0, covering the whole file.
            mData.putTimeMillis(com.google.android.gms.cast.MediaMetadata.KEY_SECTION_START_TIME_IN_CONTAINER, 0L);
            // As in updateMetadata, a value that fails to parse leaves the duration at 0.
            long duration = 0;
            try {
                duration = Tracklist.getTimepointInSec(e.getTotalLength()) * 1000L;
            } catch (NumberFormatException exception) {
                Timber.w(exception);
            }
            mData.putTimeMillis(com.google.android.gms.cast.MediaMetadata.KEY_SECTION_DURATION, duration);
            mData.putString(com.google.android.gms.cast.MediaMetadata.KEY_COMPOSER, e.getMix().getDj_name());
            mData.putInt(com.google.android.gms.cast.MediaMetadata.KEY_TRACK_NUMBER, e.getTrackIndex());
            mData.addImage(new WebImage(Uri.parse(Util.getImageUrl(e.getMix().getBackgroundImage()))));


            // Puts the MP3 URI and mix id under "mediaItem". If building it throws JSONException,
            // customData stays empty.
            JSONObject customData = new JSONObject();
            try {
                JSONObject mediaItem = new JSONObject();
                mediaItem.put("uri", e.getMix().getMp3Url());
                mediaItem.put("mediaId", e.getMix().getId());

                customData.put("mediaItem", mediaItem);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            // The content ID is the MP3 URL, and the stream duration is read back from mData, so
            // it matches the section duration above.
            MediaInfo mediaInfo = new MediaInfo.Builder(e.getMix().getMp3Url())
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("audio/mp3")
                    .setMetadata(mData)
                    .setStreamDuration(mData.getTimeMillis(com.google.android.gms.cast.MediaMetadata.KEY_SECTION_DURATION))
                    .setCustomData(customData)
                    .build();
            // The active player here is the cast player, so the reload resumes at the receiver's
            // current position.
            long pos = getCurrentPosition();


            // Build media load option object
            MediaLoadRequestData mLoadOptions = new MediaLoadRequestData.Builder()
                    .setMediaInfo(mediaInfo)
                    .setCurrentTime(pos)
                    .build();

            remoteMediaClient.load(mLoadOptions);
        }
    }
}
