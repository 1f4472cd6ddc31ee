/*
 * Resets newMixTrackIndex to zero, then plays whatever getNextMixOrCurrent returns.
 */
package com.elrirel.service.music

internal suspend fun MusicService2.nextMixAndPlay() {
    newMixTrackIndex = 0
    val mix = getNextMixOrCurrent()
    playMix(mix)
}
