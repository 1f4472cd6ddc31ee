/*
 * Asks the backend to reorder the mixes inside one list and exposes the result as isSuccess plus
 * an errorMessage on failure. reOrderMixList builds a body from the stored token, the list id and
 * the mix ids, and awaits the call off the main thread. Only that call runs on the IO dispatcher;
 * LiveData updates happen back in viewModelScope.
 */
package com.elrirel.ui.organize_favorites.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.ReOrderMixListRequestBody
import com.elrirel.util.preferences.LocalPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

class ReOrderMixViewModel : ViewModel() {

    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> = _isSuccess

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    /**
     * mixIds is sent in the order given, for example ["m2","m1"] for the list identified by
     * listId.
     */
    fun reOrderMixList(fitService: ElriRelService, mixIds: List<String>, listId: String) {
        viewModelScope.launch {
            try {
                // With no token stored, an empty token is sent rather than the call being skipped.
                val token = LocalPreferences.getString("token", "")
                val body = ReOrderMixListRequestBody(token, listId, mixIds)

                val response = withContext(Dispatchers.IO) {
                    fitService.reOrderMixes(body).awaitResponse()
                }

                if (response.isSuccessful) {
                    val success = response.body()?.success ?: false
                    _isSuccess.value = success
                    if (!success) {
                        val errorMsg = response.body()?.reason ?: "Unknown error"
                        // postValue lands after isSuccess, so a false isSuccess arrives before its
                        // message.
                        _errorMessage.postValue(errorMsg)
                    }
                } else {
                    _isSuccess.value = false
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                // Any exception from the request, including a network failure, ends here with
                // isSuccess false.
                _isSuccess.value = false
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }
}
