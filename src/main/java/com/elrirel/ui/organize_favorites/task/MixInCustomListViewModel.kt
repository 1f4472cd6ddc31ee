/*
 * Loads the custom lists that belong to one mix and exposes them as LiveData. loadData reads the
 * saved token, runs the request on the IO dispatcher, then resumes on the main thread. Every path
 * sets customLists to a non-null list, empty on failure, so observers can bind it without null
 * checks. An HTTP error, a missing body, a body whose isSuccess() is false, and a thrown exception
 * each also post an error message.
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

class MixInCustomListViewModel : ViewModel() {
    private val _customLists = MutableLiveData<List<GetOrganizeFavoriteListResponse.CustomList>>()
    val customLists: LiveData<List<GetOrganizeFavoriteListResponse.CustomList>> get() = _customLists

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    fun loadData(fitService: ElriRelService, mixId: String) {
        viewModelScope.launch {
            try {
                // Falls back to the given default when no token has been saved.
                val token = LocalPreferences.getString("token", "")
                val response = withContext(Dispatchers.IO) {
                    fitService.getListsOfMix(token, mixId).awaitResponse()
                }

                if (response.isSuccessful) {
                    val body = response.body()
                    // An HTTP success can still carry a failure from the server in the body, so
                    // isSuccess() is checked as well as the status.
                    if (body != null && body.isSuccess()) {
                        // A successful body without custom_list is shown as an empty list.
                        _customLists.value = body.custom_list ?: emptyList()
                    } else {
                        _customLists.value = emptyList()
                        // A body without a reason, or no body at all, gives the message "Unknown
                        // error".
                        _errorMessage.postValue(body?.reason  ?: "Unknown error")
                    }
                } else {
                    Log.e("CustomListViewModel", "API error: ${response.code()} - ${response.message()}")
                    // Clears lists left from an earlier load, so a failed reload doesn't keep
                    // showing the old ones.
                    _customLists.value = emptyList()
                    _errorMessage.postValue(response.message() ?: "Unknown error")
                }
            } catch (e: Exception) {
                // Any exception from the request or from reading the token ends here.
                Log.e("CustomListViewModel", "Error loading data", e)
                _customLists.value = emptyList()

              _errorMessage.postValue(e.message  ?: "Unknown error")

            }
        }
    }
}
