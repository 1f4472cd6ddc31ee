/*
 * Sends a rename request for one favorites list and publishes the result through isSuccess and
 * errorMessage. renameListFavorite takes the stored token, awaits the call on the IO dispatcher
 * from viewModelScope, and treats a non-2xx status, an unsuccessful body and any exception all as
 * failure. Each failure sets isSuccess to false at once and posts a reason; success sets only
 * isSuccess.
 */
package com.elrirel.ui.organize_favorites.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.RenameListRequestBody
import com.elrirel.util.preferences.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class RenameListViewModel : ViewModel() {
    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> get() = _isSuccess

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    fun renameListFavorite(fitService: ElriRelService, name: String, listId: String) {
        val UNKNOWN = "Unknown error"

        viewModelScope.launch {
            try {
                // The empty-string fallback is passed on without any local check.
                val token: String? = LocalPreferences.getString("token", "")
                // The body takes listId before name, the reverse of the method's parameter order.
                val body = RenameListRequestBody(
                    token,
                    listId,
                    name
                )

                val response = withContext(Dispatchers.IO) {
                    fitService.renameList(body).awaitResponse()
                }

                if (response.isSuccessful) {
                    // If the body or its success field is null, the result is false, and the
                    // reason below falls back to "Unknown error".
                    val isSuccessValue = response.body()?.success ?: false
                    _isSuccess.value = isSuccessValue
                    if (!isSuccessValue) {
                        _errorMessage.postValue(response.body()?.reason ?: UNKNOWN)
                    }
                } else {
                    // The HTTP status message is used as the reason when the server answers with a
                    // non-2xx code.
                    _isSuccess.value = false
                    _errorMessage.postValue(response.message() ?: UNKNOWN)
                }
            } catch (e: Exception) {
                // Setting .value here relies on the coroutine resuming on the main dispatcher
                // after withContext; the message follows later via postValue.
                _isSuccess.value = false
                _errorMessage.postValue(e.message ?: UNKNOWN)
            }
        }
    }

}
