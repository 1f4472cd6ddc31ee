/*
 * Starts playback from an incoming intent: if it carries a MixConvertedEvent and a stored user ID
 * exists, a conversion report is sent in the background; then the chosen mix plays from
 * seekPosition, PlayActivity opens and play is sent through the media session.
 */
package com.elrirel.service.music

import android.content.Intent

import com.elrirel.service.event.MixConvertedEvent
import com.elrirel.ui.main.music.search.AlgoliaSearchManager
import com.elrirel.ui.nowPlaying.PlayActivity
import com.elrirel.util.preferences.LocalPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MusicService2.startPlayback(intent: Intent, seekPosition: Long) {
    // Only the analytics step is guarded, so its failure never stops playback.
    try {
        if (intent.hasExtra("MIX_CONVERTED_EVENT")) {
            (intent.getSerializableExtra("MIX_CONVERTED_EVENT") as? MixConvertedEvent)
                ?.let { mixConvertedEvent ->
                    val userId = LocalPreferences.getString("userID")
                    if (!userId.isNullOrBlank()) {
                        val client = AlgoliaSearchManager.insightsClient
                        // A detached IO scope, so the report never delays playback.
                        CoroutineScope(Dispatchers.IO).launch {
                            sendMixConvertedEvent(client, mixConvertedEvent, userId)
                        }
                    }
                }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    val mix = getNextMixOrCurrent()
    playMix(mix, seekPosition)

    val playIntent = Intent(this, PlayActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    startActivity(playIntent)

    MusicService2.mediaSession?.controller?.transportControls?.run { play() }
}
