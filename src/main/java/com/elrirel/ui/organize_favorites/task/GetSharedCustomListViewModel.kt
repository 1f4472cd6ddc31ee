/*
 * Fetches a shared list by its code and publishes the outcome through two LiveData streams.
 * getSharedList reads the saved token, runs the service call on the IO dispatcher, then resumes on
 * the main thread to publish either the response body or null. On any failure, observers of
 * sharedListResponse get null and errorMessage gets a text, so both need watching.
 */
package com.elrirel.ui.organize_favorites.task

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.GetSharedListResponse
import com.elrirel.util.preferences.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class GetSharedCustomListViewModel : ViewModel() {
    private val _sharedListResponse = MutableLiveData<GetSharedListResponse>()
    val sharedListResponse: MutableLiveData<GetSharedListResponse>
        get() = _sharedListResponse

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    fun getSharedList(fitService: ElriRelService, code: String) {
        viewModelScope.launch {
            try {
                // Falls back to the given default when no token has been saved.
                val token = LocalPreferences.getString("token", "")
                val response = withContext(Dispatchers.IO) {
                    fitService.getSharedList(token, code,true).awaitResponse()
                }

                if (response.isSuccessful) {
                    // Even a successful HTTP status can carry no body, in which case observers
                    // also receive null.
                    _sharedListResponse.value = response.body()
                } else {
                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    // The null is set at once, but postValue delivers the error message on a later
                    // main-thread pass, so observers see the null response first.
                    _sharedListResponse.value = null
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                Log.e("CustomListViewModel", "Error loading data", e)
                _sharedListResponse.value = null
                _errorMessage.postValue(e.message  ?: "Unknown error")
            }
        }
    }
}
