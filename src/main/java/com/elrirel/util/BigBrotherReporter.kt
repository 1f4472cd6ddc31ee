/*
 * Tracks the currently playing track and queues a royalty report through RoyaltyLogWorker when a
 * play ends. The current track is held in a State that is read from the "track_state" preference
 * when the object is first used, and save() is called on it after each change. onTrackPlay and
 * onTrackStop first report the previous track and then replace or clear the state. onTrackPause
 * only marks it as paused. The pause mark affects the end reason sent with the next report.
 */
package com.elrirel.util

import com.elrirel.model.response.royalty.RoyaltyLogRequest.EndReason
import com.elrirel.model.tables.Mix
import com.elrirel.model.tables.Tracklist
import com.elrirel.util.preferences.LocalPreferences
import com.google.gson.Gson
import timber.log.Timber

object BigBrotherReporter {
    private var state: State? = Gson().fromJson(LocalPreferences.getString("track_state"), State::class.java)


    // Plays shorter than this many seconds are not reported
    val MIN_PLAYLENGTH_SEC = 30

    // A paused track played longer than this many seconds is reported with the PAUSED end reason
    val PAUSE_DELAY_SEC = 600

    /**
     * playLength is in milliseconds, because it is compared with trackLengthMs; it belongs to the
     * track that is ending, not to newTrack.
     */
    fun onTrackPlay(newMix: Mix, newTrack: Tracklist?, endReason: EndReason, playLength: Long) {
        reportTrackEnd(endReason, playLength)
        if (newTrack != null) {
            // When a track has no ISRC, a synthetic "FIT:mixId:trackId" identifier is reported in
            // its place.
            state = State(newMix.hlsFilename,
                newTrack.id,
                newTrack.isrc ?: "FIT:${newMix.id}:${newTrack.id}",
                newMix.title,
                false,
                newTrack.trackLength * 1000  // track length in msec
            ).apply { save() }
        } else {
            state = null
            State.clear()
        }
    }

    fun onTrackStop(endReason: EndReason, playLength: Long) {
        reportTrackEnd(endReason, playLength)
        state = null
        State.clear()
    }

    fun onTrackPause() {
        // Does nothing when no track is being tracked.
        state?.paused = true
        state?.save()
    }

    private fun reportTrackEnd(endReason: EndReason, playLength: Long) {
        state?.let {
            // Clamps the reported time to the track length, so a 700000 ms play of a 600000 ms
            // track counts as 600000 ms.
            val actualPlayLengthMsec = if (playLength > it.trackLengthMs)
                it.trackLengthMs
            else
                playLength

            // Integer division truncates, so 29999 ms becomes 29 s and is not reported.
            val actualPlayLength = actualPlayLengthMsec / 1000

            if (actualPlayLength >= MIN_PLAYLENGTH_SEC) {
                Timber.i("start reporting play length of %d seconds", actualPlayLength)
                RoyaltyLogWorker.enqueueWork(
                    it.hlsfilename,
                    it.trackId,
                    actualPlayLength.toInt(),
                    if (it.paused && actualPlayLength > PAUSE_DELAY_SEC) EndReason.PAUSED else endReason,
                    it.isrc,
                    it.mixtitle
                )
            } else {
                Timber.i("play length less than %d seconds is not reported. Actual length: %d seconds",
                    MIN_PLAYLENGTH_SEC, actualPlayLength)
            }
        }
    }

}
