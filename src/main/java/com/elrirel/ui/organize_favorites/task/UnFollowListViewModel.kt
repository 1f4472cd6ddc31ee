/*
 * Sends an unfollow request for a follow list through the given service and reports the outcome
 * through two LiveData streams. Each call to unFollowList starts a coroutine in viewModelScope, so
 * the work is cancelled when the ViewModel is cleared, and the network call runs on the IO
 * dispatcher. Observers read isSuccess for the result and errorMessage for the reason whenever the
 * result is false.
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

class UnFollowListViewModel  : ViewModel() {

    private val _isSuccess = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String>()

    val isSuccess: LiveData<Boolean> get() = _isSuccess
    val errorMessage: LiveData<String> get() = _errorMessage

    fun unFollowList(fitService: ElriRelService,requestBody: FollowListRequestBody) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    fitService.unFollowList(requestBody).awaitResponse()
                }

                if (response.isSuccessful) {
                    // A missing body counts as failure, and isSuccess is set at once on the main
                    // thread while errorMessage uses postValue, so observers may see false before
                    // the message arrives.
                    _isSuccess.value = response.body()?.success ?: false
                    // The !! cannot fail here because the line above always assigns a non-null
                    // Boolean.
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
