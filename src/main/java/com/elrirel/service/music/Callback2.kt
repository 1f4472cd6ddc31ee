package com.elrirel.service.music

import com.elrirel.service.MediaCallbackController2

/**
 * onServiceConnected defaults to a no-op, so implementers override it only when they need it.
 */
interface Callback2 : MediaCallbackController2.CallBack {

    /**
     * Needs call when exoplayer.isPlaying changes
     */
    fun onExoPlayerIsPlayingChanged(isPlaying: Boolean)

    /**
     * Called when the service is connected and the object is ready to use
     */
    fun onServiceConnected(musicService: MusicService) {}
}
