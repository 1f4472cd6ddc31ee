/*
 * Switches to the main dispatcher for startPlayback, suspending the caller until it finishes,
 * including launching PlayActivity.
 */
package com.elrirel.service.music

import android.content.Intent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MusicService2.startCommandOnMain(intent: Intent, seekPosition: Long) {
    withContext(Dispatchers.Main) {
        startPlayback(intent, seekPosition)
    }
}
