/*
 * Loads one value of type T through a subclass's loadData when the observed lifecycle reaches
 * ON_CREATE. The result is published to data, while progress and error report the state of the
 * load.
 */
package com.elrirel.ui.main.music

import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.elrirel.ElriRelApplication
import com.elrirel.api.ElriRelService
import com.elrirel.ui.BaseViewModel
import com.elrirel.util.preferences.LocalPreferences

import kotlinx.coroutines.launch

import timber.log.Timber

abstract class BaseGridLoadOnceViewModel<T : Any> : BaseViewModel(), LifecycleObserver {
    val data = MutableLiveData<T>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onResume() {
        coroutineScope.launch { loadGridData() }
    }

    open fun loadAfterMyGenreEdit() {
        coroutineScope.launch { loadGridData() }
    }

    /**
     * With no stored token it returns before loading and leaves data unchanged. The finally block
     * still resets progress, so it never stays true. Any exception goes to error instead of data.
     */
    suspend fun loadGridData() {
        Timber.v("start loadGridData")
        progress.postValue(true)
        try {
            val fitService =
                ElriRelApplication.Instance().dataHelper.fitService

            if(TextUtils.isEmpty(LocalPreferences.getString("token")))
                return

            val result = loadData(fitService)
            data.postValue(result)
        } catch (e: Exception) {
            Timber.e(e)
            error.postValue(e)
        } finally {
            progress.postValue(false)
        }
    }

    @Throws(InterruptedException::class)
    abstract suspend fun loadData(fitService: ElriRelService): T
}
