/*
 * Carries one error to service.onError whenever the runnable is executed.
 */
package com.elrirel.service.music

internal class MusicService2ErrorRunnable(val service: MusicService2, val error: Throwable) :
    Runnable {
    override fun run() {
        service.onError(error)
    }

}
