package com.elrirel.service.music.nextmixproviders

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.elrirel.api.ElriRelService
import com.elrirel.model.tables.Mix
import com.elrirel.persistence.ElriRelDB
import com.elrirel.util.preferences.LocalPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Arrays

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import retrofit2.awaitResponse

import timber.log.Timber

abstract class BaseNextMixProvider : Parcelable {
    val job: CompletableJob = Job()
    val coroutineScope = CoroutineScope(Dispatchers.IO + job)
    val progress = MutableLiveData<Boolean>()
    val error = MutableLiveData<Exception>()

    /**
     * Get the next mix from the server or local cache if the internet is not available
     */
    suspend fun getNextMix(fitService: ElriRelService): Mix {
        // Obtain the mix id from the implementation
        val mixId = moveToNextMixId(fitService) ?: throw IllegalArgumentException("Cannot get next mix id")

        // Check that the mix is available in the DB before play from it
        try {
            // Network failures are caught below, so a copy already cached in the DB can still be
            // returned.
            val response = retryIO {
                fitService.getMix("id", mixId).awaitResponse()
            }
            // A null body stores nothing, and the mix falls back to the cached copy.
            val mix = response.body()?.mix

            // add to DB so the cache can read them from here
            mix?.let {
                ElriRelDB.mix().addToDatabase(Arrays.asList(it))

                // Set the timestamp for last download
                LocalPreferences.set("downloadedMixDetailsAt:${it.id}", System.currentTimeMillis())
            }
        } catch (e: Exception) {
            Timber.w("Cannot get next mix id %s, will try with the cached copy if exist", mixId)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // The returned mix always comes from the DB. This throws when neither the download nor the
        // cache has the mix.
        return ElriRelDB.mix().getMix(mixId) ?: throw java.lang.IllegalArgumentException("No mix data found in the DB for mix ID = $mixId")
    }

    abstract suspend fun moveToNextMixId(fitService: ElriRelService): String?

    /**
     * Helper to retry an action with exponential backoff
     */
    suspend fun <T> retryIO(
        times: Int = 5,
        initialDelay: Long = 100, // 0.1 second
        maxDelay: Long = 1000,    // 1 second
        factor: Double = 2.0,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        // The first times-1 failures are logged and retried. Only the last attempt's exception
        // propagates. With the defaults the waits are 100, 200, 400 and 800 ms.
        repeat(times - 1) { attempt ->
            try {
                return block()
            } catch (e: Exception) {
                Timber.w("retryIO attempy %d failed", attempt)
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        return block() // last attempt
    }
}
