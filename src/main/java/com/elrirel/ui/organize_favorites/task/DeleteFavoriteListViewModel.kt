/*
 * Sends a request to delete one favorites list and reports the outcome through two LiveData
 * streams. Each call sets isSuccess to true or false, and errorMessage receives a value only when
 * that result is false. The network wait runs on Dispatchers.IO, and results are written back on
 * the viewModelScope dispatcher.
 */
package com.elrirel.ui.organize_favorites.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.RemoveAllMixesRequestBody
import com.elrirel.util.preferences.LocalPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

class DeleteFavoriteListViewModel : ViewModel() {

    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> get() = _isSuccess

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    fun deleteFavoriteList(fitService: ElriRelService, listId: String) {
        viewModelScope.launch {
            try {
                // Whatever is stored under "token" (or the default when absent) is sent as-is next
                // to listId, with no check before the request.
                val userId = LocalPreferences.getString("token", "")
                val requestBody = RemoveAllMixesRequestBody(
                    userId,
                    listId
                )

                val response = withContext(Dispatchers.IO) {
                    fitService.deleteList(requestBody).awaitResponse()
                }
                if (response.isSuccessful) {
                    // A 2xx reply with no body counts as failure, so the message then falls back
                    // to "Unknown error".
                    val success = response.body()?.success ?: false
                    // isSuccess is set at once while errorMessage uses postValue, so observers see
                    // false before the message arrives on a later main-thread pass.
                    _isSuccess.value = success
                    if (!success) {
                        _errorMessage.postValue(response.body()?.reason ?: "Unknown error")
                    }
                } else {
                    _isSuccess.value = false
                    // For non-2xx replies the HTTP status message is reported, and any error body
                    // is not read.
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                // Failures while building the body, calling or reading the response all end here;
                // an IO failure, for example, gives false plus the exception's message.
                _isSuccess.value = false
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }
}
