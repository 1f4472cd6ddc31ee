/*
 * Sends one request that moves every mix from a source favorites list to a destination list, and
 * reports the outcome through two LiveData streams. The network call runs on the IO dispatcher
 * inside viewModelScope, and the result is written back on the main thread. isSuccess is set
 * directly and errorMessage is posted afterwards, so observers see the flag change before any
 * message arrives.
 */
package com.elrirel.ui.organize_favorites.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.MoveAllMixesToRequestBody
import com.elrirel.util.preferences.LocalPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

class MoveAllMixToFavoriteListViewModel: ViewModel() {

    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> get() = _isSuccess

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    fun moveAllMixToFavoriteList(fitService: ElriRelService, sourceListId: String, destinationListId: String) {

        viewModelScope.launch {
            try {
                val token = LocalPreferences.getString("token", "")
                val requestBody = MoveAllMixesToRequestBody(token, sourceListId, destinationListId)
                val response = withContext(Dispatchers.IO) {
                    fitService.moveAllMixesTo(requestBody).awaitResponse()
                }

                if (response.isSuccessful) {
                    // A 2xx response with a missing body counts as a failure, and the reported
                    // reason then falls back to "Unknown error".
                    _isSuccess.value = response.body()?.success ?: false
                    if (!_isSuccess.value!!) {
                        _errorMessage.postValue(response.body()?.reason ?: "Unknown error")
                    }
                } else {
                    _isSuccess.value = false
                    // A non-2xx status reports the HTTP status message instead of any reason from
                    // the response body.
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                _isSuccess.value = false
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }
}
