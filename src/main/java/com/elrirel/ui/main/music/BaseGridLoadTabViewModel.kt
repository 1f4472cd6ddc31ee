package com.elrirel.ui.main.music

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.elrirel.ElriRelApplication
import com.elrirel.api.ElriRelService
import com.elrirel.ui.BaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseGridLoadTabViewModel<T> : BaseViewModel(), LifecycleObserver{

    val tabData: MutableLiveData<T> = MutableLiveData()

    /**
     * Fires on the owner's ON_CREATE event, despite the method name, and loads with callApi false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onResume()
    {
        coroutineScope.launch {
            loadTabGridData(false)
        }
    }

    /**
     * Launches the same load as onResume but passes callApi through.
     */
    open fun loadAfterMyGenreEdit(callApi: Boolean){
        coroutineScope.launch {
            loadTabGridData(callApi)
        }
    }

    suspend fun loadTabGridData(callApi: Boolean) {
        Timber.v("start loadTabGridData")
        // The finally block posts false again, so the progress flag clears on success and on
        // failure.
        progress.postValue(true)
        try {
            val fitService = ElriRelApplication.Instance().dataHelper.getFitService()
            // A null service makes this throw, so it reaches the catch and is posted to error
            // instead of tabData.
            val loadedTabData: T = loadTabData(callApi,  fitService!!)
            // A null result also throws here and becomes an error.
            tabData.postValue(loadedTabData!!)
        } catch (e: Exception) {
            Timber.e(e)
            error.postValue(e)
        } finally {
            progress.postValue(false)
        }
    }

    abstract suspend fun loadTabData(callApi: Boolean, fitService: ElriRelService) : T

}
