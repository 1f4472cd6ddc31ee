/*
 * Fetches the custom lists the current user follows and exposes them, plus any failure message, as
 * LiveData for the UI to observe. loadData reads the saved token, runs the Retrofit call on the IO
 * dispatcher, then switches back to viewModelScope's main context to publish the result. Every
 * outcome assigns customLists, with an empty list on any failure, while errorMessage is set only
 * when something went wrong.
 */
package com.elrirel.ui.organize_favorites.task

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.api.ElriRelService
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse
import com.elrirel.util.preferences.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class FollowedFavoriteCustomListViewModel : ViewModel() {

    private val _customLists = MutableLiveData<List<GetOrganizeFavoriteListResponse.CustomList>>()
    val customLists: LiveData<List<GetOrganizeFavoriteListResponse.CustomList>> get() = _customLists

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    fun loadData(fitService: ElriRelService)
    {
        viewModelScope.launch {
            try {
                // Get token
                val token = LocalPreferences.getString("token", "")

                // Move network call to IO dispatcher
                val response = withContext(Dispatchers.IO) {
                    fitService.getFollowedLists(token).awaitResponse()
                }

                if (response.isSuccessful) {
                    val body = response.body()
                    // An HTTP 2xx is not enough: the body's own isSuccess flag must also hold,
                    // otherwise the response is treated as a failure.
                    if (body != null && body.isSuccess()) {
                        _customLists.value = body.followed_lists ?: emptyList()
                    } else {
                        _customLists.value = emptyList()
                        // The list is set synchronously with value, but the error uses postValue,
                        // which dispatches later, so observers see the empty list before the
                        // message arrives.
                        _errorMessage.postValue(body?.reason ?: "Unknown error")
                    }
                } else {
                    // Fall back to the HTTP status message
                    val errorBody = response.message() ?: "Unknown error"

                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    _customLists.value = emptyList()
                    _errorMessage.postValue(errorBody)
                }

            } catch (e: Exception) {
                Log.e("CustomListViewModel", "Error loading data", e)
                _customLists.value = emptyList()
                _errorMessage.postValue(e.message ?: "Unknown error")
            }
        }
    }
}
