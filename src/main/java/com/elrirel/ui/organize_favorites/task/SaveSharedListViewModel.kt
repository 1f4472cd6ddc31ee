/*
 * Sends a shared-list save request through the given service and reports the outcome through two
 * LiveData fields. saveSharedList runs the call on the IO dispatcher inside viewModelScope. It
 * then sets isSuccess and, on any failure, posts a reason to errorMessage.
 */
package com.elrirel.ui.organize_favorites.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.SaveSharedListRequestBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

class SaveSharedListViewModel : ViewModel() {
    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> = _isSuccess

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    fun saveSharedList(
        fitService: ElriRelService,
        requestBody: SaveSharedListRequestBody
    ) {
        viewModelScope.launch {
            try {
                // awaitResponse suspends until the call completes, and withContext returns the
                // Response to the coroutine on viewModelScope's main dispatcher, so the direct
                // value assignments below are allowed.
                val response = withContext(Dispatchers.IO) {
                    fitService.saveSharedList(requestBody).awaitResponse()
                }

                if (response.isSuccessful) {
                    // A 2xx status alone is not success: a missing body, or a body with success
                    // false, gives false and takes the failure branch.
                    val isSuccess = response.body()?.success ?: false
                    _isSuccess.value = isSuccess
                    if(!isSuccess) {
                        val errorMessage = response.body()?.reason ?: "Unknown error"
                        // postValue delivers later on the main thread, so observers receive the
                        // new isSuccess before this message.
                        _errorMessage.postValue(errorMessage)
                    }
                } else {
                    _isSuccess.value = false
                    val errorMessage = response.message() ?: "Unknown error"
                    _errorMessage.postValue(errorMessage)

                }
            } catch (e: Exception) {
                _isSuccess.value = false
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }
}
