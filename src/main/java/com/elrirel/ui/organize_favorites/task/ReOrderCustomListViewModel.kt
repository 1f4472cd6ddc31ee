/*
 * Sends a new order of custom list ids to the backend and reports the outcome through two LiveData
 * streams. Each call reads the saved token, awaits the request on the IO dispatcher, then sets
 * isSuccess and, on failure, errorMessage. Calls run in separate viewModelScope coroutines, so
 * overlapping calls may finish in any order.
 */
package com.elrirel.ui.organize_favorites.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.ReOrderCustomListRequestBody
import com.elrirel.util.preferences.LocalPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

class ReOrderCustomListViewModel : ViewModel() {

    /**
     * Set synchronously on the main thread, so observers get it before the errorMessage of the
     * same call, which is posted.
     */
    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> = _isSuccess

    /**
     * Not cleared on success, so it can still hold an earlier failure's text.
     */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    fun reOrderCustomList(fitService: ElriRelService, listIds: List<String>) {
        viewModelScope.launch {
            try {
                val token = LocalPreferences.getString("token", "")
                val body = ReOrderCustomListRequestBody(token, listIds)
                val response = withContext(Dispatchers.IO) { fitService.reOrderCustomLists(body).awaitResponse() }
                if (response.isSuccessful) {
                    // A 2xx reply with no body counts as failure and reports "Unknown error".
                    val isSuccessVal = response.body()?.success ?: false
                    _isSuccess.value = isSuccessVal
                    if (!isSuccessVal) {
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
