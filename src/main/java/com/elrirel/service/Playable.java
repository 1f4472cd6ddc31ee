/*
 * Contract for a player that callers control and seek in milliseconds, reading back its state,
 * position and media-session playback state.
 */
package com.elrirel.service;

import android.support.v4.media.session.PlaybackStateCompat;

public interface Playable {
	int getState();
	
	void startPlayer();
	
	void pausePlayer();
	
	void stopPlayer();
	
	int getCurrentPlayerPositionMs();

	boolean canPlayerSeek();
	
	boolean isPlayerPrepared();
	
	void resetPlayer();

	void preparePlayer(boolean updateProgressBar);
	
	void seekTo(int msec);
	
	PlaybackStateCompat getPlaybackState();
}
