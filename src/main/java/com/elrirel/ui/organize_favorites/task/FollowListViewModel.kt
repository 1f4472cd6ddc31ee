/*
 * Sends a caller-built follow-list request and exposes the outcome as LiveData. Each call sets
 * isSuccess to true or false, and errorMessage is filled only when that result is false. The
 * request waits on Dispatchers.IO, and results are set back on the viewModelScope dispatcher.
 */
package com.elrirel.ui.organize_favorites.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.FollowListRequestBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

class FollowListViewModel : ViewModel() {


    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> get() = _isSuccess

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * The caller supplies the complete body, so this method adds no stored values of its own.
     */
    fun followList(
        fitService: ElriRelService,
        requestBody: FollowListRequestBody
    ) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    fitService.followList(requestBody).awaitResponse()
                }
                if (response.isSuccessful) {
                    // A 2xx reply without a body counts as failure: isSuccess becomes false and
                    // the message is "Unknown error".
                    val success = response.body()?.success ?: false
                    _isSuccess.value = success
                    if (!success) {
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
