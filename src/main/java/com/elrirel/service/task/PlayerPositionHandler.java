package com.elrirel.service.task;

import com.elrirel.model.response.royalty.RoyaltyLogRequest;

/**
 * an interface to handle callbacks from a receiver
 * of state changes in the ExoPlayer progress
 */
public interface PlayerPositionHandler {
    /**
     *
     * @return the current play position in MS
     */
    int updateCurrentPlayPositionMs();

    /**
     * tells the UI to start the player task to update the progress
     */
    void startPlayer();

    /**
     * Updates the handler with the current track position in the playlist,
     * and the reason the call came in so other values
     * can be calculated.
     * @param trackPosition
     * @param endReason
     */
    void setCurrentTrackPosition(int trackPosition, RoyaltyLogRequest.EndReason endReason);

    /**
     * Retrieves the current track being played
     */
    int getCurrentTrack();

    /**
     * Returns the track position in the playable music.
     * timeMs is an integer total of milliseconds
     * @param timeMs
     */
    int getTrackPositionFromTime(int timeMs);

    /**
     * Indicates the player is enabled / active.  This should return
     * false on player exceptions and such
     */
    boolean isPlayerActive();
}
