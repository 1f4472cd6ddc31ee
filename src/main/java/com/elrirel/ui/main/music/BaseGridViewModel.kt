/*
 * Runs a subclass's loadData on every ON_RESUME, so data is refreshed each time the screen comes
 * back to the foreground, with progress and error reporting the load.
 */
package com.elrirel.ui.main.music

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.elrirel.ElriRelApplication
import com.elrirel.api.ElriRelService
import com.elrirel.ui.BaseViewModel

import java.io.IOException

import kotlinx.coroutines.launch

import timber.log.Timber

abstract class BaseGridViewModel<T : Any> : BaseViewModel(), LifecycleObserver {
    val data = MutableLiveData<T>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        coroutineScope.launch { loadGridData() }
    }

    /**
     * Unlike the load-once variant, there is no token check. progress is cleared in finally
     * whether loadData succeeds or throws, and failures go to error.
     */
    suspend fun loadGridData() {
        Timber.v("start loadGridData")
        progress.postValue(true)
        try {
            val fitService =
                ElriRelApplication.Instance().dataHelper.fitService
            val result = loadData(fitService)
            data.postValue(result)
        } catch (e: Exception) {
            Timber.e(e)
            error.postValue(e)
        } finally {
            progress.postValue(false)
        }
    }

    @Throws(IOException::class)
    abstract suspend fun loadData(fitService: ElriRelService): T
}
