/*
 * Registered under the CoroutineExceptionHandler key, it receives exceptions that escape a
 * coroutine launched in its context and forwards each one, wrapped in MusicService2ErrorRunnable,
 * to MusicService2.onError.
 */
package com.elrirel.service.music

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import com.leanplum.internal.Operation

/**
 * Hands uncaught coroutine errors to the service on the UI thread.
 */
class MusicService2ExceptionHandler(private val service: MusicService2) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Operation.runOnUiThread(MusicService2ErrorRunnable(service, exception))
    }
}
