/*
 * Sends one request that moves or copies a single mix between favorites lists, and reports the
 * outcome through two LiveData streams. The action string goes into the request body unchanged.
 * The network call runs on the IO dispatcher within viewModelScope, then isSuccess is set directly
 * on the main thread while errorMessage is posted, so observers see the flag before the message.
 */
package com.elrirel.ui.organize_favorites.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.MoveCopyMixToRequestBody
import com.elrirel.util.preferences.LocalPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

class MoveCopyMixToViewModel: ViewModel() {

    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> get() = _isSuccess

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    fun moveMixToFavoriteList(fitService: ElriRelService, mixId: String, sourceListId: String, destinationListId: String, action: String) {

        viewModelScope.launch {
            try {
                val token = LocalPreferences.getString("token", "")
                val requestBody = MoveCopyMixToRequestBody(token, mixId, sourceListId, destinationListId, action)
                val response = withContext(Dispatchers.IO) {
                    fitService.moveCopyMixTo(requestBody).awaitResponse()
                }

                if (response.isSuccessful) {
                    _isSuccess.value = response.body()?.success ?: false
                    // The assertion holds because the line above always stores a non-null Boolean.
                    // On success errorMessage is not touched, so it keeps any message from an
                    // earlier call.
                    if (!_isSuccess.value!!) {
                        _errorMessage.postValue(response.body()?.reason ?: "Unknown error")
                    }
                } else {
                    _isSuccess.value = false
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                _isSuccess.value = false
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }
}
