/*
 * Pairs with a MediaCodec audio renderer as a renderer with no tracks of its own. run() logs that
 * renderer's codec counters, and the track methods report it as prepared, ready and ended at once.
 * It keeps a rough position from seeks and work calls. If pendingFailure is set, it throws one
 * playback error on the next prepare or work call.
 */
package com.elrirel.service.music.exo;

import android.util.Log;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.TrackRenderer;

/**
 * Logs debugging information from {@link MediaCodecTrackRenderer}s for use with the Exoplayer
 */
@SuppressWarnings("ALL")
class DebugTrackRenderer extends TrackRenderer implements Runnable {

	private static final String TAG = "DebugTrackRenderer";

	private final FitExoPlayer player;
	private final MediaCodecTrackRenderer renderer;

	private volatile boolean pendingFailure;
	private volatile long currentPositionUs;

	public DebugTrackRenderer(FitExoPlayer player, MediaCodecTrackRenderer renderer) {
		this.player = player;
		this.renderer = renderer;
	}

	@Override
	public void run() {
		Log.d(TAG, renderer.codecCounters.getDebugString());
	}

	@Override
	protected int getTrackCount() {
		return 0;
	}

	@Override
	protected MediaFormat getFormat(int track) {
		return null;
	}

	@Override
	protected void maybeThrowError() throws ExoPlaybackException {
	}

	@Override
	protected long getDurationUs() {
		return -2L;
	}

	@Override
	protected long getBufferedPositionUs() {
		return -3L;
	}

	@Override
	protected void seekTo(long timeUs) {
		currentPositionUs = timeUs;
	}

	@Override
	protected boolean doPrepare(long positionUs) throws ExoPlaybackException {
		maybeFail();
		return true;
	}

	@Override
	protected void doSomeWork(long timeUs, long elapsedRealtimeUs) throws ExoPlaybackException {
		maybeFail();
		// Resyncs only when playback moves backward or more than one second ahead. With 5,000,000
		// stored, 5,500,000 is ignored but 6,200,000 is taken.
		if (timeUs < currentPositionUs || timeUs > currentPositionUs + 1000000) {
			currentPositionUs = timeUs;
		}
	}

	protected long getCurrentPositionUs() {
		return currentPositionUs;
	}

	@Override
	protected boolean isEnded() {
		return true;
	}

	@Override
	protected boolean isReady() {
		return true;
	}

	private void maybeFail() throws ExoPlaybackException {
		if (pendingFailure) {
			// Cleared before throwing, so each request fails only one call.
			pendingFailure = false;
			throw new ExoPlaybackException("fail() was called on DebugTrackRenderer");
		}
	}
}
