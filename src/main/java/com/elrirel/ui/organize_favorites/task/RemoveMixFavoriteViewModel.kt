/*
 * Asks the server to remove a mix from the user's favorites and reports the result through two
 * LiveData streams. The network call runs on the IO dispatcher inside the view model's scope. Only
 * when the response body confirms success is the mix's local favorite flag cleared through the
 * repository, again on IO. Every failure path posts a message to errorMessage, while isSuccess
 * follows the server's answer.
 */
package com.elrirel.ui.organize_favorites.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.ElriRelApplication
import com.elrirel.api.ElriRelService
import com.elrirel.model.FavoriteType
import com.elrirel.persistence.FitRepository
import com.elrirel.ui.organize_favorites.model.RemoveFavoriteRequestBody
import com.elrirel.util.preferences.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class RemoveMixFavoriteViewModel : ViewModel() {

    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> get() = _isSuccess

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    fun removeMixFavorite(fitService: ElriRelService, mixId: String) {
        viewModelScope.launch {
            try {
                val token = LocalPreferences.getString("token", "")
                // The stored token is sent in the request body together with the mix id.
                val requestBody = RemoveFavoriteRequestBody(token, mixId)

                val responseCall = withContext(Dispatchers.IO) {
                    fitService.removeMixFromFavorite(requestBody).awaitResponse()
                }

                if (responseCall.isSuccessful) {
                    // A missing body counts as a refusal. The else branch below then falls back to
                    // "Unknown error" as its reason.
                    val isSuccessBody = responseCall.body()?.isSuccess ?: false
                    // Assigning value directly is allowed here because viewModelScope resumes on
                    // the main thread after withContext.
                    _isSuccess.value = isSuccessBody

                    if (isSuccessBody) {
                        // Update the local favorites after the server accepted the removal
                        viewModelScope.launch {
                            try {
                                withContext(Dispatchers.IO) {
                                    val fitRepository =
                                        FitRepository(
                                            ElriRelApplication
                                                .Instance()
                                                .dataHelper
                                                .fitService,
                                        )
                                    // If this local update throws, an error is posted but
                                    // isSuccess stays true, since the server has already removed
                                    // the mix.
                                    fitRepository.setOrganizeFavorite(mixId, FavoriteType.MIX, false)
                                }
                            } catch (e: Exception) {
                                _errorMessage.postValue(e.message ?: "Unknown error")
                            }
                        }
                    } else {
                        _errorMessage.postValue(responseCall.body()?.reason ?: "Unknown error")
                    }
                } else {
                    _isSuccess.value = false
                    _errorMessage.postValue(responseCall.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                // Reached when the call itself throws, for example on a network failure.
                _isSuccess.value = false
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }
}
