/*
 * Fetches a share link for one list, using the token held in LocalPreferences, and publishes
 * either the response or an error message. getShareLink launches in viewModelScope and makes the
 * network call on the IO dispatcher. On return, it stores the body in shareLinkResponse only when
 * the body reports success. A false flag, a non-2xx status or a thrown exception each set
 * shareLinkResponse to null and post a message, so observers can read null as failure.
 */
package com.elrirel.ui.organize_favorites.task

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.GetShareLinkResponse
import com.elrirel.util.preferences.LocalPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

class ShareCustomListViewModel : ViewModel() {

    private val _shareLinkResponse = MutableLiveData<GetShareLinkResponse>()
    val shareLinkResponse: MutableLiveData<GetShareLinkResponse> = _shareLinkResponse

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    fun getShareLink(fitService: ElriRelService, listId: String) {
        viewModelScope.launch {
            try {
                // The token is read on every call rather than kept in the view model, so a token
                // changed in preferences is used by the next request.
                val token = LocalPreferences.getString("token", "")
                val response = withContext(Dispatchers.IO) {
                   fitService.getShareLink(token, listId).awaitResponse()
                }

                if (response.isSuccessful) {
                    if(response.body()?.isSuccess()==true){
                        // The stored body is non-null here, because the safe call yields true only
                        // when a body exists.
                        _shareLinkResponse.value = response.body()
                    }else{
                        _shareLinkResponse.value = null
                        val errorMessage = response.body()?.reason ?: "Unknown error"
                        _errorMessage.postValue(errorMessage)
                    }
                } else {
                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    val errorMessage = response.message() ?: "Unknown error"
                    // The value is assigned at once, but the message is posted and arrives later,
                    // so observers see null before the reason.
                    _shareLinkResponse.value = null
                    _errorMessage.postValue(errorMessage)
                }
            } catch (e: Exception) {
                Log.e("CustomListViewModel", "Error loading data", e)
                val errorMessage = e.message ?: "Unknown error"
                _shareLinkResponse.value = null
                _errorMessage.postValue(errorMessage)
            }
        }
    }
}
