/*
 * Fetches the HLS playlist at url once, with the result delivered on the player's main looper. A
 * master playlist becomes an audio renderer paired with a DebugTrackRenderer. Success and failure
 * both go first to the optional callback and then to the player. buildRenderers must run before
 * either result method, because it sets the player and callback those methods use and starts the
 * fetch that triggers them.
 */
package com.elrirel.service.music.exo;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.hls.DefaultHlsTrackSelector;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.HlsMasterPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylistParser;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.hls.PtsTimestampAdjusterProvider;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.IOException;

/**
 * A renderer builder for HLS.
 */
public class HlsRendererBuilder implements FitExoPlayer.RendererBuilder,
		ManifestFetcher.ManifestCallback<HlsPlaylist> {

	/**
	 * Allocation unit for the load control, 96 × 1024 = 98,304 bytes, and also the base of the
	 * sample source's buffer size.
	 */
	private static final int BUFFER_SEGMENT_SIZE = 96 * 1024;

	private static final int SECONDS = 60;
	private static final int MILS = 1000;
	/**
	 * Thirty-five minutes is 2,100,000 ms, the span the watermarks below are fractions of.
	 */
	private static final int BUFFER_MINUTES = 35;
	/**
	 * Multiplied by BUFFER_SEGMENT_SIZE: 210 × 98,304 = 20,643,840 bytes for the HLS sample source
	 * buffer.
	 */
	private static final int AUDIO_BUFFER_SEGMENTS = 210;

	// 70% and 95% of BUFFER_MINUTES
	public static final int DEFAULT_LOW_WATERMARK_MS = 1470000;
	/**
	 * Worked out: 0.70 × 2,100,000 = 1,470,000 ms and 0.95 × 2,100,000 = 1,995,000 ms, given to
	 * DefaultLoadControl with the two load fractions below.
	 */
	public static final int DEFAULT_HIGH_WATERMARK_MS = 1995000;
	public static final float DEFAULT_LOW_BUFFER_LOAD = 0.7f;
	public static final float DEFAULT_HIGH_BUFFER_LOAD = 0.95f;

	private final Context context;
	private final String userAgent;
	private final String url;
	private final AudioCapabilities audioCapabilities;

	private FitExoPlayer player;
	private FitExoPlayer.RendererBuilderCallback callback;

	public HlsRendererBuilder(Context context, String userAgent, String url,
							  AudioCapabilities audioCapabilities) {
		this.context = context;
		this.userAgent = userAgent;
		this.url = url;
		this.audioCapabilities = audioCapabilities;
	}

	@Override
	public void buildRenderers(FitExoPlayer player) {
		buildRenderers(player, null);
	}

	/**
	 * Replaces any earlier player and callback. A null callback is allowed and is skipped in the
	 * result methods.
	 */
	public void buildRenderers(FitExoPlayer player, FitExoPlayer.RendererBuilderCallback callback) {
		this.player = player;
		this.callback = callback;

		HlsPlaylistParser parser = new HlsPlaylistParser();
		ManifestFetcher<HlsPlaylist> playlistFetcher = new ManifestFetcher<>(url, new DefaultUriDataSource(
				context, userAgent), parser);
		// Returns at once; the playlist arrives later through onSingleManifest or
		// onSingleManifestError on the main looper.
		playlistFetcher.singleLoad(player.getMainHandler().getLooper(), this);
	}

	@Override
	public void onSingleManifestError(IOException e) {
		// callback is optional; the player always hears of a fetch error.
		if (callback != null) {
			callback.onRenderersError(e);
		}
		player.onRenderersError(e);
	}

	@Override
	public void onSingleManifest(HlsPlaylist manifest) {
		Handler mainHandler = player.getMainHandler();

		// No event handler or listener is attached, so buffering changes are not reported from
		// here.
		DefaultLoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(
				BUFFER_SEGMENT_SIZE), null /* eventHandler */, null /* eventListener */,
				DEFAULT_LOW_WATERMARK_MS, DEFAULT_HIGH_WATERMARK_MS, DEFAULT_LOW_BUFFER_LOAD, DEFAULT_HIGH_BUFFER_LOAD);
		DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
		// One timestamp adjuster provider per build, given to the chunk source.
		PtsTimestampAdjusterProvider timestampAdjusterProvider = new PtsTimestampAdjusterProvider();

		// Check if we ended up receiving a master playlist.
		if (manifest instanceof HlsMasterPlaylist) {

			// Unlike the playlist fetch, segment loads use a data source wired to the bandwidth
			// meter. The same meter is also handed to the chunk source and to the callbacks.
			DefaultUriDataSource defaultUriDataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
			HlsChunkSource chunkSource = new HlsChunkSource(true /* isMaster */, defaultUriDataSource,
					manifest, DefaultHlsTrackSelector.newDefaultInstance(context), bandwidthMeter,
					timestampAdjusterProvider);

			HlsSampleSource sampleSource = new HlsSampleSource(chunkSource, loadControl,
					BUFFER_SEGMENT_SIZE * AUDIO_BUFFER_SEGMENTS, mainHandler, player, 0);

			// Build the audio renderer.
			MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(
					new SampleSource[]{sampleSource}, MediaCodecSelector.DEFAULT, null, true,
					player.getMainHandler(), player, audioCapabilities, AudioManager.STREAM_MUSIC);

			// Invoke the callback.
			TrackRenderer[] renderers = new TrackRenderer[]{audioRenderer,
					new DebugTrackRenderer(player, audioRenderer)};
			// The callback is told before the player, matching the error paths.
			if(callback != null) {
				callback.onRenderers(renderers, bandwidthMeter);
			}
			player.onRenderers(renderers, bandwidthMeter);

		} else {
			// A playlist that is not a master playlist is not played; the callback, if set, and
			// the player hear of it.
			Exception error = new Exception("Could not get HLSMasterPlaylsit");
			if (callback != null) {
				callback.onRenderersError(error);
			}
			player.onRenderersError(error);
		}
	}
}
