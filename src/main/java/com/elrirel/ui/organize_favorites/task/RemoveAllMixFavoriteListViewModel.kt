/*
 * Calls the service's removeAllMixes endpoint for one list and reports the outcome through two
 * LiveData streams. The saved token is read, the call runs on the IO dispatcher, and the results
 * are set back in viewModelScope. Any failure sets isSuccess to false and posts an error message.
 */
package com.elrirel.ui.organize_favorites.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.ui.organize_favorites.model.RemoveAllMixesRequestBody
import com.elrirel.util.preferences.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class RemoveAllMixFavoriteListViewModel() : ViewModel() {
    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> get() = _isSuccess

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    fun removeAllMixFavoriteList(fitService: ElriRelService, listId: String) {

        viewModelScope.launch {
            try {
                // The token is read again on every call, so a token saved after this ViewModel was
                // created is still sent.
                val token = LocalPreferences.getString("token", "")
                val requestObject = RemoveAllMixesRequestBody(token,listId )
                val response = withContext(Dispatchers.IO) {
                    fitService.removeAllMixes(requestObject).awaitResponse()
                }
                if (response.isSuccessful) {
                    // A 2xx reply with a null body counts as failure, just like success false.
                    _isSuccess.value = response.body()?.success ?: false
                    if(_isSuccess?.value ==false){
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
