/*
 * Gives each subclass a coroutine scope on the IO dispatcher with progress and error LiveData.
 * Failures go to errorHandler, which records them in Crashlytics and posts them to error;
 * onCleared cancels the shared job, stopping all work launched in coroutineScope.
 */
package com.elrirel.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseViewModel : ViewModel() {
    /**
     * As a SupervisorJob, one failing child does not cancel its siblings or the scope.
     */
    val job: CompletableJob = SupervisorJob()

    // Reports uncaught coroutine failures to Crashlytics and exposes them to observers
    val errorHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            // postValue is used because the handler runs on an IO thread, not the main thread.
            error.postValue(exception)
        }
    }

    val coroutineScope = CoroutineScope(Dispatchers.IO + job + errorHandler)
    val progress = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable?>()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
