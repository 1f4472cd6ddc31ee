/*
 * Fetches the personal tab list on an IO coroutine and publishes it through LiveData. progress is
 * posted true, then either the tabs go to result or the exception goes to error, and progress is
 * posted false on every path. The tabs are also saved to LocalPreferences as JSON. All coroutines
 * belong to a SupervisorJob, which is cancelled in onCleared.
 */
package com.elrirel.ui.main.music.mixes

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrirel.ElriRelApplication
import com.elrirel.api.ElriRelService
import com.elrirel.model.Tabs
import com.elrirel.util.preferences.LocalPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.gildor.coroutines.retrofit.awaitResponse
import timber.log.Timber
import java.net.UnknownHostException

class PersonalTabViewModel : ViewModel() {
    private val fitService: ElriRelService
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    val result = MutableLiveData<List<Tabs>>()
    val error = MutableLiveData<Throwable>()
    val progress = MutableLiveData<Boolean>()

    init {
        fitService = ElriRelApplication.Instance().dataHelper.fitService
    }

    fun getTabRows() {
        coroutineScope.launch {
            loadData()
        }
    }

    fun loadData() {

        // postValue is used throughout because the work runs on Dispatchers.IO, off the main
        // thread.
        progress.postValue(true)

        coroutineScope.launch {
            val builder = GsonBuilder()
            val gson: Gson = builder.create()

            var tabs = listOf<Tabs>()

            try {
                if (tabs.isEmpty()) {

                    val response = fitService.getPersonalTab().awaitResponse()
                    Timber.d("personalTab response: $response")
                    if (response.isSuccessful) {
                        val data = response.body()
                        // A null body or null tabs leaves tabs empty, so an empty list is still
                        // stored and posted as the result.
                        if (data?.tabs != null) {
                            tabs = data.tabs
                            LocalPreferences.set("downloadedPersonalTabAt", System.currentTimeMillis())
                        } else {
                            Log.v("PersonalTabViewModel", "API response was unsuccessful or tabs are null")
                        }
                    } else {
                        Log.v("PersonalTabViewModel", "API response was unsuccessful or tabs are null")
                    }
                }

                // This also runs after an unsuccessful response, which overwrites any earlier
                // saved JSON with [].
                LocalPreferences.set("PERSONAL_TAB_RESULT_JSON", gson.toJson(tabs.toTypedArray()))
                result.postValue(tabs)
                progress.postValue(false)

            } catch (ex: UnknownHostException) {
                Timber.e("PersonalTabViewModel: Unable to resolve host - ${ex.message}")
                error.postValue(ex)
                progress.postValue(false)
            } catch (ex: Exception) {
                Timber.e(ex)
                error.postValue(ex)
                progress.postValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the coroutines launched in coroutineScope once the ViewModel is cleared.
        job.cancel()
    }
}
